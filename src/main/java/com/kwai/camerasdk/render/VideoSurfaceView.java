/*
 * Connects the SurfaceView's surface lifecycle to the engine's NativeRenderThread. It keeps the
 * holder and size from the surface callbacks and forwards them whenever both a surface and a
 * render thread are present, in whichever order the two arrive. A surface is taken back by passing
 * null and a zero size. Every method is synchronized, so surface callbacks and setRenderThread
 * from another thread see one consistent state.
 */
package com.kwai.camerasdk.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.kwai.camerasdk.models.DisplayLayout;

/**
 * The camera preview view: hands its surface to the engine's render thread, which draws the
 * preview into it with the display layout set here.
 */
public class VideoSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private NativeRenderThread renderThread;
    /**
     * Fixed, so getDisplayLayout always reports FIX_WIDTH_HEIGHT, which fits the whole frame
     * inside the view.
     */
    private final DisplayLayout displayLayout = DisplayLayout.FIX_WIDTH_HEIGHT;
    private SurfaceHolder currentHolder;
    private int surfaceWidth;
    private int surfaceHeight;

    public VideoSurfaceView(Context context) {
        this(context, null);
    }

    public VideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public synchronized void setRenderThread(NativeRenderThread renderThread) {
        this.renderThread = renderThread;
        // A surface that already exists is handed over at once; surfaceChanged forwards later
        // ones.
        if (renderThread != null && currentHolder != null) {
            renderThread.setSurface(currentHolder.getSurface(), surfaceWidth, surfaceHeight);
        }
    }

    public DisplayLayout getDisplayLayout() {
        return displayLayout;
    }

    /** Detaches the view from the render thread; called when the screen goes away. */
    public synchronized void release() {
        if (renderThread != null) {
            renderThread.setSurface(null, 0, 0);
            renderThread = null;
        }
    }

    @Override
    public synchronized void surfaceCreated(SurfaceHolder holder) {
        currentHolder = holder;
    }

    @Override
    public synchronized void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        currentHolder = holder;
        surfaceWidth = width;
        surfaceHeight = height;
        if (renderThread != null) {
            renderThread.setSurface(holder.getSurface(), width, height);
        }
    }

    @Override
    public synchronized void surfaceDestroyed(SurfaceHolder holder) {
        // The holder is dropped so a later setRenderThread does not pass on the destroyed surface.
        currentHolder = null;
        if (renderThread != null) {
            renderThread.setSurface(null, 0, 0);
        }
    }
}
