/*
 * Holds a cover image's path, label, duration and subtitle list. toTrackAsset turns the path into
 * an image track asset marked as a cover, with speed, volume and duration of 1 and a clip range
 * from 0 to that duration.
 */
package unnamed;

import com.renledex.videoeditor.mvpModel.entity.TimeRange;
import com.renledex.videoeditor.mvpModel.entity.VideoSubtitleAsset;
import com.renledex.videoeditor.mvpModel.entity.VideoTrackAsset;

import java.util.ArrayList;
import java.util.List;

public class CoverTrackData {
    private String path;
    private String label;
    private double duration;
    private List<VideoSubtitleAsset> subtitles = new ArrayList<>();

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public VideoTrackAsset toTrackAsset() {
        VideoTrackAsset trackAsset = VideoTrackAsset.newInstance();
        trackAsset.setType(VideoTrackAsset.TYPE_IMAGE);
        trackAsset.setSpeed(1);
        trackAsset.setVolume(1);
        trackAsset.setDuration(1);
        TimeRange clipRange = new TimeRange(0, trackAsset.getDuration());
        trackAsset.setCover(true);
        trackAsset.setClipRange(clipRange);
        trackAsset.setPath(getPath());
        return trackAsset;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Returns the field itself, so callers add subtitles to this object's list directly.
     */
    public List<VideoSubtitleAsset> getSubtitles() {
        return subtitles;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
