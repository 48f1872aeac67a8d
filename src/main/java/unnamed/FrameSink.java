package unnamed;

/**
 * Marker for an object that takes rendered frames from the camera engine.
 */
public interface FrameSink {
}
