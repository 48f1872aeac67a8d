package unnamed;

/**
 * A camera that publishes its frames to the sinks attached to it.
 */
public interface CameraControl {
    void publishMediaFrame(BaseVideoFrame frame);
}
