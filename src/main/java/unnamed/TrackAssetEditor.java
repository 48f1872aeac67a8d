/*
 * Edits one clip of a video project through the VideoProjectEditor that owns it. Each change is
 * made on the clip and then reported to the editor: through touchTrackAsset for simple property
 * changes, and through updateTrackAsset for a new clip range. Splitting and duplicating first
 * commit the project, then insert a clone right after the clip and return the instance the editor
 * holds under the new id.
 */
package unnamed;

import com.renledex.videoeditor.mvpModel.entity.TimeRange;
import com.renledex.videoeditor.mvpModel.entity.VideoFilter;
import com.renledex.videoeditor.mvpModel.entity.VideoTrackAsset;

public class TrackAssetEditor {

    private final VideoProjectEditor timeline;
    private final VideoTrackAsset asset;

    TrackAssetEditor(VideoProjectEditor timeline, VideoTrackAsset asset) {
        this.timeline = timeline;
        this.asset = asset;
    }

    public void setVolume(double volume) {
        asset.setVolume(volume);
        timeline.touchTrackAsset(asset);
    }

    public void setDuration(double duration) {
        asset.setDuration(duration);
        timeline.touchTrackAsset(asset);
    }

    // Splits the asset at offset and returns the new right part, or null if offset is not strictly inside the clip range
    public VideoTrackAsset splitAt(double offset) {
        // The endpoints are excluded explicitly, so a split at the very start or the very end of
        // the clip returns null.
        if (asset.getClipRange().contain(offset)
                && offset != asset.getClipRange().getStartTime()
                && offset != asset.getClipRange().getEndTime()) {
            timeline.commitProject();

            VideoTrackAsset right = (VideoTrackAsset) asset.cloneObject();

            TimeRange old = asset.getClipRange();
            asset.setDuration(offset - old.getStartTime());
            // The old end time is read here before it is changed below. For a range of 2 to 10
            // split at 5, the left part gets duration 3 with range 2 to 5, and the right part gets
            // duration 5 with range 5 to 10.
            right.setDuration(old.getEndTime() - offset);

            old.setEndTime(offset);
            asset.setFixClipRange(new TimeRange(old.getStartTime(), old.getEndTime()));
            TimeRange range = right.getClipRange();
            range.setStartTime(offset);
            right.setFixClipRange(new TimeRange(range.getStartTime(), range.getEndTime()));

            long newRightId = timeline.insertTrackAssetAfter(asset, right);

            // Returns the editor's instance for the new id rather than the local clone.
            return timeline.getTrackAsset(newRightId);
        } else
            return null;
    }

    //复制一份出来
    public VideoTrackAsset duplicate() {
        timeline.commitProject();
        VideoTrackAsset right = (VideoTrackAsset) asset.cloneObject();
        long rightId = timeline.insertTrackAssetAfter(asset, right);
        return timeline.getTrackAsset(rightId);
    }

    /**
     * The clip after this one in the project, or this clip itself when it is the last.
     */
    public VideoTrackAsset getNext() {
        java.util.List<VideoTrackAsset> assets = timeline.getVideoProject().getTrackAssets();
        // The loop stops one short of the end, so the last clip, or a clip that is not in the
        // list, yields this clip itself.
        for (int i = 0; i + 1 < assets.size(); i++) {
            if (assets.get(i).getId() == asset.getId()) {
                return assets.get(i + 1);
            }
        }
        return asset;
    }

    public void setReverse(boolean select) {
        asset.setReverse(select);
        timeline.touchTrackAsset(asset);
    }

    public void setFilter(VideoFilter filter) {
        asset.setFilter(filter);
        timeline.touchTrackAsset(asset);
    }

    public void setClipRange(double start, double end, boolean effectsToo) {
        asset.setClipRange(new TimeRange(start, end));
        // Unlike the other setters, this one lets the caller choose through effectsToo whether the
        // editor also updates effects tied to the clip.
        timeline.updateTrackAsset(asset, effectsToo);
    }

}
