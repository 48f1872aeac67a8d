/*
 * Describes one media file's thumbnail strip and emits a thumbnail request for each whole second
 * from its start toward its end, all at a fixed width and height.
 */
package unnamed;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class ThumbnailClip {
    private String name;
    private double startTime;
    private double endTime;
    private int width;
    private int height;
    private List<ThumbnailRequest> frames;

    public ThumbnailClip(String name, double start, double end, int width, int height) {
        this.name = name;
        startTime = start;
        endTime = end;
        this.width = width;
        this.height = height;
        frames = new ArrayList<>();
    }

    public Flowable<ThumbnailRequest> loadFrames() {
        // One request per second of the clip, until the subscriber cancels
        return Flowable.create((emitter) -> {
            // Seconds start at the truncated start time and stop before the end, so a clip from 0
            // to 3.5 yields requests at 0, 1, 2 and 3.
            for (int i = (int) startTime; !emitter.isCancelled() && i < endTime; i++) {
                ThumbnailRequest frame = new ThumbnailRequest(name, i, width, height);
                emitter.onNext(frame);
                frames.add(frame);
            }
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER);
    }

    public String getPath() {
        return name;
    }
}
