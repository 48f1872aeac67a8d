/*
 * Adapts a Glide GifDrawable into a resource that Glide can size, recycle and initialize, working
 * on the drawable held by the superclass.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public class PlayerHolder extends DrawableWrapper<GifDrawable> implements Initializable {

    public PlayerHolder(GifDrawable drawable) {
        super(drawable);
    }

    @NonNull
    @Override
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    @Override
    public int getSize() {
        return drawable.getSize();
    }

    @Override
    public void recycle() {
        // The animation is stopped before recycle releases its frames.
        drawable.stop();
        drawable.recycle();
    }

    @Override
    public void initialize() {
        Bitmap firstFrame = drawable.getFirstFrame();
        // prepareToDraw lets the first frame's bitmap be readied before it is first shown; a null
        // first frame would throw here.
        firstFrame.prepareToDraw();
    }
}
