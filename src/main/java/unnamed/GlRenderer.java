/*
 * Runs all EGL and drawing work on one HandlerThread while other threads hand it frames, surfaces
 * and sizes. initEglOnThread starts that thread and creates the EglBase on it; SurfaceTask later
 * attaches a window surface or a dummy one and makes the context current. onFrameAvailable keeps
 * only the newest cloned frame in pendingFrame under frameLock and posts a task that draws it
 * through FrameDrawer and swaps buffers. threadLock guards handler, which release sets to null
 * after queuing teardown and a looper quit, so later posts are dropped.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.DisplayLayout;
import com.kwai.camerasdk.render.OpengGL.EglBase;
import com.kwai.camerasdk.video.VideoFrame;

import java.util.concurrent.CountDownLatch;

/**
 * Renders video frames with OpenGL ES on a dedicated handler thread.
 */
@SuppressWarnings("unused")
public class GlRenderer implements VideoRenderer {
    private EglBase eglBase;
    private boolean pauseRendering;
    private Handler handler;
    private final Object threadLock = new Object();
    private final Object frameLock = new Object();
    private VideoFrame pendingFrame = null;
    /**
     * One reusable task; its surface field is the hand-off from callers to the render thread.
     */
    private final SurfaceTask surfaceTask = new SurfaceTask();
    private final Object callbackLock = new Object();
    /**
     * Set through postToRenderThread and read and cleared on the render thread, so all access is
     * on one thread.
     */
    private Runnable onNextFrameRendered = null;
    private FrameDrawer frameDrawer = new FrameDrawer();

    /**
     * Starts with no shared context, the EglBase.CONFIG_PLAIN attributes and pauseRendering set to true.
     */
    public GlRenderer() {
        initEgl(null, EglBase.CONFIG_PLAIN);
    }

    public void initEgl(EglBase.Context sharedContext, int[] configAttributes) {
        initEglOnThread(sharedContext, configAttributes, true);
    }

    @Override
    public void createEglSurface(Surface surface) {
        setSurface(surface);
    }

    @Override
    public void resize(final int width, final int height) {
        // Posted rather than applied at once so the size change stays in order with draws already
        // queued on the render thread.
        this.postToRenderThread(new Runnable() {
            @Override
            public void run() {
                frameDrawer.setSize(width, height);
            }
        });
    }

    @Override
    public void setDisplayLayout(DisplayLayout layout) {
        this.frameDrawer.setLayout(layout);
    }

    @Override
    public void releaseEglSurface() {
        // The latch is counted down only after runOnRenderThread has detached and released the EGL
        // surface; with no render thread the countdown runs inline and the wait ends at once.
        final CountDownLatch latch = new CountDownLatch(1);
        runOnRenderThread(new Runnable() {
            @Override
            public void run() {
                latch.countDown();
            }
        });
        ThreadUtils.await(latch);
    }

    public void initEglOnThread(final EglBase.Context context, final int[] configAttributes,
                                boolean pauseRendering) {
        synchronized (threadLock) {
            // Each call starts a new thread and replaces handler, under threadLock so
            // postToRenderThread never sees a half-set handler.
            final HandlerThread glThread = new HandlerThread("GLRenderThread");
            glThread.start();
            handler = new Handler(glThread.getLooper());
            this.pauseRendering = pauseRendering;

            // EglBase creation is run or queued on the new thread before surfaceTask is posted, so
            // surfaceTask finds eglBase set; a null context means the new EGL context shares with
            // none.
            ThreadUtils.runOnHandler(this.handler, new Runnable() {
                @Override
                public void run() {
                    if (context == null) {
                        eglBase = EglBase.create(null, configAttributes);
                    } else {
                        eglBase = EglBase.create(context, configAttributes);
                    }
                }
            });
            // With no surface yet, this run creates a dummy surface only when pauseRendering is
            // false; from the constructor it is true, so nothing happens.
            handler.post(this.surfaceTask);
        }
    }

    /**
     * Only records the surface and queues the task; an EGL surface that already exists is kept
     * until runOnRenderThread releases it.
     */
    private void setSurface(Object surface) {
        this.surfaceTask.setSurface(surface);
        this.postToRenderThread(surfaceTask);
    }

    // Releases the EGL surface on the render thread before running the task there; without a render thread the task runs on the calling thread.
    public void runOnRenderThread(final Runnable runnable) {
        // Clearing the surface and removing any queued surfaceTask keeps a pending create from
        // reattaching the old surface after the release; front-of-queue posting lets the release
        // jump ahead of queued draws.
        surfaceTask.setSurface(null);
        if (this.handler != null) {
            this.handler.removeCallbacks(surfaceTask);
            this.handler.postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    if (eglBase != null) {
                        eglBase.detachCurrent();
                        eglBase.releaseSurface();
                    }
                    runnable.run();
                }
            });
        } else {
            runnable.run();
        }
    }

    @Override
    public void release() {
        final CountDownLatch latch = new CountDownLatch(1);
        synchronized (threadLock) {
            if (handler == null) {
                Log.d("GlRenderThread", "already released");
                return;
            }

            // Teardown goes to the front so it runs before queued frame tasks, which then see
            // eglBase null and return without drawing.
            handler.postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    frameDrawer.release();
                    if (eglBase != null) {
                        eglBase.detachCurrent();
                        eglBase.release();
                        eglBase = null;
                    }
                    latch.countDown();
                }
            });

            final Looper looper = handler.getLooper();
            // The quit is posted at the back, so tasks already queued still run, as no-ops, before
            // the looper stops.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    looper.quit();
                }
            });

            // Cleared inside the lock so later postToRenderThread calls drop their work and a
            // second release only logs.
            handler = null;
        }

        // Waits after leaving threadLock, so other callers are not held on the lock while teardown
        // runs.
        ThreadUtils.await(latch);
    }

    @Override
    public void drawLastFrame() {

    }

    @Override
    public void enableSaveLastFrame() {

    }

    @Override
    public void onFrameAvailable(com.kwai.camerasdk.video.VideoFrame frame) {
        synchronized (frameLock) {
            VideoFrame oldFrame = pendingFrame;
            // Only the newest frame is kept: if three frames arrive before the render thread runs,
            // the first posted task draws the third and the other two tasks find pendingFrame null
            // and return.
            pendingFrame = frame.clone();
        }
        postToRenderThread(new Runnable() {
            @Override
            public void run() {
                // Without an EGL surface the task returns before taking pendingFrame, so the frame
                // stays pending for a later task.
                if (eglBase == null || !eglBase.hasSurface()) {
                    return;
                }
                VideoFrame frame = null;
                synchronized (frameLock) {
                    frame = pendingFrame;
                    pendingFrame = null;
                }
                if (frame == null) {
                    return;
                }
                boolean rgbFrame = frameDrawer.drawFrame(frame);
                // Buffers are swapped only when FrameDrawer reports that it drew.
                if (rgbFrame) {
                    eglBase.swapBuffers();
                }
                // The callback runs once, on the first task that gets this far, and is then
                // cleared.
                if (onNextFrameRendered != null) {
                    onNextFrameRendered.run();
                    onNextFrameRendered = null;
                }
            }
        });
    }

    @Override
    public void setOnNextFrameRenderedCallback(final Runnable runnable) {
        postToRenderThread(new Runnable() {
            @Override
            public void run() {
                onNextFrameRendered = runnable;
            }
        });
    }

    public void postToRenderThread(final Runnable runnable) {
        synchronized (threadLock) {
            // Before initEglOnThread or after release handler is null and the runnable is silently
            // dropped.
            if (handler != null) {
                handler.post(runnable);
            }
        }
    }

    /**
     * Attaches the EGL surface on the render thread; run and setSurface share this task's monitor,
     * so the surface cannot change halfway through a run.
     */
    class SurfaceTask implements Runnable {
        private Object surface;

        private SurfaceTask() {
        }

        public synchronized void setSurface(Object surface) {
            this.surface = surface;
        }

        @Override
        public synchronized void run() {
            // When a surface is given and EGL has none, a Surface or SurfaceTexture becomes a
            // window surface and any other type throws IllegalArgumentException; with no surface
            // and rendering not paused, a dummy surface lets the context be made current. If EGL
            // already has a surface, nothing happens.
            if (this.surface != null && eglBase != null && !eglBase.hasSurface()) {
                if (surface instanceof Surface) {
                    eglBase.createSurface((Surface) this.surface);
                } else {
                    if (!(surface instanceof SurfaceTexture)) {
                        throw new IllegalArgumentException("Invalid surface");
                    }
                    eglBase.createSurface((SurfaceTexture) this.surface);
                }
                eglBase.makeCurrent();
            } else if (eglBase != null && !eglBase.hasSurface() && !pauseRendering) {
                eglBase.createDummySurface();
                eglBase.makeCurrent();
            }
        }
    }
}
