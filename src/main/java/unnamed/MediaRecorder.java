package unnamed;

import com.kwai.camerasdk.models.CaptureImageMode;
import com.kwai.camerasdk.models.DisplayLayout;

/**
 * Records the frames of the camera engine to a file and captures single preview frames.
 */
public interface MediaRecorder {
    void setStatesListener(StatsListener statsListener);

    /**
     * Starts writing to path. Returns true when recording started; progress and the end are
     * reported to callback.
     */
    boolean startRecording(String path, float speed, int timeout, boolean discardEnabled,
                           MediaRecorderListener callback);

    /** Ends the recording; discard drops the last segment. */
    void stopRecording(boolean discard);

    /** Captures the next preview frame as a bitmap of width x height (0 x 0 keeps its size). */
    boolean capturePreview(BitmapCallback callback, int width, int height,
                           DisplayLayout displayLayout, CaptureImageMode captureMode);
}
