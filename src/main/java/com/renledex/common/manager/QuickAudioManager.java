/*
 * Keeps one quick audio editing session. The constructor builds a new project whose only video
 * track is a muted image of the music icon lasting EditorDimens.maxDurationMs, and
 * setVideoAudioAsset then adds the audio that the tools work on. setAudioRange and
 * applySoundChange edit that audio and pass it back to the editor, and exportAudio first copies
 * the audio's range onto the image track. operationType picks the branch taken in openEditor,
 * openList, exportAudio and saveRing. setVideoAudioAsset must run before any method that reads
 * videoAudioAsset, and onFinish releases the editor.
 */
package com.renledex.common.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.peldevo.video.editsdk.EditorSdk2Utils;
import com.peldevo.video.editsdk.PreviewTextureView;
import com.renledex.audio.AudioExportActivity;
import com.renledex.audio.AudioListActivity;
import com.renledex.audio.AudioSpeedExportActivity;
import com.renledex.audio.RecordExportActivity;
import com.renledex.audio.quick.QuickAudioChangeActivity;
import com.renledex.audio.quick.QuickAudioRingActivity;
import com.renledex.audio.quick.QuickAudioSpeedActivity;
import com.renledex.audio.quick.QuickAudioTrimActivity;
import com.renledex.audio.trim.AudioCutRecordActivity;
import com.renledex.common.TextRecyclerAdapter;
import com.renledex.convert.audio.CovertMedia;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.SoundChangeData;
import com.renledex.videoeditor.mvpModel.entity.TimeRange;
import com.renledex.videoeditor.mvpModel.entity.VideoAudioAsset;
import com.renledex.videoeditor.mvpModel.entity.VideoProject;
import com.renledex.videoeditor.mvpModel.entity.VideoProjectState;
import com.renledex.videoeditor.mvpModel.entity.VideoTrackAsset;
import com.renledex.videoeditor.mvpModel.entity.gallery.Media;

import java.io.Serializable;

import unnamed.CallbackManager;
import unnamed.EditorDimens;
import unnamed.EditorStorage;
import unnamed.PreviewController;
import unnamed.RingtoneSaver;
import unnamed.ToastHelper;
import unnamed.VideoProjectEditor;

/**
 * 音频快捷编辑管理
 */
public class QuickAudioManager implements CallbackManager.Callback, Serializable {

    /**
     * Created without a view, so nothing is shown until setPreviewView attaches one.
     */
    private PreviewController mVideoPlayer;
    private VideoProjectEditor mVideoEditor;
    private Media inMedia;
    /**
     * Muted track built from inMedia; syncTrackRange resizes it to the audio's display range
     * before export.
     */
    private VideoTrackAsset mVideoTrackAsset;

    /**
     * Only the values 1 to 5 have their own branches; any other value reaches the default case of
     * openEditor and no case of openList.
     */
    private int operationType;
    private String outPath;
    /**
     * Set by exportRecord and returned by getRecordAsset.
     */
    private VideoAudioAsset recordAsset;
    /**
     * Null until setVideoAudioAsset runs; setAudioRange, applySoundChange and exportAudio
     * dereference it.
     */
    private VideoAudioAsset videoAudioAsset;
    /**
     * Stored and returned only; nothing in this class applies it to an asset.
     */
    private double speed = 1;
    // 铃声类型
    private TextRecyclerAdapter.MenuItem2 ringType;

    public QuickAudioManager() {
        String videoPath = EditorStorage.getMusicIconPath();
        inMedia = new Media(videoPath, EditorDimens.maxDurationMs, 0, Media.TYPE_IMAGE);
        VideoProject videoProject = new VideoProject();
        videoProject.setId(EditorSdk2Utils.getRandomID());
        videoProject.setState(VideoProjectState.STATE_CREATE);
        mVideoPlayer = PreviewController.create(null);
        mVideoEditor = new VideoProjectEditor(mVideoPlayer, videoProject);
        initTrack();
    }

    /**
     * The project is committed before the image track is added, and the track's volume is set to 0
     * so the image track itself adds no sound to the mix.
     */
    private void initTrack() {
        mVideoEditor.commitProject();
        mVideoTrackAsset = VideoTrackAsset.build(inMedia);
        mVideoTrackAsset.setVolume(0);
        mVideoEditor.addTrackAsset(mVideoTrackAsset);
    }

    public void setPreviewView(PreviewTextureView previewView) {
        mVideoPlayer.attachView(previewView);
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    /**
     * Acts only when operationType is 4, and needs setRingType to have run first, because
     * ringType.value and ringType.text are read with no null check.
     */
    public void saveRing(Context context, CovertMedia audio) {
        if (operationType == 4) {
            RingtoneSaver.setRingtone(context, audio, ringType.value);
            ToastHelper.makeText(context, context.getResources().getString(R.string.save_success_ring, ringType.text), Toast.LENGTH_LONG)
                    .show();
        }
    }

    public VideoProjectEditor getVideoEditor() {
        return mVideoEditor;
    }

    /**
     * Resizes the image track before launching export; operation 5 opens the speed export screen,
     * and every other type opens AudioExportActivity with the argument 2.
     */
    public void exportAudio(Activity activity) {
        syncTrackRange();
        if (operationType == 5) {
            AudioSpeedExportActivity.start(activity);
        } else {
            AudioExportActivity.start(activity, 2);
        }
    }

    /**
     * Stores the asset where getRecordAsset returns it, then opens the record export screen.
     */
    public void exportRecord(Activity activity, VideoAudioAsset videoAudioAsset) {
        this.recordAsset = videoAudioAsset;
        RecordExportActivity.start(activity);
    }

    public VideoAudioAsset getRecordAsset() {
        return recordAsset;
    }

    /**
     * The asset is changed in place and then passed to touchAudioAsset, so the editor is handed
     * the updated asset.
     */
    public void applySoundChange(SoundChangeData soundChangeData) {
        videoAudioAsset.setSoundChangeData(soundChangeData);
        mVideoEditor.touchAudioAsset(videoAudioAsset);
    }

    /**
     * Copies the audio's display range into both ranges of the image track; for example, an audio
     * display range of 2.0 to 7.5 gives the track a clip range and a display range of 2.0 to 7.5,
     * replacing the initial full maxDurationMs length.
     */
    private void syncTrackRange() {
        TimeRange displayRange = videoAudioAsset.getDisplayRange();
        double start = displayRange.getStartTime();
        double end = displayRange.getEndTime();
        // Each setter gets its own TimeRange, so the clip range and display range are never the
        // same object.
        mVideoTrackAsset.setClipRange(new TimeRange(start, end));
        mVideoTrackAsset.setDisplayRange(new TimeRange(start, end));
        mVideoEditor.touchTrackAsset(mVideoTrackAsset);
    }

    /**
     * Gives the audio the same clip and display range, so start 3 and end 10 set both to 3 to 10;
     * start and end are not checked against each other.
     */
    public void setAudioRange(double start, double end) {
        videoAudioAsset.setClipRange(new TimeRange(start, end));
        videoAudioAsset.setDisplayRange(new TimeRange(start, end));
        mVideoEditor.touchAudioAsset(videoAudioAsset);
    }

    public void setRingType(TextRecyclerAdapter.MenuItem2 ringType) {
        this.ringType = ringType;
    }


    /**
     * Type 3 opens the cut record screen with argument 5 and returns early, so it never reaches
     * the switch; types 1, 2, 4 and 5 open their quick screens, any other value opens the trim
     * screen, and the calling activity is finished on both paths.
     */
    public void openEditor(Activity activity) {
        Intent intent;
        if (operationType == 3) {
            AudioCutRecordActivity.start(activity, 5);
            activity.finish();
            return;
        }
        switch (operationType) {
            case 1: {
                intent = new Intent(activity, QuickAudioTrimActivity.class);
                break;
            }
            case 2: {
                intent = new Intent(activity, QuickAudioChangeActivity.class);
                break;
            }
            case 5: {
                intent = new Intent(activity, QuickAudioSpeedActivity.class);
                break;
            }
            case 4: {
                intent = new Intent(activity, QuickAudioRingActivity.class);
                break;
            }
            default: {
                intent = new Intent(activity, QuickAudioTrimActivity.class);
                break;
            }
        }
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Types 1, 2, 5 and 4 open the audio list with the arguments 3, 4, 2 and 5, and type 3 opens
     * the cut record screen; other values do nothing, and unlike openEditor the caller is not
     * finished.
     */
    public void openList(Activity activity) {
        switch (operationType) {
            case 1: {
                AudioListActivity.launch(activity, 3);
                break;
            }
            case 2: {
                AudioListActivity.launch(activity, 4);
                break;
            }
            case 5: {
                AudioListActivity.launch(activity, 2);
                break;
            }
            case 4: {
                AudioListActivity.launch(activity, 5);
                break;
            }
            case 3: {
                AudioCutRecordActivity.start(activity, 5);
                break;
            }
        }
    }

    public VideoAudioAsset getVideoAudioAsset() {
        return videoAudioAsset;
    }

    /**
     * Each call adds the asset to the editor again, while the field keeps only the latest one.
     */
    public void setVideoAudioAsset(VideoAudioAsset videoAudioAsset) {
        this.videoAudioAsset = videoAudioAsset;
        mVideoEditor.addAudioAsset(videoAudioAsset);
    }

    /**
     * Releases the editor when the callback finishes; release() below does nothing.
     */
    @Override
    public void onFinish() {
        mVideoEditor.release();
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void release() {

    }
}
