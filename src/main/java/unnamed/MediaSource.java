package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Produces frames and hands each one to every sink added, in the order they were added.
 */
public abstract class MediaSource {
    private final CopyOnWriteArrayList<MediaSink> sinks = new CopyOnWriteArrayList<>();

    /** Adding the same sink twice keeps one entry. */
    public void addSink(MediaSink sink) {
        if (sink != null) {
            sinks.addIfAbsent(sink);
        }
    }

    public void publishMediaFrame(BaseVideoFrame frame) {
        for (MediaSink sink : sinks) {
            sink.onMediaFrame(frame);
        }
    }
}
