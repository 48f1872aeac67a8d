package unnamed;

/**
 * Receives the frames a MediaSource publishes (video frames from the camera, audio frames from
 * the microphone).
 */
public interface MediaSink {
    void onMediaFrame(BaseVideoFrame frame);
}
