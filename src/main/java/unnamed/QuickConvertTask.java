/*
 * Drives the quick conversion features from one integer mode. startSelectedMode opens the picker
 * or screen for the mode: mode 1 and 3 open the picker with different targets, mode 2 starts a
 * ScreenRecordTask, mode 4 opens ShortVideoUrlInputActivity, and mode 3 also creates the export
 * parameters that exportGif and exportWithName later fill in. Once a media is chosen and set,
 * prepare commits the project and adds it as a track, and setTrimRange narrows that track.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.peldevo.video.editsdk.EditorSdk2Utils;
import com.peldevo.video.editsdk.PreviewTextureView;
import com.renledex.audio.AudioExportActivity;
import com.renledex.convert.GifExportActivity;
import com.renledex.convert.QuickVideoToAudioActivity;
import com.renledex.convert.QuickVideoToGifActivity;
import com.renledex.shortvideo.ShortVideoUrlInputActivity;
import com.renledex.videoeditor.activity.PhotoPickActivity;
import com.renledex.videoeditor.mvpModel.entity.TimeRange;
import com.renledex.videoeditor.mvpModel.entity.VideoProject;
import com.renledex.videoeditor.mvpModel.entity.VideoProjectState;
import com.renledex.videoeditor.mvpModel.entity.VideoTrackAsset;
import com.renledex.videoeditor.mvpModel.entity.gallery.Media;

/**
 * 快速转换任务
 */
public class QuickConvertTask implements CallbackManager.Callback {

    private VideoProjectEditor videoProjectEditor;
    private VideoProject videoProject;
    private Media media;
    private VideoTrackAsset trackAsset;
    private ExportTask.ExportParams exportVideo;
    /**
     * -1 means no mode is chosen; onExit returns to it.
     */
    private int mode = -1;
    private PreviewController mPreviewController;

    public QuickConvertTask() {
        this.videoProject = new VideoProject();
        this.videoProject.setId(EditorSdk2Utils.getRandomID());
        this.videoProject.setState(VideoProjectState.STATE_CREATE);
        this.mPreviewController = PreviewController.create((PreviewTextureView) null);
        // The constructor neither commits nor adds a track. media must be set and prepare
        // called before setTrimRange, which otherwise meets a null trackAsset.
        this.videoProjectEditor = new VideoProjectEditor(this.mPreviewController, this.videoProject);
    }

    /**
     * Commits before adding the track, the same order as AudioEditTask.rebuildTrack; media must be
     * set first since the track is built from it.
     */
    public void prepare() {
        this.videoProjectEditor.commitProject();
        this.trackAsset = VideoTrackAsset.build(media);
        this.videoProjectEditor.addTrackAsset(this.trackAsset);
    }

    public void attachPreview(PreviewTextureView previewView) {
        this.mPreviewController.attachView(previewView);
    }

    /**
     * Sets the display and clip range to the same window, e.g. (2.0, 5.0) makes both 2.0–5.0, then
     * notifies the editor.
     */
    public void setTrimRange(double startTime, double endTime) {
        this.trackAsset.setDisplayRange(new TimeRange(startTime, endTime));
        this.trackAsset.setClipRange(new TimeRange(startTime, endTime));
        this.videoProjectEditor.touchTrackAsset(this.trackAsset);
    }

    /**
     * Uses the parameters created in mode 3 by startSelectedMode; the given name and the path of
     * media are written into them before ExportTask runs, and its result is returned.
     */
    public boolean exportWithName(Context context, String name) {
        exportVideo.fileName = name;
        exportVideo.inputPath = media.getPath();
        return new ExportTask(2).export(context, exportVideo);
    }

    /**
     * 启动GIF导出
     *
     * @param activity   活动Activity
     * @param startTime  开始时间
     * @param durationMs 结束时间
     */
    public void exportGif(Activity activity, double startTime, double durationMs) {
        // Both values are truncated to long, e.g. 1500.7 becomes 1500; the second argument becomes
        // endTime as is, and the frame interval is fixed at 1000.
        exportVideo.startTime = (long) startTime;
        exportVideo.endTime = (long) durationMs;
        exportVideo.frameIntervalMs = 1000L;
        GifExportActivity.launch(activity);
    }

    public VideoProjectEditor getEditor() {
        return this.videoProjectEditor;
    }


    /**
     * 启动音乐导出
     *
     * @param activity 活动Activity
     */
    public void exportAudio(Activity activity) {
        AudioExportActivity.start(activity, 3);
    }

    /**
     * 回到默认的模式
     */
    public void onExit() {
        this.mode = -1;
    }


    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Any mode other than 3, including -1 and 2, opens QuickVideoToAudioActivity just as mode 1
     * does; finish then closes the calling Activity so it does not stay on the back stack.
     */
    public void startQuickConvert(Activity activity){
        Intent intent;
        switch (mode) {
            case 1:
                intent = new Intent(activity, QuickVideoToAudioActivity.class);
                break;
            case 3:
                intent = new Intent(activity, QuickVideoToGifActivity.class);
                break;
            default:
                intent = new Intent(activity, QuickVideoToAudioActivity.class);
                break;
        }
        activity.startActivity(intent);
        activity.finish();
    }


    /**
     * 启动对应功能
     */
    public void startSelectedMode(Activity activity) {
        switch (mode) {
            case 1:
                PhotoPickActivity.PickParams config = PhotoPickActivity.PickParams.createDefault();
                // 启动视频库
                config.setTarget(3);
                PhotoPickActivity.start(activity, 0, config);
                break;
            case 2:
                // Reuses a ScreenRecordTask already registered under captureScreen, so state such
                // as its recorded paths carries over between launches; a new one is registered
                // only when none exists.
                CallbackManager instance = CallbackManager.getInstance();
                // 创建监视器
                ScreenRecordTask task = (ScreenRecordTask) instance
                        .getCallback("captureScreen");
                if (task == null) {
                    task = new ScreenRecordTask();
                    instance.registerCallback("captureScreen", task);
                }
                task.startQuickRecord(activity);
                break;
            case 3:
                // 初始化导出视频参数
                exportVideo = new ExportTask.ExportParams();
                // 启动视频库
                PhotoPickActivity.PickParams config1 = PhotoPickActivity.PickParams.createDefault();
                config1.setTarget(4);
                PhotoPickActivity.start(activity, 0, config1);
                break;
            case 4:
                Intent intent = new Intent(activity, ShortVideoUrlInputActivity.class);
                activity.startActivity(intent);
                break;
            // Unknown modes, including -1, do nothing.
            default:
                break;
        }
    }

    public Media getMedia() {
        return media;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    @Override
    public void onFinish() {
        // Runs when the manager replaces or clears this task; unlike ProVideoTask the field is not
        // nulled.
        videoProjectEditor.release();
    }
}
