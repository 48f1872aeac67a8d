package unnamed;

/**
 * Base of the camera controllers: a frame source whose recording state follows the media
 * recorder, which reports to it as its StatsListener.
 */
public abstract class BaseCamera extends MediaSource implements StatsListener {

    public abstract boolean startRecording();

    public abstract void stopRecording();

    public abstract boolean isRecording();

    public abstract void onConfigChanged();

    public abstract void reset();

    @Override
    public boolean onStartRecording() {
        return startRecording();
    }

    @Override
    public void onStopRecording() {
        stopRecording();
    }

    @Override
    public void onCapturePreview() {
    }

    @Override
    public void onCapturePreviewFinished() {
    }
}
