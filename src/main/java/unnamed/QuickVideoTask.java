package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.peldevo.video.editsdk.EditorSdk2Utils;
import com.peldevo.video.editsdk.PreviewTextureView;
import com.renledex.common.TextRecyclerAdapter;
import com.renledex.videoeditor.activity.PhotoPickActivity;
import com.renledex.videoeditor.activity.ProVidoeExportActivity;
import com.renledex.videoeditor.activity.quick.QuickVideoReverseActivity;
import com.renledex.videoeditor.activity.quick.QuickVideoRotationActivity;
import com.renledex.videoeditor.activity.quick.QuickVideoSpeedActivity;
import com.renledex.videoeditor.activity.quick.QuickVideoTrimActivity;
import com.renledex.videoeditor.activity.quick.QuickVideoZipActivity;
import com.renledex.videoeditor.mvpModel.entity.TimeRange;
import com.renledex.videoeditor.mvpModel.entity.VideoProject;
import com.renledex.videoeditor.mvpModel.entity.VideoProjectState;
import com.renledex.videoeditor.mvpModel.entity.VideoTrackAsset;
import com.renledex.videoeditor.mvpModel.entity.gallery.Media;

/**
 * 快速视频编辑任务 (registered under "quickVideoKey"): one picked video, one of the quick screens
 * chosen by the menu id, then the export screen (ProVidoeExportActivity type 2).
 * Mode (quick-video menu id): 1 trim, 2 speed, 3 reverse, 4 rotation, 5 zip; -1 means no mode.
 */
public class QuickVideoTask implements CallbackManager.Callback {

    private PreviewController mPreviewController;
    private VideoProjectEditor videoProjectEditor;
    private VideoProject videoProject;
    private Media media;
    private VideoTrackAsset trackAsset;
    private int mode = -1;

    public QuickVideoTask() {
        this.videoProject = new VideoProject();
        this.videoProject.setId(EditorSdk2Utils.getRandomID());
        this.videoProject.setState(VideoProjectState.STATE_CREATE);
        this.mPreviewController = PreviewController.create((PreviewTextureView) null);
        this.videoProjectEditor = new VideoProjectEditor(this.mPreviewController, this.videoProject);
    }

    /**
     * One-file preview of path on view (used by MainPreviewActivity to play a result).
     */
    public static PreviewController createPreview(String path, PreviewTextureView view) {
        return PreviewControllerFactory.create(path, view);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public Media getMedia() {
        return media;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    /**
     * Opens the picker for one video; it calls back startQuickVideo (target 2).
     */
    public void startQuickConvert(Activity activity) {
        PhotoPickActivity.PickParams config = PhotoPickActivity.PickParams.createDefault();
        config.setTarget(2);
        PhotoPickActivity.start(activity, 0, config);
    }

    /**
     * Opens the quick screen of the mode; the picker is finished.
     */
    public void startQuickVideo(Activity activity) {
        Class<?> screen;
        switch (mode) {
            case 2:
                screen = QuickVideoSpeedActivity.class;
                break;
            case 3:
                screen = QuickVideoReverseActivity.class;
                break;
            case 4:
                screen = QuickVideoRotationActivity.class;
                break;
            case 5:
                screen = QuickVideoZipActivity.class;
                break;
            default:
                screen = QuickVideoTrimActivity.class;
                break;
        }
        activity.startActivity(new Intent(activity, screen));
        activity.finish();
    }

    public VideoProjectEditor getEditor() {
        return this.videoProjectEditor;
    }

    public VideoProjectEditor getProjectEditor() {
        return this.videoProjectEditor;
    }

    /**
     * Builds the one track from the picked media (a fresh track each time a quick screen opens).
     */
    public void prepare() {
        if (this.trackAsset != null) {
            this.videoProjectEditor.removeTrackAssetById(this.trackAsset.getId());
        }
        this.videoProjectEditor.commitProject();
        this.trackAsset = VideoTrackAsset.build(media);
        this.videoProjectEditor.addTrackAsset(this.trackAsset);
    }

    public void attachView(PreviewTextureView view) {
        this.mPreviewController.attachView(view);
    }

    public void setTrimRange(double startTime, double endTime) {
        this.trackAsset.setClipRange(new TimeRange(startTime, endTime));
        this.trackAsset.setDisplayRange(new TimeRange(0, endTime - startTime));
        this.videoProjectEditor.touchTrackAsset(this.trackAsset);
    }

    public void setSpeed(double speed) {
        this.trackAsset.setSpeed(speed);
        this.videoProjectEditor.touchTrackAsset(this.trackAsset);
    }

    public void setReverse(boolean reverse) {
        this.trackAsset.setReverse(reverse);
        this.videoProjectEditor.touchTrackAsset(this.trackAsset);
    }

    /**
     * @param rotation option value 1..4 (90°..360°)
     */
    public void setRotation(int rotation) {
        this.trackAsset.setRotation(TextRecyclerAdapter.MenuItem2.toDegrees(rotation));
        this.videoProjectEditor.touchTrackAsset(this.trackAsset);
    }

    /**
     * @param size crop ratio type: 0 origin, 1 1:1, 2 16:9, 3 9:16
     */
    public void setSize(int size) {
        this.videoProjectEditor.setResolutionType(size);
    }

    /**
     * Width limit for the zip options: the long side of the picked video, so only smaller
     * resolutions are offered (no limit when the size is unknown).
     */
    public int getZipMode() {
        int side = media == null ? 0 : Math.max(media.getWidth(), media.getHeight());
        return side > 0 ? side : Integer.MAX_VALUE;
    }

    /**
     * @param zipMode resolution level 1..5 (240P..1080P) of the export
     */
    public void setZipMode(int zipMode) {
        this.videoProject.setExportWidthType(zipMode);
    }

    /**
     * Commits the edits and opens the export screen, which reads getEditor().
     */
    public void commit(Activity activity) {
        this.videoProjectEditor.commitProject();
        ProVidoeExportActivity.start(activity, 2);
    }

    /**
     * Back to no mode once a quick screen is left; the editor lives on for the export screen.
     */
    public void release() {
        this.mode = -1;
    }

    @Override
    public void onFinish() {
        videoProjectEditor.release();
    }
}
