package com.kwai.camerasdk.videoCapture;

import android.media.ExifInterface;

import com.kwai.camerasdk.models.ErrorCode;
import com.kwai.camerasdk.videoCapture.cameras.AFAEController;
import com.kwai.camerasdk.videoCapture.cameras.FlashController;

import unnamed.BaseCamera;
import unnamed.CameraSize;
import unnamed.ZoomController;

/**
 * Camera facade that combines focus and exposure, flash and zoom control with the preview and
 * capture lifecycle.
 */
public abstract class CameraController
        extends BaseCamera
        implements AFAEController, FlashController, ZoomController {

    public enum WhiteBalanceMode {
        Off,
        Auto,
        CloudyDaylight,
        Daylight,
        Fluorescent,
        Incandescent,
        Shade,
        Twilight,
        WarmFluorescent
    }

    /**
     * These states are reported through StateListener.onStateChanged as the previous and next
     * state.
     */
    public enum CameraState {
        IdleState,
        OpeningState,
        PreviewState,
        RecordingState,
        CapturingState,
        ClosingState
    }

    /**
     * Receives the EXIF data of a picture requested through takePicture.
     */
    public interface PictureCallback {
        public void onPictureTaken(ExifInterface exif);
    }

    /**
     * Progress comes either as a single value or as a current value out of a maximum.
     */
    public interface ProgressListener {
        void onProgress(long progress);

        void onProgress(long current, long max);
    }

    /**
     * State listener.
     */
    public interface StateListener {
        /**
         * On state changed
         * @param prevState prev state
         * @param nextState next state
         */
        public void onStateChanged(CameraState prevState, CameraState nextState);

        /**
         * Reports a failure with its error code and, when there is one, the exception behind it.
         */
        public void onError(ErrorCode errorCode, Exception e);
    }

    /**
     * Get current camera state.
     * @return {@link CameraState}.
     */
    public abstract CameraState getCameraState();

    public abstract void resumePreview();

    public abstract void stopPreview();

    /**
     * Capture a picture from the camera.
     * @param callback callback to receive the picture's exif info.
     */
    public abstract void takePicture(PictureCallback callback);

    /**
     * Switch camera between front-facing and rear-facing.
     * @param frontFacing `true` for front-facing and `false` for rear-facing.
     */
    public abstract void switchCamera(boolean frontFacing);

    /**
     * 设置预览尺寸
     */
    public abstract void setPreviewSize(CameraSize size);

    /**
     * 获得预览尺寸
     */
    public abstract CameraSize getPreviewSize();

    /**
     * Release the camera capturing device.
     */
    public abstract void release();

}
