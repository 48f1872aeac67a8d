package com.kwai.camerasdk.render;

import android.view.Surface;

/**
 * The camera engine's preview render thread, known by its native handle. The view it renders
 * into hands it its surface and size.
 */
public class NativeRenderThread {
    private long nativeHandle;
    private Surface surface;
    private int width;
    private int height;

    public NativeRenderThread(long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }

    public long getNativeHandle() {
        return nativeHandle;
    }

    public synchronized void setSurface(Surface surface, int width, int height) {
        this.surface = surface;
        this.width = width;
        this.height = height;
    }

    /** Detaches from the view's surface; the engine owns and ends the thread itself. */
    public synchronized void release() {
        surface = null;
        width = 0;
        height = 0;
        nativeHandle = 0;
    }
}
