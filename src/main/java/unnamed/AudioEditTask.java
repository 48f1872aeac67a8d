/*
 * Holds the state of one audio editing session: a new project with a random id, a preview
 * controller with no view yet, and a muted placeholder track built from an image that spans the
 * default maximum duration. The launch methods open the audio screens, and the editor, clip holder
 * and audio asset are kept here behind getters and setters. Before export, syncTrackRange
 * stretches the placeholder track over the combined span of all audio assets, so the video part
 * lasts as long as the audio. onFinish releases the editor.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.peldevo.video.editsdk.EditorSdk2Utils;
import com.peldevo.video.editsdk.PreviewTextureView;
import com.renledex.audio.AudioEditActivity;
import com.renledex.audio.AudioExportActivity;
import com.renledex.audio.AudioListActivity;
import com.renledex.audio.trim.AudioCutRecordActivity;
import com.renledex.videoeditor.mvpModel.entity.TimeRange;
import com.renledex.videoeditor.mvpModel.entity.VideoAudioAsset;
import com.renledex.videoeditor.mvpModel.entity.VideoProject;
import com.renledex.videoeditor.mvpModel.entity.VideoProjectState;
import com.renledex.videoeditor.mvpModel.entity.VideoTrackAsset;
import com.renledex.videoeditor.mvpModel.entity.gallery.Media;

import java.util.List;

/**
 * 音频编辑/增强 任务
 */
public class AudioEditTask implements CallbackManager.Callback {
    private VideoProjectEditor videoProjectEditor;
    private Media media;
    private VideoTrackAsset trackAsset;
    private PreviewController mPreviewController;
    private VideoAudioAsset audioAsset;
    private SoundEditorCallback clipHolder;

    /**
     * Commits the project first and then adds the placeholder as a track; volume 0.0 mutes it so
     * only the audio assets are heard.
     */
    private void rebuildTrack() {
        this.videoProjectEditor.commitProject();
        this.trackAsset = VideoTrackAsset.build(media);
        this.trackAsset.setVolume(0.0d);
        this.videoProjectEditor.addTrackAsset(this.trackAsset);
    }

    public void setPreviewView(PreviewTextureView previewView) {
        this.mPreviewController.attachView(previewView);
    }

    public VideoProjectEditor getEditor() {
        return this.videoProjectEditor;
    }

    /**
     * Stretches the track over the audio span before the export screen opens, so the export starts
     * from the updated ranges.
     */
    public void startExport(Activity activity) {
        syncTrackRange();
        AudioExportActivity.start(activity, 1);
    }

    public AudioEditTask() {
        // 创建静音的占位素材
        String blankPath = EditorStorage.getMusicIconPath();
        // 默认长度
        media = new Media(blankPath, EditorDimens.maxDurationMs, 0L, Media.TYPE_IMAGE);
        VideoProject videoProject = new VideoProject();
        videoProject.setId(EditorSdk2Utils.getRandomID());
        videoProject.setState(VideoProjectState.STATE_CREATE);
        // The controller starts without a view; setPreviewView attaches one later.
        this.mPreviewController = PreviewController.create((PreviewTextureView) null);
        this.videoProjectEditor = new VideoProjectEditor(this.mPreviewController, videoProject);
        rebuildTrack();
    }

    /**
     * Takes the smallest start and the largest end over every audio asset's display range, e.g.
     * ranges 2–5 and 1–4 give 1–5, and sets both the clip and display range of the track to it.
     * The first asset is read directly, so the project must hold at least one audio asset.
     */
    private void syncTrackRange() {
        List<VideoAudioAsset> videoAudioAssets = this.videoProjectEditor.getVideoProject().getAudioAssets();
        TimeRange displayRange = videoAudioAssets.get(0).getDisplayRange();
        double earliestStart = displayRange.getStartTime();
        double latestEnd = displayRange.getEndTime();
        for (VideoAudioAsset videoAudioAsset : videoAudioAssets) {
            TimeRange assetRange = videoAudioAsset.getDisplayRange();
            double start = assetRange.getStartTime();
            double end = assetRange.getEndTime();
            if (start < earliestStart) {
                earliestStart = start;
            }
            if (end > latestEnd) {
                latestEnd = end;
            }
        }
        this.trackAsset.setClipRange(new TimeRange(earliestStart, latestEnd));
        this.trackAsset.setDisplayRange(new TimeRange(earliestStart, latestEnd));
        // The editor is told about the track only after both ranges are set.
        this.videoProjectEditor.touchTrackAsset(this.trackAsset);
    }

    /**
     * 音频编辑/增强
     */
    public void startAudioEdit(Activity activity) {
        Intent main = new Intent(activity, AudioEditActivity.class);
        activity.startActivity(main);
    }

    public SoundEditorCallback getClipHolder() {
        return clipHolder;
    }

    public void setClipHolder(SoundEditorCallback clipHolder) {
        this.clipHolder = clipHolder;
    }

    /**
     * 打开音频列表
     */
    public void openAudioList(Activity activity) {
        AudioListActivity.launch(activity, 7);
    }

    /**
     * 录制音频并剪切
     */
    public void openAudioCut(Activity activity) {
        AudioCutRecordActivity.start(activity, 1);
    }

    @Override
    public void onFinish() {
        // Runs when CallbackManager replaces or clears this task.
        this.videoProjectEditor.release();
    }

    public VideoAudioAsset getAudioAsset() {
        return audioAsset;
    }

    public void setAudioAsset(VideoAudioAsset audioAsset) {
        this.audioAsset = audioAsset;
    }


}
