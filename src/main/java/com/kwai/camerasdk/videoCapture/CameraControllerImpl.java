/*
 * Drives a camera capture session through its lifecycle and runs most of the work on a dedicated
 * camera HandlerThread. Public calls post runnables that check the CameraStateHolder before
 * acting, so opening, closing and feature changes happen one at a time and in order. Opening goes
 * through CameraSessionFactory, which reports back to SessionCreateListener. On success, reset
 * caches the session's capabilities and preview begins; a close requested while a session is still
 * opening is held in waitForCloseSession until creation finishes. Frames from the current session
 * are passed on through frameListener, and a native controller handle lives from construction
 * until release.
 */
package com.kwai.camerasdk.videoCapture;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;

import com.kwai.camerasdk.Daenerys;
import com.kwai.camerasdk.KSCameraSDKException;
import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.CameraApiVersion;
import com.kwai.camerasdk.models.CameraMode;
import com.kwai.camerasdk.models.DisplayLayout;
import com.kwai.camerasdk.models.ErrorCode;
import com.kwai.camerasdk.stats.StatsHolder;
import com.kwai.camerasdk.video.VideoFrame;
import com.kwai.camerasdk.videoCapture.cameras.FlashController;

import java.lang.ref.WeakReference;

import unnamed.AbstractCamera1Session;
import unnamed.Camera2Session;
import unnamed.CaptureConfig;
import unnamed.CameraControl;
import unnamed.CameraParams;
import unnamed.CameraSessionFactory;
import unnamed.CameraSize;
import unnamed.CameraStateHolder;
import unnamed.CameraUtils;
import unnamed.ZoomController;

public class CameraControllerImpl extends CameraController implements CameraControl {
    private static final String TAG = "CameraControllerImpl";

    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO",
    };

    /**
     * Handler on the private camera thread. Most state changes are posted here, so they run one
     * after another in posting order.
     */
    private final Handler handler;
    private final CaptureConfig config;
    private final Context context;
    private final CameraApiVersion apiVersion;
    /**
     * Built around the StateListener given to the constructor. Every guard in this class asks it
     * whether an action is allowed in the current state.
     */
    private CameraStateHolder stateMachine;

    /**
     * Handle returned by nativeCreateCameraController; release destroys it and sets this to 0.
     */
    private long nativeHandle;
    /**
     * The live session. It is null before the first successful open, after a failed open and after
     * a close.
     */
    private CameraSession cameraSession = null;
    /**
     * Each frame carries the session that produced it. Frames from any session other than the
     * current one, such as one being replaced, are logged and dropped instead of published.
     */
    private CameraSession.VideoFrameListener frameListener = new CameraSession.VideoFrameListener() {
        @Override
        public void onVideoFrame(@NonNull CameraSession session, @NonNull VideoFrame videoFrame) {
            if (session != cameraSession) {
                Log.d(TAG, "on byte buffer frame from another session.");
                return;
            }
            publishMediaFrame(videoFrame);
        }
    };
    private CameraMode cameraMode;
    private CameraParams sessionParams;

    private boolean frontFacing;
    /**
     * Taken from the config in the constructor; openCameraSession copies it into sessionFrameRate,
     * so sessionFrameRate holds the rate the latest session was created with.
     */
    private int frameRate = 30;
    private int sessionFrameRate = 30;
    /**
     * Held weakly so the controller never keeps the stats holder alive. It starts as an empty
     * reference, so every use checks get() for null.
     */
    private WeakReference<StatsHolder> statsHolder;

    /**
     * Zoom range, zoom level and the size fields below are a snapshot that reset copies from the
     * session. They are refreshed each time a session is created.
     */
    private float maxZoom = 0.0f;
    private float minZoom = 0.0f;
    private boolean opened = false;
    private int zoomLevel = 0;
    private CameraSize videoSize;
    private CameraSize pictureSize;
    private CameraSize previewSize;
    private CameraSize[] supportedPreviewSizes;
    private CameraSize[] supportedPictureSizes;
    private CameraSize[] supportedVideoSizes;
    /**
     * Set when a close arrives while a session is still opening; onSessionCreated then closes the
     * new session. resumePreview clears it to cancel the pending close.
     */
    private volatile boolean waitForCloseSession;
    private ProgressListener progressListener;

    private native long nativeCreateCameraController();
    private native void nativeDestroyCameraController(long handle);

    /**
     * The camera thread is started first so posted work has a looper, and the first task posted to
     * it raises the thread priority. The configured facing is used only when the device reports at
     * least two cameras; otherwise the rear camera is used. Preview size, rotation and display
     * angle come from the config, mirroring is set to true, and the API version is resolved once
     * here.
     */
    public CameraControllerImpl(Context context, CaptureConfig config, StateListener stateListener) {
        this.context = context;
        HandlerThread cameraThread = new HandlerThread("CameraThread");
        cameraThread.start();
        handler = new Handler(cameraThread.getLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(1);
            }
        });
        this.config = config;
        if (Daenerys.queryCameraCount(context) >= 2) {
            frontFacing = config.isFrontFacing();
        } else {
            frontFacing = false;
        }

        cameraMode = CameraMode.kVideoMode;
        statsHolder = new WeakReference<>(null);

        sessionParams = new CameraParams();
        sessionParams.previewSize = new CameraSize(config.getPreviewWidth(), config.getPreviewHeight());
        sessionParams.rotation = config.getRotation();
        sessionParams.displayAngle = config.getDisplayAngle();
        sessionParams.mirrored = true;

        nativeHandle = nativeCreateCameraController();

        stateMachine = new CameraStateHolder(stateListener);
        apiVersion = initCameraApiVersion();

        frameRate = config.getFrameRate();
        sessionFrameRate = frameRate;
    }

    public void setStatsHolder(StatsHolder statsHolder) {
        this.statsHolder = new WeakReference<>(statsHolder);
    }

    @Override
    public void onConfigChanged() {

    }

    /**
     * Uses the configured API version unless it is kAndroidCameraAuto, in which case CameraUtils
     * picks one for this device.
     */
    private CameraApiVersion initCameraApiVersion() {
        CameraApiVersion apiVersion = config.getApiVersion();

        if (apiVersion == CameraApiVersion.kAndroidCameraAuto) {
            apiVersion = CameraUtils.getCameraApiVersionByAuto(context);
        }

        Log.d(TAG, "initCameraApiVersion apiVersion = " + apiVersion);
        return apiVersion;
    }

    /**
     * Passes true only when the config enables auto focus and the current camera is front-facing;
     * otherwise it passes false. onSessionCreated calls this, so the setting is reapplied for each
     * new session, and the change itself is posted to run after that callback returns.
     */
    private void applyAutoFocusState() {
        boolean isAutoFocusEnabled = config.isAutoFocusEnabled() && isFrontFacing();
        setAFAEAutoMode(isAutoFocusEnabled);
    }

    @Override
    public CameraState getCameraState() {
        return stateMachine.getState();
    }

    /**
     * From idle, this records the preview start and opens a session. From opening, a close may be
     * pending, so clearing waitForCloseSession keeps the session that is being created. Any other
     * state is logged and ignored.
     */
    @Override
    public void resumePreview() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "resumePreview");
                if (stateMachine.isIdle()) {
                    StatsHolder holder = statsHolder.get();
                    if (holder != null) {
                        holder.startPreview();
                    }
                    openCameraSession();
                } else if (stateMachine.isOpening()) {
                    waitForCloseSession = false;
                    Log.d(TAG, "waitForCloseSession = false");
                } else {
                    Log.w(TAG, "Invalid camera state change.");
                }
            }
        });
    }

    /**
     * Does nothing when idle. Otherwise it records the stop and lets closeCameraSession choose
     * between deferring the close, closing the session or only resetting the state.
     */
    @Override
    public void stopPreview() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "stop preview.");
                if(stateMachine.isIdle()) {
                    return;
                }
                StatsHolder holder = statsHolder.get();
                if (holder != null) {
                    holder.stopPreview();
                }
                closeCameraSession();
            }
        });
    }

    /**
     * Runs on the caller's thread rather than being posted. It returns false unless the controller
     * is previewing in video mode; otherwise it only moves the state machine to recording.
     */
    @Override
    public boolean startRecording() {
        if (stateMachine.isNotPreviewing() || cameraMode == CameraMode.kPictureMode) {
            Log.w(TAG, "Invalid state change.");
            return false;
        }

        stateMachine.startRecording();
        return true;
    }

    /**
     * Leaves recording by returning the state machine to preview. The call is ignored unless the
     * controller is recording in video mode.
     */
    @Override
    public void stopRecording() {
        if (!stateMachine.isRecording() || cameraMode == CameraMode.kPictureMode) {
            Log.w(TAG, "Invalid state change.");
            return;
        }

        stateMachine.resumePreview();
    }

    @Override
    public boolean isRecording() {
        return stateMachine.isRecording();
    }

    /**
     * Skipped without notice when there is no session or the state is not active, so the callback
     * is then never invoked. After the session takes the picture, the capturing state is left and
     * listeners are notified.
     */
    @Override
    public void takePicture(final PictureCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraSession == null) {
                    return;
                }

                if (!stateMachine.isActive()) {
                    return;
                }

                cameraSession.takePicture(callback);
                stateMachine.stopCapturing();
                stateMachine.notifyStateChanged();
            }
        });
    }

    /**
     * The camera count is read on the caller's thread, and the call returns early on single-camera
     * devices. On the camera thread, the switch is refused while idle, opening or closing, and it
     * does nothing if the requested facing is already in use. Otherwise it stores the new facing
     * and opens a new session, handing the current one to the factory.
     */
    @Override
    public void switchCamera(final boolean frontFacing) {
        Log.d(TAG, "switchCamera start");
        if (getCameraCount(context) <= 1) {
            Log.w(TAG, "This device only has one camera!");
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (stateMachine.isIdle() || stateMachine.isClosing() || stateMachine.isOpening()) {
                    Log.w(TAG, "Invalid state to call switch camera. state: " + stateMachine.getState());
                    return;
                }

                if (CameraControllerImpl.this.frontFacing == frontFacing) {
                    return;
                }

                CameraControllerImpl.this.frontFacing = frontFacing;
                StatsHolder holder = statsHolder.get();
                if (holder != null) {
                    holder.switchCamera(frontFacing);
                }

                openCameraSession();
                Log.d(TAG, "switchCamera end");
            }
        });
    }

    /**
     * The AF/AE, metering and flash setters share one pattern: post to the camera thread, drop the
     * request when there is no session or the state is not active, forward it to the session's
     * sub-controller and notify state listeners. A setting made before a session exists is not
     * stored.
     */
    @Override
    public void setAFAEAutoMode(final boolean autoFocusEnabled) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraSession == null) {
                    return;
                }

                if (!stateMachine.isActive()) {
                    return;
                }

                cameraSession.getAutoFocusController().setAFAEAutoMode(autoFocusEnabled);
                stateMachine.notifyStateChanged();
            }
        });
    }

    @Override
    public void setAFAETapMode() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraSession == null) {
                    return;
                }

                if (!stateMachine.isActive()) {
                    return;
                }

                cameraSession.getAutoFocusController().setAFAETapMode();
                stateMachine.notifyStateChanged();
            }
        });
    }

    @Override
    public void setAFAEMeteringRegions(final Rect[] areas, final int[] weights,
                                 final int width, final int height,
                                 final DisplayLayout switchLayout) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraSession == null) {
                    return;
                }

                if (!stateMachine.isActive()) {
                    return;
                }

                cameraSession.getAutoFocusController().setAFAEMeteringRegions(areas, weights,
                        width, height, switchLayout);
                stateMachine.notifyStateChanged();
            }
        });
    }

    /**
     * Returns the size cached by reset, which is null until the first session is created.
     * setPreviewSize does not update it.
     */
    @Override
    public CameraSize getPreviewSize() {
        return previewSize;
    }

    /**
     * Applied at once on the calling thread to the current session's zoom controller. With no
     * session, the listener is discarded.
     */
    @Override
    public void setOnZoomListener(@NonNull ZoomController.OnZoomListener listener) {
        if (cameraSession != null) {
            cameraSession.getZoomController().setOnZoomListener(listener);
        }
    }

    @Override
    public void setFlashMode(@NonNull final FlashController.FlashMode flashMode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraSession == null) {
                    return;
                }

                if (!stateMachine.isActive()) {
                    return;
                }

                cameraSession.getFlashController().setFlashMode(flashMode);
                stateMachine.notifyStateChanged();
            }
        });
    }

    /**
     * Both steps go through runOnCameraThread. The first closes any session that is not idle and
     * destroys the native controller; the second quits the looper. Called off the camera thread,
     * they are posted in that order, so the quit runs after the destroy, and work posted after the
     * quit is discarded.
     */
    @Override
    public void release() {
        runOnCameraThread(new Runnable() {
            @Override
            public void run() {
                if (!stateMachine.isIdle()) {
                    closeCameraSession();
                }
                nativeDestroyCameraController(nativeHandle);
                nativeHandle = 0;
            }
        });

        runOnCameraThread(new Runnable() {
            @Override
            public void run() {
                handler.getLooper().quit();
            }
        });
    }

    /**
     * Receives the asynchronous result of CameraSessionFactory.createSession. openCameraSession
     * creates a new instance for each open.
     */
    class SessionCreateListener implements CameraSession.SessionListener {
        private SessionCreateListener() {}

        /**
         * The session must be stored before reset and applyAutoFocusState run, because both read
         * cameraSession. Preview state is entered before a deferred close is handled; while the
         * state still reported opening, closeCameraSession would only set the flag again.
         */
        @Override
        public void onSessionCreated(@NonNull CameraSession session) {
            Log.e(TAG, "create session successfully. ");
            cameraSession = session;
            reset();
            applyAutoFocusState();
            stateMachine.startPreview();

            if (waitForCloseSession) {
                Log.d(TAG, "waitForCloseSession execute closeCameraSession");
                waitForCloseSession = false;
                closeCameraSession();
            }
        }

        /**
         * Clears the session so later calls see none, then passes the failure type, error code and
         * exception to the state machine.
         */
        @Override
        public void onSessionFailed(@NonNull CameraSession.FailureType errorType, ErrorCode errorCode, Exception e) {
            Log.e(TAG, "Create session failure.");
            cameraSession = null;
            stateMachine.onFailure(errorType, errorCode, e);
        }

        /**
         * Progress is passed on only when a ProgressListener is set.
         */
        @Override
        public void onProgress(long progress) {
            if (progressListener != null) {
                progressListener.onProgress(progress);
            }
        }

        @Override
        public void onProgress(long current, long max) {
            if (progressListener != null) {
                progressListener.onProgress(current, max);
            }
        }
    }

    /**
     * Moves the state machine to opening, then asks the factory for a session with the resolved
     * API version, mode, facing, params and current frame rate. The current session, which may be
     * null, is passed along, and the result comes back through a fresh SessionCreateListener.
     */
    private void openCameraSession() {
        Log.d(TAG, "openCameraSession start");
        stateMachine.open();

        sessionFrameRate = frameRate;
        Log.d(TAG, "createCameraSession");

        CameraSessionFactory.createSession(
                apiVersion,
                getSessionMode(),
                cameraSession,
                context.getApplicationContext(),
                new SessionCreateListener(),
                frameListener,
                frontFacing,
                sessionParams,
                sessionFrameRate);

        Log.d(TAG, "openCameraSession end");
    }

    /**
     * Does nothing while already closing. A session that is still opening cannot be closed yet, so
     * the request is deferred through waitForCloseSession. With an active session, the state moves
     * to closing, the session is closed and dropped, and then stop is called. In any other case
     * only stop is called.
     */
    private void closeCameraSession() {
        Log.d(TAG, "closeCameraSession start");
        if (stateMachine.isClosing()) {
            Log.d(TAG, "closeCameraSession end isClosing");
            return;
        }

        if (stateMachine.isOpening()) {
            // Close once the pending session has been created.
            waitForCloseSession = true;
            Log.d(TAG, "waitForCloseSession = true");
        }else if (cameraSession != null && stateMachine.isActive()) {
            stateMachine.close();
            cameraSession.close();
            cameraSession = null;
            stateMachine.stop();
            Log.d(TAG, "stop preview done.");
        } else {
            Log.d(TAG, "no session open.");
            stateMachine.stop();
        }

        Log.d(TAG, "closeCameraSession end");
    }

    /**
     * Only picture mode selects PICPREVIEW; every other mode uses VIDEOPREVIEW.
     */
    private CameraSession.Modes getSessionMode() {
        if (cameraMode == CameraMode.kPictureMode) {
            return CameraSession.Modes.PICPREVIEW;
        } else {
            return CameraSession.Modes.VIDEOPREVIEW;
        }
    }

    public boolean isFrontFacing() {
        return frontFacing;
    }

    public long getNativeHandle() {
        return nativeHandle;
    }

    /**
     * Applied only while previewing; in any other state the size is dropped and not saved for the
     * next session. It runs inline when already on the camera thread.
     */
    @Override
    public void setPreviewSize(CameraSize cameraSize) {
        final CameraSize size = cameraSize;
        runOnCameraThread(new Runnable() {
            @Override
            public void run() {
                if (stateMachine.isPreviewing()) {
                    cameraSession.setPreviewSize(size);
                }
            }
        });
    }

    /**
     * Requires a non-null cameraSession and is called from onSessionCreated. It resets the
     * session's AF/AE, zoom and flash controllers, then copies the session's zoom range, zoom
     * level and sizes into this controller's fields.
     */
    @Override
    public void reset() {
        cameraSession.getAutoFocusController().reset();
        cameraSession.getZoomController().reset();
        cameraSession.getFlashController().reset();

        this.maxZoom = cameraSession.getMaxZoom();
        this.minZoom = cameraSession.getMinZoom();
        this.zoomLevel = cameraSession.getZoomLevel();
        this.videoSize = cameraSession.getVideoSize();
        this.pictureSize = cameraSession.getPictureSize();
        this.previewSize = cameraSession.getPreviewSize();
        this.supportedPreviewSizes = cameraSession.getSupportedPreviewSizes();
        this.supportedPictureSizes = cameraSession.getSupportedPictureSizes();
        this.supportedVideoSizes = cameraSession.getSupportedVideoSizes();
    }

    /**
     * On API 22 (LOLLIPOP_MR1) and later, this asks the Camera2 path first and falls back to the
     * Camera1 count if it throws KSCameraSDKException.IllegalStateException. Older devices use
     * only the Camera1 count.
     */
    public static int getCameraCount(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                return Camera2Session.getCameraCount(context);
            } catch (KSCameraSDKException.IllegalStateException e) {
                e.printStackTrace();
                return AbstractCamera1Session.getCameraCount();
            }
        } else {
            return AbstractCamera1Session.getCameraCount();
        }
    }

    /**
     * Runs the task inline when already on the camera thread; otherwise it posts the task to run
     * after earlier camera-thread work.
     */
    private void runOnCameraThread(Runnable runnable) {
        if(Thread.currentThread() == handler.getLooper().getThread()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
