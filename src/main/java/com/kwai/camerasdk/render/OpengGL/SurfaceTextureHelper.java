/*
 * Runs a SurfaceTexture on a dedicated HandlerThread with its own EGL context, which can share
 * another, and a 1x1 pbuffer, so camera frames can be latched into an OES texture. The constructor
 * blocks until that thread has built the context, the texture and the SurfaceTexture. Frame
 * signals arrive on the helper thread and are latched with updateTexImage only while a listener is
 * set; a frame signalled while nobody listens stays pending until startListening. dispose stops
 * delivery and tears everything down on the helper thread, then ends that thread.
 */
package com.kwai.camerasdk.render.OpengGL;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.CountDownLatch;

/**
 * A SurfaceTexture on its own GL thread, for the camera to draw its preview into. Each frame is
 * latched with updateTexImage on that thread and then reported to the listener.
 */
public class SurfaceTextureHelper {

    /** Told on the helper's thread when a new frame has been latched. */
    public interface FrameAvailableListener {
        default void onFrameAvailable(SurfaceTexture surfaceTexture) {
        }
    }

    private final HandlerThread thread;
    private final Handler handler;
    private EglBase eglBase;
    private int oesTextureId;
    private SurfaceTexture surfaceTexture;
    /**
     * volatile because startListening and stopListening write it on the caller's thread while
     * delivery reads it on the helper thread.
     */
    private volatile FrameAvailableListener listener;
    /**
     * Set when the SurfaceTexture signals a frame and cleared when one is latched, so several
     * signals before a latch lead to a single updateTexImage.
     */
    private boolean hasPendingFrame;
    private boolean isTextureInUse;
    /**
     * Set by dispose on the helper thread; from then on no frame is delivered.
     */
    private boolean disposed;

    public SurfaceTextureHelper() {
        this(null);
    }

    public SurfaceTextureHelper(final EglBase.Context sharedContext) {
        thread = new HandlerThread("SurfaceTextureHelper");
        thread.start();
        handler = new Handler(thread.getLooper());
        final CountDownLatch latch = new CountDownLatch(1);
        // GL setup runs on the helper thread because the context made current there must stay
        // current for every later updateTexImage.
        handler.post(new Runnable() {
            @Override
            public void run() {
                eglBase = EglBase.create(sharedContext, EglBase.CONFIG_PLAIN);
                eglBase.createDummySurface();
                eglBase.makeCurrent();
                int[] textures = new int[1];
                GLES20.glGenTextures(1, textures, 0);
                oesTextureId = textures[0];
                GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTextureId);
                GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                surfaceTexture = new SurfaceTexture(oesTextureId);
                // Passing handler makes the frame callback run on the helper thread, where the
                // context is current.
                surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                    @Override
                    public void onFrameAvailable(SurfaceTexture st) {
                        hasPendingFrame = true;
                        tryDeliverTextureFrame();
                    }
                }, handler);
                latch.countDown();
            }
        });
        try {
            // Holds the caller until setup has run, so getSurfaceTexture can be used right after
            // construction; an interrupted wait restores the interrupt flag and returns early.
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public void startListening(FrameAvailableListener listener) {
        this.listener = listener;
        // Posted so a frame that arrived while nobody listened is delivered now, on the helper
        // thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                tryDeliverTextureFrame();
            }
        });
    }

    public void stopListening() {
        // Takes effect at once, but a delivery already under way can still reach the old listener
        // through the local copy in tryDeliverTextureFrame.
        listener = null;
    }

    /** The consumer is done with the last frame; the next one may be latched. */
    public void returnTextureFrame() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                isTextureInUse = false;
                // If dispose ran while the texture was in use, the teardown it deferred happens
                // here.
                if (disposed) {
                    release();
                } else {
                    tryDeliverTextureFrame();
                }
            }
        });
    }

    public void dispose() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                disposed = true;
                listener = null;
                // While the texture is in use, the teardown waits for returnTextureFrame.
                if (!isTextureInUse) {
                    release();
                }
            }
        });
    }

    private void tryDeliverTextureFrame() {
        if (disposed || !hasPendingFrame || isTextureInUse || listener == null) {
            return;
        }
        hasPendingFrame = false;
        // Latches the newest image into the OES texture; this needs the context that is current on
        // this thread.
        surfaceTexture.updateTexImage();
        // Read once into a local, since stopListening on another thread may clear the field
        // between the check and the call.
        FrameAvailableListener current = listener;
        if (current != null) {
            current.onFrameAvailable(surfaceTexture);
        }
    }

    private void release() {
        // A null eglBase marks the release as done, so a second call does nothing.
        if (eglBase == null) {
            return;
        }
        GLES20.glDeleteTextures(1, new int[]{oesTextureId}, 0);
        surfaceTexture.release();
        eglBase.release();
        eglBase = null;
        // Messages already due still run; posts to the handler after this are not delivered.
        thread.quitSafely();
    }
}
