/*
 * Creates an EGL context through EglBase, sharing the supplied context, and binds it to the
 * calling thread with either a window surface or a dummy surface. attach() must succeed first:
 * until it does, updateSurface() and makeCurrent() return false and the swap methods do nothing.
 * detach() unbinds and releases everything and clears eglBase, so attach() can build a new context
 * afterwards. EGL failures are caught, logged and reported as false instead of being thrown.
 */
package com.kwai.camerasdk.utils;

import android.support.annotation.Keep;
import android.view.Surface;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.render.OpengGL.EglBase;
import com.kwai.camerasdk.render.OpengGL.EglBase14;

@Keep
public class GlThreadAttacher {
    private static final String TAG = "GlThreadAttacher";

    private Surface surface;
    private EglBase.Context context = null;
    private EglBase eglBase = null;
    /**
     * Chooses CONFIG_RECORDABLE over CONFIG_PLAIN when attach() creates the context.
     */
    private boolean recordable = false;

    private GlThreadAttacher(EglBase.Context context) {
        this.context = context;
    }

    private GlThreadAttacher(EglBase.Context context, Surface surface) {
        this.context = context;
        this.surface = surface;
    }

    private GlThreadAttacher(EglBase.Context context, Surface surface, boolean recordable) {
        this.context = context;
        this.surface = surface;
        this.recordable = recordable;
    }

    private boolean attach() {
        // Only the first call builds a context; while eglBase is set, attach() returns true
        // without touching EGL.
        if (eglBase == null) {
            int[] attribs = recordable ? EglBase.CONFIG_RECORDABLE : EglBase.CONFIG_PLAIN;
            try {
                eglBase = EglBase.create(context, attribs);
            } catch (RuntimeException e) {
                Log.e(TAG, "Create egl context failed.");
                eglBase = null;
                return false;
            }

            // A null or invalid Surface falls back to a dummy surface, so the context can still be
            // made current.
            if (surface != null && surface.isValid()) {
                try {
                    eglBase.createSurface(surface);
                } catch (RuntimeException e) {
                    Log.e(TAG, "create surface failed, fallback to create dummy surface.");
                    // On a surface failure the context is released and cleared, so the next
                    // attach() starts from scratch.
                    eglBase.release();
                    eglBase = null;
                    return false;
                }
            } else {
                eglBase.createDummySurface();
            }
            return makeCurrent();
        }

        return true;
    }

    private void detach() {
        // Unbinds before releasing the surface and then the context; an exception skips the
        // remaining steps, but eglBase is cleared regardless.
        if (eglBase != null) {
            try {
                eglBase.detachCurrent();
                eglBase.releaseSurface();
                eglBase.release();
            } catch (RuntimeException e) {
                Log.e(TAG, "detach current failed.");
            }
            eglBase = null;
        }
    }

    private boolean updateSurface(Surface s) {
        if (eglBase != null) {
            eglBase.releaseSurface();

            if (s != null && s.isValid()) {
                try {
                    eglBase.createSurface(s);
                } catch (RuntimeException e) {
                    Log.e(TAG, "create surface failed, fallback to create dummy surface.");
                    return false;
                }
            } else {
                eglBase.createDummySurface();
            }

            return makeCurrent();
        }

        return false;
    }

    private boolean makeCurrent() {
        if (eglBase != null) {
            try {
                eglBase.makeCurrent();
            } catch (RuntimeException e) {
                Log.e(TAG, "make current failed.");
                return false;
            }

            return true;
        }
        return false;
    }

    private void swapBuffers() {
        if (eglBase != null) {
            try {
                eglBase.swapBuffers();
            } catch (RuntimeException e) {
                Log.e(TAG, "swap buffers failed.");
            }
        }
    }

    private void swapBuffers(long timestampNs) {
        // Timestamped swaps need EglBase14; for any other EglBase this does nothing.
        if (eglBase != null && eglBase instanceof EglBase14) {
            EglBase14 eglBase14 = (EglBase14) eglBase;
            try {
                eglBase14.swapBuffers(timestampNs);
            } catch (RuntimeException e) {
                Log.e(TAG, "swap buffers failed.");
            }
        }
    }
}
