/*
 * Contract for a renderer that draws VideoFrame objects onto an EGL surface built from an Android
 * Surface, with sizing, layout, last-frame and release controls.
 */
package unnamed;

import android.view.Surface;

import com.kwai.camerasdk.models.DisplayLayout;
import com.kwai.camerasdk.video.VideoFrame;

public interface VideoRenderer {

    void setOnNextFrameRenderedCallback(Runnable runnable);

    void createEglSurface(Surface surface);

    void releaseEglSurface();

    void onFrameAvailable(VideoFrame frame);

    void drawLastFrame();

    void release();

    void resize(int width, int height);

    void setDisplayLayout(DisplayLayout displayLayout);

    void enableSaveLastFrame();
}
