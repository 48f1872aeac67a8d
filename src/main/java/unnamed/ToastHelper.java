package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

/**
 * Builds the app's toasts: plain ones (makeText) and tinted ones for a success, a warning or an
 * error. The returned Toast is shown by the caller. {@link #toast} holds the main screen's
 * "press again to exit" toast so it can be cancelled when the screen goes away.
 */
public class ToastHelper {

    public static Toast toast;

    private static final int COLOR_SUCCESS = Color.parseColor("#388E3C");
    private static final int COLOR_WARNING = Color.parseColor("#FFA900");
    private static final int COLOR_ERROR = Color.parseColor("#D50000");

    public static Toast makeText(Context context, int messageId) {
        return makeText(context, messageId, Toast.LENGTH_SHORT);
    }

    public static Toast makeText(Context context, int messageId, int duration) {
        return makeText(context, context.getString(messageId), duration);
    }

    public static Toast makeText(Context context, CharSequence message, int duration) {
        return Toast.makeText(context.getApplicationContext(), message, duration);
    }

    public static Toast success(Context context, int messageId) {
        return tinted(context, messageId, Toast.LENGTH_SHORT, COLOR_SUCCESS);
    }

    public static Toast warning(Context context, int messageId) {
        return warning(context, messageId, Toast.LENGTH_SHORT);
    }

    public static Toast warning(Context context, int messageId, int duration) {
        return tinted(context, messageId, duration, COLOR_WARNING);
    }

    public static Toast error(Context context, int messageId) {
        return tinted(context, messageId, Toast.LENGTH_LONG, COLOR_ERROR);
    }

    private static Toast tinted(Context context, int messageId, int duration, int color) {
        Toast t = makeText(context, messageId, duration);
        View view = t.getView();
        if (view != null && view.getBackground() != null) {
            view.getBackground().setTint(color);
        }
        return t;
    }
}
