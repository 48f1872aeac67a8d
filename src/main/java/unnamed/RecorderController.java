/*
 * Turns a photo request into a preview-frame capture on the media recorder. The returned bitmap is
 * saved as a file, and the outcome goes to the photo callback. Each report is posted through a
 * handler bound to the main looper. The camera controller is only stored here.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.kwai.camerasdk.DaenerysUtils;
import com.kwai.camerasdk.models.CaptureImageMode;
import com.kwai.camerasdk.models.DisplayLayout;
import com.kwai.camerasdk.models.ErrorCode;
import com.kwai.camerasdk.videoCapture.CameraController;

import java.io.File;

/**
 * Ties the media recorder to the camera controller, and captures photos from the preview.
 */
public class RecorderController implements ImageCapturer {
    private final MediaRecorder mediaRecorder;
    private CameraController cameraController;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RecorderController(MediaRecorder mediaRecorder) {
        this.mediaRecorder = mediaRecorder;
    }

    public void setCameraController(CameraController cameraController) {
        this.cameraController = cameraController;
    }

    /**
     * Captures the next preview frame, saves it as a JPEG at path, and reports on the main thread.
     */
    @Override
    public void capturePhoto(final String path, CameraSize size, final PhotoCallback callback) {
        // A null size gives 0 x 0, which capturePreview documents as keeping the frame's own size.
        int width = size != null ? size.getWidth() : 0;
        int height = size != null ? size.getHeight() : 0;
        boolean accepted = mediaRecorder.capturePreview(new BitmapCallback() {
            @Override
            public void onBitmapCaptured(Bitmap bitmap) {
                boolean saved = false;
                if (bitmap != null) {
                    File parent = new File(path).getParentFile();
                    // Missing directories are created first so the save has a place to write.
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    DaenerysUtils.saveBitmap(bitmap, path);
                    // Success is judged by the file being non-empty, since the save call's outcome
                    // is not read; a file that was never written has length 0.
                    saved = new File(path).length() > 0;
                }
                final boolean ok = saved;
                // Posting makes the photo callback run on the main thread, whatever thread
                // delivered the bitmap.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            callback.onSuccess(path);
                        } else {
                            callback.onError(ErrorCode.CAPTURE_IMAGE_FAILED);
                        }
                    }
                });
            }
        }, width, height, DisplayLayout.FIX_WIDTH_HEIGHT, CaptureImageMode.kCaptureLastFrame);
        // When the recorder refuses the request, the error is reported here, also on the main
        // thread.
        if (!accepted) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(ErrorCode.CAPTURE_IMAGE_FAILED);
                }
            });
        }
    }
}
