/*
 * A Glide resource base class that holds a non-null drawable and hands out copies made from its
 * constant state. initialize, called through Glide's Initializable, asks the bitmap behind a
 * BitmapDrawable, or the first frame of a GifDrawable, to prepare for drawing.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

public abstract class DrawableWrapper<T extends Drawable> implements Initializable, Resource<T> {
    protected final T drawable;

    @Override
    @NonNull
    public T get() {
        return copyDrawable();
    }

    public DrawableWrapper(T drawable) {
        this.drawable = Preconditions.checkNotNull(drawable);
    }

    @NonNull
    public final T copyDrawable() {
        Drawable.ConstantState state = drawable.getConstantState();

        // A drawable without a constant state is returned as the shared instance, so a state
        // change made by one caller is seen by every other caller.
        return state == null ? drawable : (T) state.newDrawable();
    }

    @Override
    public void initialize() {
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }
}
