package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

public class PlayerHolder extends DrawableWrapper<FrameAnimationDrawable> implements Preparable {

    public PlayerHolder(FrameAnimationDrawable drawable) {
        super(drawable);
    }

    @NonNull
    @Override
    public Class<FrameAnimationDrawable> getResourceClass() {
        return FrameAnimationDrawable.class;
    }

    @Override
    public int getSize() {
        return drawable.getSize();
    }

    /**
     * Stops the animation before its frames are recycled.
     */
    @Override
    public void recycle() {
        drawable.stop();
        drawable.recycle();
    }

    /**
     * Prepares the first frame ahead of its first draw.
     */
    @Override
    public void prepare() {
        Bitmap firstFrame = drawable.getFirstFrame();
        firstFrame.prepareToDraw();
    }
}
