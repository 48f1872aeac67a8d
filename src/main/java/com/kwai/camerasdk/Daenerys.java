/*
 * Wires Java objects to a native media pipeline. The constructor creates an EGL context, gets a
 * handle from nativeStormBorn, passes the serialized CameraConfig to nativeInit, and builds
 * SensorUtils, StatsHolder, DaenerysFrameObserver, MediaRecorderImpl and NativeHelper around that
 * one handle. attachCameraController registers this object as the controller's sink. Frames then
 * arrive in onMediaFrame and are forwarded by media type to the frame observer. Render views share
 * one lazily created NativeRenderThread, and release ends the handler thread and the EGL context.
 */
package com.kwai.camerasdk;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.kwai.camerasdk.audio.AudioFrame;
import com.kwai.camerasdk.log.DaenerysLogObserver;
import com.kwai.camerasdk.mediarecorder.MediaRecorderImpl;
import com.kwai.camerasdk.models.FaceDetectMode;
import com.kwai.camerasdk.render.NativeRenderThread;
import com.kwai.camerasdk.render.OpengGL.EglBase;
import com.kwai.camerasdk.render.VideoSurfaceView;
import com.kwai.camerasdk.stats.StatsHolder;
import com.kwai.camerasdk.utils.SensorUtils;
import com.kwai.camerasdk.video.VideoFrame;
import com.kwai.camerasdk.videoCapture.CameraController;
import com.kwai.camerasdk.videoCapture.CameraControllerImpl;
import com.kwai.camerasdk.videoCapture.DaenerysFrameObserver;

import java.lang.ref.WeakReference;

import unnamed.RecorderController;
import unnamed.NativeHelper;
import unnamed.FrameSink;
import unnamed.BaseVideoFrame;
import unnamed.MediaSink;
import unnamed.MediaRecorder;
import unnamed.CameraConfig;
import unnamed.FaceDetectConfig;
import unnamed.CameraSdkLibLoader;
import unnamed.DisplayOrientationProvider;
import unnamed.CompatibleHelper;

public class Daenerys implements MediaSink {

    static {
        // Runs on first use of the class, so the libraries are loaded before any native method
        // below can be called.
        CameraSdkLibLoader.loadLibraries();
    }

    /**
     * Value returned by nativeStormBorn and passed to every native call and helper; it is final,
     * so it is fixed for the object's lifetime.
     */
    private final long nativeHandle;
    private final Context context;
    private CameraConfig config;
    /**
     * Bound to the DaenerysMainThread looper started in the constructor; release quits that
     * looper.
     */
    private final Handler handler;
    private final StatsHolder statsHolder;
    private final SensorUtils sensorUtils;
    private final DaenerysFrameObserver frameObserver;
    private final MediaRecorder mediaRecorder;
    private RecorderController recorderController;
    private NativeHelper nativeHelper;
    private NativeRenderThread renderThread;
    private boolean renderDisabled = false;
    private boolean started = false;
    /**
     * A weak reference, so holding it here does not keep an attached controller from being garbage
     * collected.
     */
    private WeakReference<CameraControllerImpl> cameraControllerRef;
    private EglBase eglBase;

    @Keep
    public static class LogParam {
        public String filePath;
        public int logLevel = 0;
        public boolean isConsoleEnable = true;
        public boolean isFileEnable = false;
        /**
         * 5 * 1024 * 1024 = 5,242,880 bytes.
         */
        public int maxFileSize = 5 * 1024 * 1024;
        public int maxFileNum = 3;
        public DaenerysLogObserver logCb = null;
    }

    public Daenerys(@NonNull Context context, @NonNull CameraConfig config) {
        // The EGL context is created first because nativeStormBorn receives it.
        eglBase = EglBase.create();
        this.context = context;
        this.config = config;

        HandlerThread thread = new HandlerThread("DaenerysMainThread");
        thread.start();
        this.handler = new Handler(thread.getLooper());

        // Every helper built below takes this handle, so it must exist before any of them is
        // constructed.
        nativeHandle = nativeStormBorn(context, eglBase.getEglContext());
        // The config crosses to native code in the serialized form produced by toByteArray.
        nativeInit(nativeHandle, config.toByteArray(), context);

        sensorUtils = new SensorUtils(context, nativeHandle);
        statsHolder = new StatsHolder(nativeHandle);
        frameObserver = new DaenerysFrameObserver(nativeHandle);
        mediaRecorder = new MediaRecorderImpl(nativeHandle);
        recorderController = new RecorderController(mediaRecorder);
        nativeHelper = new NativeHelper(nativeHandle);

        // Comes last because it needs both the native handle and the stored config.
        configureFaceDetect();
    }

    public void attachCameraController(@NonNull CameraController controller) {
        // The sink is added before the cast below, so a controller that is not a
        // CameraControllerImpl is already registered when the ClassCastException is thrown.
        controller.addSink(this);
        cameraControllerRef = new WeakReference<>((CameraControllerImpl) controller);
        mediaRecorder.setStatesListener((CameraControllerImpl) controller);
        ((CameraControllerImpl) controller).setStatsHolder(statsHolder);
        recorderController.setCameraController(controller);
        // Passes the controller's own native handle so the two native objects are linked.
        nativeSetCameraController(nativeHandle, ((CameraControllerImpl) controller).getNativeHandle());
    }

    private void configureFaceDetect() {
        if (CompatibleHelper.enabled) {
            FaceDetectConfig faceDetectConfig = FaceDetectConfig.newBuilder()
                    .setEnableTracking(false)
                    .setDetectMode(FaceDetectMode.kTrackingFast)
                    .setSmoothness(60.0f)
                    .setThreshold(0.0f)
                    .setSensitivity(config.getRotation()).build();
            nativeSetFaceDetectConfig(nativeHandle, faceDetectConfig.toByteArray());
        }
    }

    public void setRenderView(VideoSurfaceView view) {
        // When renderDisabled is set, views are neither attached nor detached.
        if (renderDisabled) {
            return;
        }

        // Created on first use from the native render thread. A null view with no thread yet
        // creates one here and then releases it at once below.
        if (renderThread == null) {
            renderThread = new NativeRenderThread(nativeGetRenderThread(nativeHandle));
        }

        if (view != null) {
            view.setRenderThread(renderThread);
        } else {
            // Dropping the reference lets the next non-null view create a new render thread.
            renderThread.release();
            renderThread = null;
        }
    }

    /**
     * Called for each frame the attached controller publishes. Any mediaType other than 0 or 1 is
     * dropped; AudioFrame reports 1.
     */
    @Override
    public void onMediaFrame(BaseVideoFrame frame) {
        // 0 is a video frame, 1 an audio frame
        if (frame.mediaType() == 0) {
            VideoFrame videoFrame = (VideoFrame) frame;
            frameObserver.sendVideoFrame(videoFrame);
        } else if (frame.mediaType() == 1) {
            AudioFrame audioFrame = (AudioFrame) frame;
            frameObserver.sendAudioFrame(audioFrame);
        }
    }

    public MediaRecorder getMediaRecorder() {
        return mediaRecorder;
    }

    public FrameSink getFrameSink() {
        // When the flag is set, each call returns a new, empty FrameSink; otherwise the result is
        // null and callers must check for it.
        if (CompatibleHelper.enabled) {
            return new FrameSink() {
            };
        }

        return null;
    }

    public StatsHolder getStatsHolder() {
        return statsHolder;
    }

    public DisplayOrientationProvider getSensorUtils() {
        return sensorUtils;
    }

    /**
     * Quits the thread and releases the EGL context that the constructor made.
     */
    public void release() {
        // quitSafely lets messages that are already due run before the looper stops; the EGL
        // context is released after that.
        handler.getLooper().quitSafely();
        eglBase.release();
    }

    private native long nativeStormBorn(Object context, Object eglContext);

    private native void nativeInit(long handle, byte[] config, Object context);

    private native long nativeGetRenderThread(long handle);

    private native void nativeSetFaceDetectConfig(long handle, byte[] config);

    private native void nativeSetCameraController(long handle, long cameraController);

    /**
     * Static, so no instance is needed, though class initialization still loads the native
     * libraries.
     */
    public static int queryCameraCount(Context context) {
        return CameraControllerImpl.getCameraCount(context);
    }

    public RecorderController getRecorderController() {
        return recorderController;
    }

}
