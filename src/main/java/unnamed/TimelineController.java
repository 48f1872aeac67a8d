/*
 * Edits the project's clip track around one selected clip and keeps the player and the timeline
 * view in step. trackIndex holds the selected clip's id. Most edits pause playback, change the
 * clip through the session's track editor, then ask the timeline view to reselect that id, and
 * some also seek. Media additions are scheduled on the main thread and can be cancelled with
 * cancelLoad.
 */
package unnamed;

import com.renledex.videoeditor.mvpModel.entity.VideoFilter;
import com.renledex.videoeditor.mvpModel.entity.VideoTrackAsset;
import com.renledex.videoeditor.mvpModel.entity.gallery.Media;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class TimelineController extends EditorComponent {
    private CompositeDisposable disposables = new CompositeDisposable();

    public TimelineController(VideoProjectEditor editor) {
        editorSession = editor;
    }

    public void setSelectedId(long id) {
        // The id is stored even when no timeline view is attached.
        trackIndex = id;
        if (timeline != null) {
            timeline.selectClip(trackIndex);
        }
    }

    public void addMedia(List<Media> mediaList, boolean switchClip) {
        pausePlayback();
        disposables.add(Observable.fromCallable(() -> {
            // With switchClip, each media item is added through addTrackAsset, and afterwards the
            // first clip in the project becomes selected.
            if (switchClip) {
                boolean firstAdded = false;
                for (Media media : mediaList) {
                    long newId = editorSession.addTrackAsset(VideoTrackAsset.build(media));
                    if (newId != 0L && !firstAdded) {
                        firstAdded = true;
                    }
                }
            } else {
                // Each new clip is inserted after the one added before it
                long insertedId = 0L;
                for (int i = 0; i < mediaList.size(); i++) {
                    if (insertedId != 0L) {
                        insertedId = editorSession.insertTrackAssetAfter(editorSession.getTrackAsset(insertedId), VideoTrackAsset.build(mediaList.get(i)));
                    } else {
                        // The first insert goes after the selected clip; with A selected and media
                        // x, y, the order becomes A, x, y.
                        insertedId = editorSession.insertTrackAssetAfter(editorSession.getTrackAsset(trackIndex), VideoTrackAsset.build(mediaList.get(i)));
                    }
                }
            }
            return true;
        })
		.subscribeOn(AndroidSchedulers.mainThread())
		.observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<Boolean>) result -> {
            if (switchClip) {
                this.trackIndex = editorSession.getVideoProject().getTrackAssets().get(0).getId();
            } else {
                // The seek lands 0.01 s past the end of the selected clip, which is inside the
                // first inserted clip; a clip starting at 2.0 with duration 3.0 gives 5.01.
                seekTo(editorSession.getTrackStartTime(this.trackIndex) + editorSession.getTrackAsset(this.trackIndex).getClipRange().getDuration() + 0.01D);
            }
            if (timeline != null) {
                timeline.selectClip(trackIndex);
            }
        }));

    }

    public void removeSelected() {
        pausePlayback();
        // At least one clip always remains, and findPreviousId relies on this when it reads the
        // second clip.
        if (editorSession.getVideoProject().getTrackAssets().size() <= 1) {
            return;
        }
        double at = editorSession.getTrackStartTime(trackIndex);
        // The selection moves to the previous clip, or to the next one when the first clip is
        // removed, and the player returns to where the removed clip began.
        long nextId = findPreviousId(trackIndex);
        editorSession.removeTrackAssetById(trackIndex);
        trackIndex = nextId;
        timeline.selectClip(trackIndex);
        seekTo(at);
    }

    public void moveClip(long id, long targetId) {
        pausePlayback();
        editorSession.swapTracks(id, targetId);
        if (timeline != null) {
            timeline.refreshClips();
        }
    }

    private long findPreviousId(long id) {
        ArrayList<VideoTrackAsset> assets = editorSession.getVideoProject().getTrackAssets();
        int index = 0;
        for (int i = 0; i < assets.size(); i++) {
            if (assets.get(i).getId() == id) {
                index = i;
                break;
            }
        }
        // When the id is the first clip or is not found, index stays 0 and the second clip is
        // chosen; in A, B, C, removing A selects B and removing C selects B.
        if (index == 0) {
            return assets.get(1).getId();
        }
        return assets.get(index - 1).getId();
    }

    public void toggleReverse() {
        pausePlayback();
        boolean reverse = !editorSession.getTrackAsset(trackIndex).isReverse();
        editorSession.getTrackEditor(trackIndex).setReverse(reverse);
        timeline.selectClip(trackIndex);
        double at = timeSeconds;
        // The stored timeSeconds, clamped at 0, is sought again after the reversal.
        if (at < 0.0) {
            at = 0.0;
        }
        seekTo(at);
    }

    public void seekToNext() {
        VideoTrackAsset next = editorSession.getTrackEditor(trackIndex).getNext();
        timeline.selectClip(trackIndex);
        // Landing 0.01 s past the next clip's start keeps the seek inside that clip rather than on
        // the boundary.
        seekTo(editorSession.getTrackStartTime(next.getId()) + 0.01D);
    }

    public void splitAt(double value) {
        editorSession.getTrackEditor(trackIndex).splitAt(value);
        timeline.selectClip(trackIndex);
    }

    public void setClipRange(double start, double end) {
        editorSession.getTrackEditor(trackIndex).setClipRange(start, end, true);
        timeline.selectClip(trackIndex);
    }

    public void toggleMute() {
        for (VideoTrackAsset asset : editorSession.getVideoProject().getTrackAssets()) {
            // Each clip is toggled on its own: volume 0 becomes 1, and any other volume, such as
            // 0.5, becomes 0.
            double volume = asset.getVolume() == 0 ? 1D : 0D;
            editorSession.getTrackEditor(asset.getId()).setVolume(volume);
        }
    }

    public void setDuration(double value) {
        editorSession.getTrackEditor(trackIndex).setDuration(value);
        timeline.selectClip(trackIndex);
    }

    public void removeFilter() {
        pausePlayback();
        editorSession.getTrackEditor(trackIndex).setFilter(null);
        timeline.selectClip(trackIndex);
    }

    public void applyFilter(boolean isAsset, boolean allClips, String ids, float strength, int type) {
        pausePlayback();
        // With allClips the filter is set on every clip, otherwise on the selected clip only.
        VideoFilter videoFilter = new VideoFilter(type, ids, strength);
        if (allClips) {
            for (VideoTrackAsset asset : editorSession.getVideoProject().getTrackAssets()) {
                // A new filter object is built for each clip, so clips do not share one instance.
                editorSession.getTrackEditor(asset.getId()).setFilter(new VideoFilter(type, ids, strength));
            }
        } else {
            editorSession.getTrackEditor(trackIndex).setFilter(videoFilter);
        }
        timeline.selectClip(trackIndex);
    }

    public void seekTo(double seconds) {
        editorSession.getController().seek(seconds);
        editorSession.setFocusTime(seconds);
    }

    public void cancelLoad() {
        // Disposing drops additions that have not run yet, together with their selection update.
        disposables.clear();
    }
}
