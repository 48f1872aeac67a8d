package unnamed;

/**
 * Told by the media recorder when recording starts and stops and when a preview frame is
 * captured, so the camera can follow (for example move into and out of its recording state).
 */
public interface StatsListener {
    /** Returns false to refuse the recording. */
    boolean onStartRecording();

    void onStopRecording();

    void onCapturePreview();

    void onCapturePreviewFinished();
}
