/*
 * Resolves a drawable resource, trying AppCompatResources first and falling back to
 * ResourcesCompat. Both public methods go through loadDrawable. getDrawableWithTheme passes the
 * same context for both roles and applies a theme. vectorSupported is a process-wide switch: once
 * AppCompat's classes fail to load, it is cleared and every later call goes straight to
 * ResourcesCompat.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.view.ContextThemeWrapper;

/**
 * Loads drawables through AppCompatResources and falls back to ResourcesCompat
 * when AppCompat is not available or the resource cannot be found.
 * An IllegalStateException is only rethrown when both contexts belong to the same package;
 * otherwise the drawable is loaded with ContextCompat.
 */
public final class DrawableLoader {

    /**
     * Volatile so a switch-off made on one thread is seen by the others. Nothing sets it back to
     * true.
     */
    private static volatile boolean vectorSupported = true;

    public static Drawable getDrawable(Context context, Context resourceContext, @DrawableRes int resId) {
        return loadDrawable(context, resourceContext, resId, null);
    }

    public static Drawable getDrawableWithTheme(Context context, @DrawableRes int resId, @Nullable Resources.Theme theme) {
        return loadDrawable(context, context, resId, theme);
    }

    /**
     * When vectorSupported is false, the try block does nothing and control falls through to the
     * final return. A NotFoundException from AppCompat is swallowed and the load is retried
     * through ResourcesCompat. That retry uses resourceContext's own theme when no theme was
     * given.
     */
    private static Drawable loadDrawable(Context context, Context resourceContext, @DrawableRes int resId, @Nullable Resources.Theme theme) {

        try {
            if (vectorSupported) {
                return loadAppCompatDrawable(resourceContext, resId, theme);
            }
        } catch (NoClassDefFoundError e) {
            vectorSupported = false;
        } catch (IllegalStateException e) {
            if (context.getPackageName().equals(resourceContext.getPackageName())) {
                throw e;
            }
            return ContextCompat.getDrawable(resourceContext, resId);
        } catch (Resources.NotFoundException e) {
        }
        return loadSupportDrawable(resourceContext, resId, theme == null ? resourceContext.getTheme() : theme);
    }

    private static Drawable loadAppCompatDrawable(Context of, @DrawableRes int resId, @Nullable Resources.Theme theme) {
        // The context is wrapped in a ContextThemeWrapper only when a theme is supplied.
        return AppCompatResources.getDrawable(theme != null ? new ContextThemeWrapper(of, theme) : of, resId);
    }

    private static Drawable loadSupportDrawable(Context of, @DrawableRes int resId, @Nullable Resources.Theme theme) {
        return ResourcesCompat.getDrawable(of.getResources(), resId, theme);
    }
}
