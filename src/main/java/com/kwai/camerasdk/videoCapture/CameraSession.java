/*
 * Describes one capture session as the controller uses it. A session is created asynchronously and
 * reports success, failure or progress through SessionListener. Each frame is delivered together
 * with the session that produced it, so a listener can ignore frames from a session that has been
 * replaced. Zoom, flash and AF/AE settings go through non-null sub-controllers, and the size and
 * zoom getters describe what the session supports.
 */
package com.kwai.camerasdk.videoCapture;

import android.support.annotation.NonNull;

import com.kwai.camerasdk.models.ErrorCode;
import com.kwai.camerasdk.video.VideoFrame;
import com.kwai.camerasdk.videoCapture.cameras.AFAEController;
import com.kwai.camerasdk.videoCapture.cameras.FlashController;

import unnamed.CameraSize;
import unnamed.ZoomController;

public interface CameraSession {

    public enum Modes {
        PICPREVIEW,
        VIDEOPREVIEW
    }

    public enum FailureType {
        ERROR,
        DISCONNECTED
    }

    public interface SessionListener {

        public abstract void onSessionCreated(@NonNull CameraSession session);

        public abstract void onSessionFailed(@NonNull FailureType errorType, ErrorCode errorCode, Exception e);

        void onProgress(long progress);

        void onProgress(long current, long max);
    }

    public interface VideoFrameListener {

        public abstract void onVideoFrame(@NonNull CameraSession session, @NonNull VideoFrame videoFrame);
    }

    void takePicture(CameraController.PictureCallback callback);

    /**
     * 设置预览尺寸
     */
    void setPreviewSize(CameraSize size);

    /**
     * The controller sets its reference to null right after calling this.
     */
    void close();

    @NonNull
    ZoomController getZoomController();

    @NonNull
    FlashController getFlashController();

    @NonNull
    AFAEController getAutoFocusController();

    CameraSize getVideoSize();

    CameraSize getPictureSize();

    CameraSize getPreviewSize();

    CameraSize[] getSupportedPreviewSizes();

    CameraSize[] getSupportedPictureSizes();

    CameraSize[] getSupportedVideoSizes();

    float getMinZoom();

    float getMaxZoom();

    int getZoomLevel();

}
