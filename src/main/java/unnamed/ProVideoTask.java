/*
 * Holds one multi-clip video editing session: the constructor builds a new project with a random
 * id, a preview controller whose view is attached later, a timeline controller over the project
 * editor, and a cover-track data object. The pick methods open the photo picker; addClipsAndEdit
 * then puts the chosen media on the timeline, hands the video clips to the shared DataHolder's
 * thumbnail manager and opens the segment editor. The effect, sticker, subtitle and sound holders
 * are plain fields with getters and setters and stay null until set. onFinish releases the editor
 * and nulls the field.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.peldevo.video.editsdk.EditorSdk2Utils;
import com.peldevo.video.editsdk.PreviewTextureView;
import com.renledex.audio.AudioListActivity;
import com.renledex.audio.trim.AudioCutRecordActivity;
import com.renledex.videoeditor.activity.PhotoPickActivity;
import com.renledex.videoeditor.activity.ProVidoeExportActivity;
import com.renledex.videoeditor.activity.VideoSegmentEditActivity;
import com.renledex.videoeditor.mvpModel.entity.VideoAudioAsset;
import com.renledex.videoeditor.mvpModel.entity.VideoProject;
import com.renledex.videoeditor.mvpModel.entity.VideoProjectState;
import com.renledex.videoeditor.mvpModel.entity.gallery.Media;
import com.renledex.videoeditor.refactor.cover.VideoEditorCoverActivity;

import java.util.List;

/**
 * 高效视频编辑任务
 */
public class ProVideoTask implements CallbackManager.Callback {

    private PreviewController mPreviewController;
    private VideoProjectEditor videoProjectEditor;
    private VideoProject videoProject;
    private EffectHolder effectEditor;
    private StickerEditor filterEditor;
    private SubtitleRangeEditor mSubtitleRangeEditor;
    private SoundEditorCallback voiceEditor;
    private TimelineController clipManager;
    private CoverTrackData coverTrackData;
    private VideoAudioAsset videoAudioAsset;
    private MediaPickItem mPickMedia;

    /**
     * Order matters: the editor must exist before initClipManager wraps it, and the project is
     * committed before any clip is added.
     */
    public ProVideoTask() {
        this.videoProject = new VideoProject();
        this.videoProject.setId(EditorSdk2Utils.getRandomID());
        this.videoProject.setState(VideoProjectState.STATE_CREATE);
        this.mPreviewController = PreviewController.create((PreviewTextureView) null);
        this.videoProjectEditor = new VideoProjectEditor(this.mPreviewController, this.videoProject);
        this.videoProjectEditor.commitProject();
        initClipManager();
        initMusic();
        // 初始化数据持有者
        ensureDataStore();
    }

    /**
     * 初始化数据持有者
     */
    private void ensureDataStore() {
        // A DataHolder must already be registered under dataKey; otherwise the cast yields null
        // and getBitmapCache throws a NullPointerException. An existing cache is kept, so later
        // tasks share the first one created.
        DataHolder holder = (DataHolder)
                CallbackManager.getInstance().getCallback("dataKey");
        if (holder.getBitmapCache() == null) {
            BitmapCache bitmapCache = new BitmapCache();
            holder.setBitmapCache(bitmapCache);
        }
    }

    /**
     * 初始化音乐类
     */
    private void initMusic() {
        // The object built here is what getMusicHolder returns; the sound holder is a separate
        // field set through setTrackHolder.
        coverTrackData = new CoverTrackData();
    }

    /**
     * 初始化剪辑管理器
     */
    private void initClipManager() {
        clipManager = new TimelineController(videoProjectEditor);
    }


    public void setPreviewView(PreviewTextureView previewView) {
        this.mPreviewController.attachView(previewView);
    }

    public VideoProjectEditor getEditor() {
        return this.videoProjectEditor;
    }

    /**
     * 启动视频导出
     *
     * @param activity 活动
     */
    public void startExport(Activity activity) {
        // Opens the export screen directly; no track ranges are adjusted first.
        ProVidoeExportActivity.start(activity, 1);
    }

    @Override
    public void onFinish() {
        // After this getEditor returns null, so the task cannot be reused.
        videoProjectEditor.release();
        videoProjectEditor = null;
    }

    /**
     * 添加Clip片段
     *
     * @param clips 资源列表
     */
    public void addClips(List<Media> clips) {
        clipManager.addMedia(clips, true);
    }

    public TimelineController getClipManager() {
        return clipManager;
    }


    /**
     * 设置导出视频宽度参数
     *
     * @param widthType
     *         视频宽度类型
     */
    public void setExportWidthType(int widthType) {
        // Written onto the project itself rather than kept in this task.
        this.videoProject.setExportWidthType(widthType);
    }

    public SoundEditorCallback getTrackHolder() {
        return voiceEditor;
    }

    /**
     * 打开音频列表
     */
    public void openAudioList(Activity activity) {
        AudioListActivity.launch(activity, 6);
    }

    /**
     * 录制音频并剪切
     */
    public void openAudioCut(Activity activity) {
        AudioCutRecordActivity.start(activity, 3);
    }

    /**
     * 选择图片及视频作为Clip
     */
    public void pickPhotosForClip(Activity activity) {
        // Integer.MAX_VALUE puts no practical limit on how many items can be picked.
        PhotoPickActivity.PickParams config = new PhotoPickActivity.PickParams();
        config.setType(3);
        //最大选择数
        config.setMaxCount(Integer.MAX_VALUE);
        config.setTarget(1);
        PhotoPickActivity.start(activity, 0, config);
    }

    /**
     * 追加选择图片及视频
     */
    public void pickPhotosForMixing(Activity activity) {
        PhotoPickActivity.PickParams config = new PhotoPickActivity.PickParams();
        config.setType(3);
        //最大选择数
        config.setMaxCount(Integer.MAX_VALUE);
        config.setTarget(1);
        // Same parameters as pickPhotosForClip; only the launch goes through startAppend.
        PhotoPickActivity.startAppend(activity, 0, config);
    }

    /**
     * 选择单个素材
     *
     * @param activity 当前 Activity
     * @param target   选择目标
     */
    public void pickPhotos(Activity activity, int target) {
        // Limits the picker to exactly one item of type 2 with the caller's target, and replaces
        // any earlier MediaPickItem with a new empty one that getPickItem returns.
        PhotoPickActivity.PickParams config = new PhotoPickActivity.PickParams();
        config.setType(2);
        //最大选择数
        config.setMaxCount(1);
        config.setTarget(target);
        PhotoPickActivity.start(activity, 0, config);
        mPickMedia = new MediaPickItem();
    }

    /**
     * 添加素材然后再跳到编辑界面
     *
     * @param activity 当前 Activity
     * @param clips    选择好的素材
     */
    public void addClipsAndEdit(Activity activity, List<Media> clips) {
        // 添加clip
        addClips(clips);
        // 添加视频片段到数据持有者中
        addClipsToData(clips);
        // 启动视频片段编辑Activity
        VideoSegmentEditActivity.start(activity);
    }

    /**
     * 将其中的视频加入数据持有者
     *
     * @param clips 选择好的列表
     */
    public void addClipsToData(List<Media> clips) {
        //添加到缓存
        DataHolder holder = (DataHolder)
                CallbackManager.getInstance().getCallback("dataKey");
        // Also needs the DataHolder under dataKey. Only items of TYPE_VIDEO become thumbnail
        // clips, images are skipped, and reload runs once after the loop rather than per clip.
        ThumbnailManager thumbnailManager = holder.getThumbnailManager();
        for (int i = 0; i < clips.size(); i++) {
            Media media = clips.get(i);
            if (media.getType() == Media.TYPE_VIDEO) {
                ThumbnailClip videoClip = ThumbnailManager.fromMedia(media);
                thumbnailManager.addClip(videoClip);
            }
        }
        thumbnailManager.reload();
    }

    /**
     * 启动封面编辑器Activity
     */
    public void openCoverEditor(Activity activity) {
        // Opens the cover editor with no extras; it works from state held elsewhere.
        Intent c = new Intent(activity, VideoEditorCoverActivity.class);
        activity.startActivity(c);
    }

    public void setAudioAsset(VideoAudioAsset videoAudioAsset) {
        this.videoAudioAsset = videoAudioAsset;
    }

    public VideoAudioAsset getAudioAsset() {
        return videoAudioAsset;
    }

    public void setTrackHolder(SoundEditorCallback voiceEditor) {
        this.voiceEditor = voiceEditor;
    }

    public CoverTrackData getMusicHolder() {
        return coverTrackData;
    }

    public EffectHolder getEffectHolder() {
        return effectEditor;
    }

    public void setEffectHolder(EffectHolder effectEditor) {
        this.effectEditor = effectEditor;
    }

    public MediaPickItem getPickItem() {
        return mPickMedia;
    }

    public SubtitleRangeEditor getStickerHolder() {
        return mSubtitleRangeEditor;
    }

    public void setStickerHolder(SubtitleRangeEditor subtitleRangeEditor) {
        this.mSubtitleRangeEditor = subtitleRangeEditor;
    }

    public StickerEditor getFilterHolder() {
        return filterEditor;
    }

    public void setFilterHolder(StickerEditor filterEditor) {
        this.filterEditor = filterEditor;
    }
}
