package unnamed;

/**
 * Common base of the frames that travel from a MediaSource to its sinks.
 */
public abstract class BaseVideoFrame {
    /** 0 for a video frame, 1 for an audio frame. */
    public abstract int mediaType();
}
