/*
 * Owns one EGL display connection, one chosen config, one OpenGL ES 2 context and at most one
 * surface. The constructor does the whole setup and throws RuntimeException at the first step that
 * fails; callers then attach a window or pbuffer surface, make it current, draw and swap. Context
 * creation, switching the current context and swaps go through one static lock shared by all
 * instances. release destroys the surface and the context and terminates the display, after which
 * the object cannot be used.
 */
package com.kwai.camerasdk.render.OpengGL;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.view.Surface;

/**
 * EglBase on android.opengl.EGL14.
 */
public class EglBase14 extends EglBase {
    /**
     * Shared by every instance, so context creation, eglMakeCurrent and swaps from different
     * threads run one at a time.
     */
    private static final Object LOCK = new Object();

    /**
     * Wraps an EGLContext so that another EglBase14 can be created sharing its textures and other
     * GL objects.
     */
    public static class Context implements EglBase.Context {
        private final EGLContext eglContext;

        public Context(EGLContext eglContext) {
            this.eglContext = eglContext;
        }
    }

    private EGLDisplay eglDisplay;
    private EGLConfig eglConfig;
    private EGLContext eglContext;
    /**
     * EGL_NO_SURFACE means no surface is attached; the create methods, makeCurrent and swapBuffers
     * check it.
     */
    private EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;

    public EglBase14(Context sharedContext, int[] configAttributes) {
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (eglDisplay == EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException("Unable to get EGL14 display");
        }
        int[] version = new int[2];
        // Writes the EGL major and minor version into version[0] and version[1]; the values are
        // not used afterwards.
        if (!EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
            throw new RuntimeException("Unable to initialize EGL14");
        }
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        // Only the first matching config is taken; zero matches counts as failure.
        if (!EGL14.eglChooseConfig(eglDisplay, configAttributes, 0, configs, 0, configs.length,
                numConfigs, 0) || numConfigs[0] <= 0) {
            throw new RuntimeException("Unable to find an EGL config");
        }
        eglConfig = configs[0];
        // Requests an OpenGL ES 2 context, in line with the ES2 renderable bit in both config
        // lists.
        int[] contextAttributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        // Without a shared context the new one shares no objects.
        EGLContext shared = sharedContext == null ? EGL14.EGL_NO_CONTEXT : sharedContext.eglContext;
        synchronized (LOCK) {
            eglContext = EGL14.eglCreateContext(eglDisplay, eglConfig, shared, contextAttributes, 0);
        }
        if (eglContext == EGL14.EGL_NO_CONTEXT) {
            throw new RuntimeException("Unable to create EGL context");
        }
    }

    @Override
    public Context getEglContext() {
        // Returns a new wrapper on each call, all around the same underlying context.
        return new Context(eglContext);
    }

    @Override
    public void createSurface(Surface surface) {
        createWindowSurface(surface);
    }

    @Override
    public void createSurface(SurfaceTexture surfaceTexture) {
        createWindowSurface(surfaceTexture);
    }

    private void createWindowSurface(Object surface) {
        // One surface at a time: releaseSurface has to come before another surface is created.
        if (eglSurface != EGL14.EGL_NO_SURFACE) {
            throw new RuntimeException("Already has an EGLSurface");
        }
        int[] surfaceAttribs = {EGL14.EGL_NONE};
        eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, eglConfig, surface, surfaceAttribs, 0);
        // On failure the field is set back to EGL_NO_SURFACE, so hasSurface stays false and
        // another attempt is allowed.
        if (eglSurface == null || eglSurface == EGL14.EGL_NO_SURFACE) {
            eglSurface = EGL14.EGL_NO_SURFACE;
            throw new RuntimeException("Failed to create window surface");
        }
    }

    @Override
    public void createDummySurface() {
        if (eglSurface != EGL14.EGL_NO_SURFACE) {
            throw new RuntimeException("Already has an EGLSurface");
        }
        // A 1x1 pbuffer gives makeCurrent a surface when nothing is shown on screen.
        int[] surfaceAttribs = {EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE};
        eglSurface = EGL14.eglCreatePbufferSurface(eglDisplay, eglConfig, surfaceAttribs, 0);
        if (eglSurface == null || eglSurface == EGL14.EGL_NO_SURFACE) {
            eglSurface = EGL14.EGL_NO_SURFACE;
            throw new RuntimeException("Failed to create pbuffer surface");
        }
    }

    @Override
    public boolean hasSurface() {
        return eglSurface != EGL14.EGL_NO_SURFACE;
    }

    @Override
    public void makeCurrent() {
        if (eglSurface == EGL14.EGL_NO_SURFACE) {
            throw new RuntimeException("No EGLSurface - can't make current");
        }
        synchronized (LOCK) {
            if (!EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
                throw new RuntimeException("eglMakeCurrent failed");
            }
        }
    }

    @Override
    public void detachCurrent() {
        synchronized (LOCK) {
            // Unbinds whatever context is current on the calling thread, not only this one.
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE,
                    EGL14.EGL_NO_CONTEXT);
        }
    }

    @Override
    public void swapBuffers() {
        if (eglSurface == EGL14.EGL_NO_SURFACE) {
            throw new RuntimeException("No EGLSurface - can't swap buffers");
        }
        synchronized (LOCK) {
            EGL14.eglSwapBuffers(eglDisplay, eglSurface);
        }
    }

    /** Swaps with a presentation time, for encoders reading the surface. */
    public void swapBuffers(long timestampNs) {
        if (eglSurface == EGL14.EGL_NO_SURFACE) {
            throw new RuntimeException("No EGLSurface - can't swap buffers");
        }
        synchronized (LOCK) {
            // Sets the timestamp that the surface's consumer, such as an encoder input surface,
            // gets for the frame being swapped; it has to come before the swap.
            EGLExt.eglPresentationTimeANDROID(eglDisplay, eglSurface, timestampNs);
            EGL14.eglSwapBuffers(eglDisplay, eglSurface);
        }
    }

    @Override
    public void releaseSurface() {
        if (eglSurface != EGL14.EGL_NO_SURFACE) {
            EGL14.eglDestroySurface(eglDisplay, eglSurface);
            eglSurface = EGL14.EGL_NO_SURFACE;
        }
    }

    @Override
    public void release() {
        // The order matters: the surface goes first, then the thread drops its current context so
        // the context is not current when destroyed, and eglReleaseThread clears the thread's EGL
        // state before the display is terminated.
        releaseSurface();
        detachCurrent();
        EGL14.eglDestroyContext(eglDisplay, eglContext);
        EGL14.eglReleaseThread();
        EGL14.eglTerminate(eglDisplay);
        eglContext = EGL14.EGL_NO_CONTEXT;
        eglDisplay = EGL14.EGL_NO_DISPLAY;
        eglConfig = null;
    }
}
