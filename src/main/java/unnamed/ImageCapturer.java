package unnamed;

import com.kwai.camerasdk.models.ErrorCode;

/**
 * Takes a still picture from the camera preview and writes it as a JPEG file.
 */
public interface ImageCapturer {

    interface PhotoCallback {
        void onSuccess(String savedPath);

        void onError(ErrorCode errorCode);
    }

    /** size is the picture size wanted; null keeps the preview frame's size. */
    void capturePhoto(String path, CameraSize size, PhotoCallback callback);
}
