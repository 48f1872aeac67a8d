/*
 * Wraps a GlDrawer that draws a VideoFrame into a viewport at the origin, sized by setSize and
 * fitted with the chosen DisplayLayout. GlRenderer calls it from its render thread, where the EGL
 * context is current.
 */
package unnamed;

import com.kwai.camerasdk.models.DisplayLayout;
import com.kwai.camerasdk.render.GlDrawer;
import com.kwai.camerasdk.video.VideoFrame;

public class FrameDrawer {
    private GlDrawer glDrawer;
    private DisplayLayout layout = DisplayLayout.FIX_WIDTH_HEIGHT;
    private final Object lock = new Object();
    /**
     * drawFrame passes 0 by 0 until setSize has been called.
     */
    private int width = 0;
    private int height = 0;

    static {
        // Native libraries are loaded once at class load, before any GlDrawer is constructed.
        CameraSdkLibLoader.loadLibraries();
    }

    public FrameDrawer() {
        this.glDrawer = new GlDrawer();
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setLayout(DisplayLayout layout) {
        this.layout = layout;

    }

    public boolean drawFrame(VideoFrame frame) {
        if (frame == null) {
            // A null frame returns false, which GlRenderer uses to skip swapBuffers.
            return false;
        }
        this.glDrawer.drawFrame(frame, 0, 0, width, height, false, this.layout);
        return true;
    }

    public void release() {
        // The null check turns a second release into a no-op.
        if (this.glDrawer != null) {
            this.glDrawer.release();
            this.glDrawer = null;
        }
    }
}
