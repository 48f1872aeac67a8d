package unnamed;

import com.renledex.videoeditor.mvpModel.entity.VideoAudioAsset;
import com.renledex.videoeditor.mvpModel.entity.VideoTrackAsset;

/**
 * Audio-asset operations of the sound screens (VideoEditorSoundActivity, AudioEditActivity) on one
 * project editor. Every change is written to the editor and then passed on to the listener, which
 * keeps the time axis in step. The cut and record screen hands its result back through
 * onSoundSelected.
 */
public class SoundEditorCallback {
    public VideoProjectEditor projectEditor;
    private AudioEditorPresenter listener;
    /**
     * Asset handed to the cut screen by detachAsset; the next onSoundSelected replaces it.
     */
    private VideoAudioAsset detachedAsset;

    public SoundEditorCallback(VideoProjectEditor projectEditor) {
        this.projectEditor = projectEditor;
    }

    public void setListener(AudioEditorPresenter listener) {
        this.listener = listener;
    }

    /**
     * Turns noise reduction of the asset's audio filter on, or off again on a second call.
     */
    public void applyEffect(VideoAudioAsset asset) {
        asset.getAudioFilter().enableDenoise = !asset.getAudioFilter().enableDenoise;
        onAudioChanged(asset);
    }

    /**
     * Marks the asset as the one being cut. It stays in the project until the cut result arrives,
     * so leaving the cut screen without a result keeps it unchanged (the next new asset of another
     * file is simply added).
     */
    public void detachAsset(VideoAudioAsset asset) {
        detachedAsset = asset;
    }

    public void removeAsset(VideoAudioAsset asset) {
        projectEditor.removeAudioAssetById(asset.getId());
        if (listener != null) listener.onAssetRemoved(asset);
    }

    /**
     * Adds a new audio asset (effect, recording, music). The listener places it at the playhead
     * first. A cut of the file of the asset detached for cutting replaces that asset and takes its
     * type and volume.
     */
    public void onSoundSelected(VideoAudioAsset asset) {
        VideoAudioAsset oldAsset = detachedAsset;
        detachedAsset = null;
        if (oldAsset != null && oldAsset.getPath() != null && oldAsset.getPath().equals(asset.getPath())) {
            asset.setType(oldAsset.getType());
            asset.setVolume(oldAsset.getVolume());
            removeAsset(oldAsset);
            if (listener != null) listener.onAssetReplaced(oldAsset, asset);
        } else if (listener != null) {
            listener.addAudioAsset(asset);
        }
        projectEditor.addAudioAsset(asset);
    }

    public void onAudioChanged(VideoAudioAsset asset) {
        projectEditor.touchAudioAsset(asset);
        if (listener != null) listener.onAssetChanged(asset);
    }

    public void onAudioVolumeChanged(VideoAudioAsset asset) {
        onAudioChanged(asset);
    }

    public void onAudioAssetEdited(VideoAudioAsset asset) {
        onAudioChanged(asset);
    }

    /**
     * Sets the volume of every video clip (the original sound), e.g. 0.5 for half.
     */
    public void setVideoVolume(double volume) {
        for (VideoTrackAsset trackAsset : projectEditor.getVideoProject().getTrackAssets()) {
            trackAsset.setVolume(volume);
            projectEditor.touchTrackAsset(trackAsset);
        }
    }
}
