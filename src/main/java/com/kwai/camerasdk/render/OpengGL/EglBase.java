package com.kwai.camerasdk.render.OpengGL;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * An EGL display, config and context, with at most one surface (window or pbuffer) at a time.
 * The only implementation is EglBase14 (android.opengl.EGL14).
 */
public abstract class EglBase {

    /** The EGL context, shared with other EglBase instances and with the camera engine. */
    public interface Context {
    }

    private static final int EGL_OPENGL_ES2_BIT = 4;
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;

    public static final int[] CONFIG_PLAIN = {
            0x3024, 8, // EGL_RED_SIZE
            0x3023, 8, // EGL_GREEN_SIZE
            0x3022, 8, // EGL_BLUE_SIZE
            0x3040, EGL_OPENGL_ES2_BIT, // EGL_RENDERABLE_TYPE
            0x3038 // EGL_NONE
    };

    public static final int[] CONFIG_RECORDABLE = {
            0x3024, 8,
            0x3023, 8,
            0x3022, 8,
            0x3040, EGL_OPENGL_ES2_BIT,
            EGL_RECORDABLE_ANDROID, 1,
            0x3038
    };

    /** A new context with the plain config, sharing nothing. */
    public static EglBase create() {
        return create(null, CONFIG_PLAIN);
    }

    /** A new context with configAttributes, sharing sharedContext when it is not null. */
    public static EglBase create(Context sharedContext, int[] configAttributes) {
        return new EglBase14((EglBase14.Context) sharedContext, configAttributes);
    }

    public abstract Context getEglContext();

    public abstract void createSurface(Surface surface);

    public abstract void createSurface(SurfaceTexture surfaceTexture);

    /** A 1x1 pbuffer surface, so the context can be made current without a window. */
    public abstract void createDummySurface();

    public abstract boolean hasSurface();

    public abstract void makeCurrent();

    public abstract void detachCurrent();

    public abstract void swapBuffers();

    public abstract void releaseSurface();

    public abstract void release();
}
