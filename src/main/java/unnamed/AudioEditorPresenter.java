/*
 * Drives the audio editing timeline. It builds a TimeAxisView with label rows, video thumbnails
 * and audio blocks from the project, keeps a playhead time in step with the preview player, and
 * positions three draggable markers over the selected audio asset. initViews must set up the axis
 * before the overlay adders run, because they all use overlayManager. Playback callbacks and axis
 * scrolls both write currentTime and then call updateMarkerLayout, so the markers follow the
 * scroll offset. Marker drags edit the asset's clip and display ranges in milliseconds while
 * clipStartPos and clipEndPos mirror them in timeline pixels, and a finished drag is reported
 * through SoundEditorCallback.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.util.LruCache;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.peldevo.video.editsdk.PreviewEventListener;
import com.peldevo.video.editsdk.PreviewPlayer;
import com.renledex.audio.track.axis.MarkerView;
import com.renledex.audio.track.axis.MoveMarkerView;
import com.renledex.audio.track.axis.TimeAxisView;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.TimeRange;
import com.renledex.videoeditor.mvpModel.entity.VideoAudioAsset;
import com.renledex.videoeditor.mvpModel.entity.VideoProject;
import com.renledex.videoeditor.mvpModel.entity.VideoTrackAsset;

import java.util.List;

/**
 * 音频编辑界面
 * Presenter
 */
public class AudioEditorPresenter implements MarkerView.MarkerListener, ThumbnailListener {
    /**
     * The screen showing the audio tracks: VideoEditorSoundActivity or AudioEditActivity.
     */
    public interface Host {
        SoundEditorCallback getSoundManager();

        void setSelectedAudio(VideoAudioAsset asset);

        void onFragmentClosed(int id);
    }

    /**
     * Row identifiers handed to TrackLabel; the label text comes from string resources, not from
     * these values.
     */
    private static final int TRACK_SOUND_EFFECT = 1;
    private static final int TRACK_AUDIO = 2;
    private static final int TRACK_MUSIC = 3;

    private Activity activity;
    private Host host;
    private SoundEditorCallback soundCallback;
    private DataHolder componentProvider;
    private VideoProjectEditor stateProvider;

    private VideoProject project;
    private PreviewEventListener playerListener;
    private PreviewPlayerController previewController;

    private TextView currentTimeView;
    private TextView durationView;
    private TimeAxisView timeAxisView;

    private TrackElementList overlayManager;
    private TimeAxisOffset projection;
    private TimeAxisListenerHolder controller;

    private VideoAudioAsset activeAsset;
    private ThumbnailManager thumbnailProvider;

    private MarkerView leftMarker;
    private MarkerView rightMarker;
    private FrameLayout.LayoutParams leftMarkerParams;
    private FrameLayout.LayoutParams rightMarkerParams;
    private MoveMarkerView moveMarker;
    private FrameLayout.LayoutParams moveMarkerParams;

    /**
     * Playhead time in milliseconds; new audio assets are placed starting here.
     */
    private double currentTime;
    /**
     * Timeline pixel positions of the active asset's display start and end, kept in step with its
     * TimeRange during drags and recomputed from it on every updateMarkerLayout.
     */
    private float clipStartPos;
    private float clipEndPos;
    /**
     * Raw screen x of the previous move event, so each onMove handles only the distance since the
     * last one; markerDragStartX keeps the press position for onRelease.
     */
    private float lastDragX;
    private float markerDragStartX;

    private int halfWidth;
    private int scrollOffset;
    private int axisWidth;


    /**
     * The intersection bound lets one argument serve as the Activity for views and resources and
     * as the Host for callbacks. The preview listener is attached only after initViews, so
     * playback events never reach markers that are not yet set up.
     */
    public <A extends Activity & Host> AudioEditorPresenter(A activity, DataHolder componentProvider) {
        this.activity = activity;
        this.host = activity;
        this.soundCallback = activity.getSoundManager();
        this.componentProvider = componentProvider;
        // The editor of the hosting screen's task (ProVideoTask or AudioEditTask).
        this.stateProvider = soundCallback.projectEditor;
        this.project = stateProvider.getVideoProject();

        initViews();

        playerListener = new PreviewListener();
        previewController = stateProvider.getController();
        previewController.setEventListener(playerListener);
    }

    /**
     * Does nothing while the player is paused. It converts the player's time to pixels and makes
     * it the axis base offset, which scrolls the timeline under the centre playhead, then moves
     * the markers by the same offset.
     */
    private void refreshPlayback(PreviewPlayer player) {
        if (player.isPlaying()) {
            currentTime = player.getCurrentTime();
            currentTimeView.setText(TimeFormatter.format(currentTime));
            projection.setBaseOffset(EditorDimens.msToPx(currentTime));
            timeAxisView.invalidate();

            updateMarkerLayout();
        }
    }

    private void initViews() {
        currentTimeView = activity.findViewById(R.id.audio_editor_current_time);
        currentTimeView.setText(TimeFormatter.format(0));

        durationView = activity.findViewById(R.id.audio_editor_duration_time);
        durationView.setText(TimeFormatter.format(project.getDuration()));

        timeAxisView = activity.findViewById(R.id.audio_editor_axis);
        controller = timeAxisView.getController();
        // The listener is registered before initTimeAxis assigns controller again from the same
        // view.
        controller.addListener(new AxisListener());

        // initTimeAxis has to run before the three adders below, which all add to overlayManager.
        initMarkers();
        initTimeAxis();
        addEffectCategories();
        addTrackItems();
        addAudioItems();
    }

    private void initTimeAxis() {
        overlayManager = timeAxisView.getOverlayManager();
        projection = timeAxisView.getProjection();
        controller = timeAxisView.getController();

        // A 1080px screen, for example, gives halfWidth 540 and an extra offset of -540. Scrolling
        // is then bounded from 0 to the project duration in pixels.
        halfWidth = EditorDimens.screenWidth / 2;
        scrollOffset = halfWidth;
        axisWidth = EditorDimens.msToPx(project.getDuration());

        // 时间轴起点从屏幕中央开始
        projection.setExtraOffset(-scrollOffset);
        timeAxisView.setScrollLeftBorder(0);
        timeAxisView.setScrollRightBorder(axisWidth);
    }

    private void addTrackItems() {
        List<VideoTrackAsset> assets = project.getTrackAssets();
        thumbnailProvider = componentProvider.getThumbnailManager();
        // One shared LruCache feeds every clip drawer. This presenter registers as a thumbnail
        // listener afterwards, so each finished request redraws the axis.
        LruCache cache = thumbnailProvider.getCache();
        for (int i = 0; i < assets.size(); i++) {
            VideoTrackAsset asset = assets.get(i);
            VideoClipThumbnailDrawer drawer = new VideoClipThumbnailDrawer(activity, cache, asset);
            // The thumbnail strip sits four overlay rows down, pulled up by the small tick height.
            drawer.setVerticalOffset(EditorDimens.overlayHeight * 4 - EditorDimens.smallTickHeight);
            overlayManager.add(drawer);
        }

        thumbnailProvider.addListener(this);
    }

    @Override
    public void onThumbnailReady(ThumbnailRequest request) {
        timeAxisView.invalidate();
    }

    private void addAudioItems() {
        List<VideoAudioAsset> assets = project.getAudioAssets();
        // Adds one drawer per existing audio asset. None is selected here, so activeAsset stays
        // null until a tap or addAudioAsset sets it.
        for (int i = 0; i < project.getAudioAssets().size(); i++) {
            VideoAudioAsset asset = assets.get(i);
            AudioAssetDrawer drawer = new AudioAssetDrawer(activity, asset);
            overlayManager.add(drawer);
        }
    }

    private void initMarkers() {
        leftMarker = activity.findViewById(R.id.audio_editor_left_maker);
        rightMarker = activity.findViewById(R.id.audio_editor_right_maker);
        moveMarker = activity.findViewById(R.id.audio_editor_move_maker);
        // Gives the move handle's background full opacity.
        moveMarker.getBackground().setAlpha(255);

        leftMarker.setListener(this);
        rightMarker.setListener(this);
        moveMarker.setListener(this);

        // Positions start at zero; the first updateMarkerLayout replaces them from the active
        // asset's display range.
        clipStartPos = 0;
        clipEndPos = 0;
        // The cached layout params are mutated in place and reapplied, so the markers must sit in
        // a FrameLayout for these casts to hold.
        leftMarkerParams = (FrameLayout.LayoutParams) leftMarker.getLayoutParams();
        rightMarkerParams = (FrameLayout.LayoutParams) rightMarker.getLayoutParams();
        moveMarkerParams = (FrameLayout.LayoutParams) moveMarker.getLayoutParams();
    }

    // 响应：添加音频资源
    public void addAudioAsset(VideoAudioAsset asset) {
        // Places the asset at the playhead and keeps its clip length; for example, playhead 3000ms
        // and clip 1000–3000ms give display 3000–5000ms. The asset becomes the active one and the
        // host is told, then a drawer is added and the markers jump onto it.
        TimeRange clipRange = asset.getClipRange();
        asset.getDisplayRange().setStartTime(currentTime);
        asset.getDisplayRange().setEndTime(currentTime + clipRange.getDuration());

        activeAsset = asset;
        activeAsset.setActive(true);
        host.setSelectedAudio(activeAsset);

        AudioAssetDrawer drawer = new AudioAssetDrawer(activity, asset);
        overlayManager.add(drawer);

        refreshMarkers();
        timeAxisView.invalidate();
    }

    // 替换：用新的音频资源替换
    public void onAssetReplaced(VideoAudioAsset oldAsset, VideoAudioAsset newAsset) {
        // Handled exactly like an addition of newAsset, so it lands at the playhead and becomes
        // selected.
        addAudioAsset(newAsset);
    }

    // 响应：音频资源已更新
    public void onAssetChanged(VideoAudioAsset asset) {
        // Markers are re-laid from activeAsset's current ranges, and the axis is redrawn so the
        // drawers pick up the change.
        refreshMarkers();
        timeAxisView.invalidate();
    }

    // 响应：删除音频资源
    public void onAssetRemoved(VideoAudioAsset asset) {
        // Matches drawers by asset id and stops at the first hit, so at most one drawer is
        // removed. The selection is cleared whether or not a drawer matched, which hides all three
        // markers.
        List<TrackElement> elements = overlayManager.asList();
        for (int i = 0; i < elements.size(); i++) {
            TrackElement element = elements.get(i);
            if (element instanceof AudioAssetDrawer) {
                if (((AudioAssetDrawer) element).getAsset().getId() == asset.getId()) {
                    overlayManager.remove(element);
                    break;
                }
            }
        }

        activeAsset = null;
        refreshMarkers();
        timeAxisView.invalidate();
    }

    public void onAssetFocused(VideoAudioAsset asset) {
    }

    public void onAssetUnfocused(VideoAudioAsset asset) {
    }


    /**
     * Maps axis gestures to playback: touching during playback notifies the host, scrolling seeks,
     * and a tap re-reads which asset is active.
     */
    class AxisListener extends TimeAxisListenerAdapter {

        private AxisListener() {
        }

        @Override
        public void onDown(float x) {
            super.onDown(x);
            if (previewController.isPlaying()) {
                // Same host call with code 5 as the preview's onEnd.
                host.onFragmentClosed(5);
            }
        }

        @Override
        public void onUpdate(TimeAxisView timeAxisView) {
            super.onUpdate(timeAxisView);
            // Converts the base offset in pixels back to milliseconds. This is the time under the
            // centre playhead, used for the seek, the label and later asset placement.
            double time = EditorDimens.pxToMs(projection.getBaseOffset());
            previewController.seek(time);
            currentTime = time;
            currentTimeView.setText(TimeFormatter.format(currentTime));

            updateMarkerLayout();
        }

        @Override
        public void onTap() {
            super.onTap();

            // Takes the first asset flagged active. If none is flagged, activeAsset keeps its
            // previous value, so the old selection is reported again.
            List<VideoAudioAsset> assets = stateProvider.getVideoProject().getAudioAssets();
            for (VideoAudioAsset asset : assets) {
                if (asset.isActive()) {
                    activeAsset = asset;
                    break;
                }
            }

            host.setSelectedAudio(activeAsset);

            refreshMarkers();
        }

    }

    // 添加标签（音频类型）
    private void addEffectCategories() {
        Resources resources = activity.getResources();
        // Each label row spans from pixel 0 to the default sticker length converted to pixels.
        int length = EditorDimens.msToPx(EditorDimens.stickerDefaultLength);
        TrackLabel effectLabel = new TrackLabel(TRACK_SOUND_EFFECT, resources.getString(R.string.sound_effect), 0, length);
        TrackLabel musicLabel = new TrackLabel(TRACK_MUSIC, resources.getString(R.string.music), 0, length);
        TrackLabel dubLabel = new TrackLabel(TRACK_AUDIO, resources.getString(R.string.dub), 0, length);

        TrackLabelDrawer effectDrawer = new TrackLabelDrawer(activity, effectLabel);
        TrackLabelDrawer musicDrawer = new TrackLabelDrawer(activity, musicLabel);
        TrackLabelDrawer dubDrawer = new TrackLabelDrawer(activity, dubLabel);

        // Added in this order: sound effect, music, dub.
        overlayManager.add(effectDrawer);
        overlayManager.add(musicDrawer);
        overlayManager.add(dubDrawer);

        timeAxisView.invalidate();
    }

    private void refreshMarkers() {
        updateMarkerLayout();
    }

    private void setMarkerTopMargin(int offset) {
        // All three handles share one top edge just under the small ticks. The move marker picks
        // it up only when layoutMoveMarker reapplies its params.
        leftMarkerParams.topMargin = offset + EditorDimens.smallTickHeight;
        rightMarkerParams.topMargin = offset + EditorDimens.smallTickHeight;
        moveMarkerParams.topMargin = offset + EditorDimens.smallTickHeight;
    }

    // 确定标记投影
    private void updateMarkerLayout() {
        // Without a selection all handles are hidden and no params change.
        if (activeAsset == null) {
            leftMarker.setVisibility(View.GONE);
            rightMarker.setVisibility(View.GONE);
            moveMarker.setVisibility(View.GONE);
            return;
        }

        leftMarker.setVisibility(View.VISIBLE);
        rightMarker.setVisibility(View.VISIBLE);
        moveMarker.setVisibility(View.VISIBLE);

        TimeRange displayRange = activeAsset.getDisplayRange();

        int type = activeAsset.getType();
        // Row by type: music in the top row, effects one overlay height down, recordings two down,
        // each with a 0.8dp nudge; other types keep the previous margins.
        int offset = EditorDimens.contextDpToPx(activity, 0.8);
        switch (type) {
            case VideoAudioAsset.EFFECT:
                setMarkerTopMargin(offset + EditorDimens.overlayHeight);
                break;
            case VideoAudioAsset.RECORD:
                setMarkerTopMargin(offset + EditorDimens.overlayHeight * 2);
                break;
            case VideoAudioAsset.MUSIC:
                setMarkerTopMargin(offset);
                break;
            default:
        }
        // Left and right params are applied here; the move marker's are applied inside
        // layoutMoveMarker along with its width.
        leftMarker.setLayoutParams(leftMarkerParams);
        rightMarker.setLayoutParams(rightMarkerParams);

        // Display times in milliseconds become timeline pixels, and the move bar starts at the
        // clip start.
        clipStartPos = EditorDimens.msToPx(displayRange.getStartTime());
        clipEndPos = EditorDimens.msToPx(displayRange.getEndTime());
        layoutLeftMarker(clipStartPos);
        layoutRightMarker(clipEndPos);
        layoutMoveMarker(clipStartPos);
    }

    @Override
    public void onPress(MarkerView marker, float rawX) {
        // Both drag anchors start at the press point.
        markerDragStartX = rawX;
        lastDragX = rawX;
        marker.getId();
    }

    private void layoutMoveMarker(float stamp) {
        // The bar width equals the display duration in pixels. translationX subtracts the axis's
        // total offset, turning timeline pixels into view x.
        int width = EditorDimens.msToPx(activeAsset.getDisplayRange().getDuration());
        moveMarkerParams.width = width;
        int offset = projection.getTotalOffset();
        moveMarker.setLayoutParams(moveMarkerParams);
        moveMarker.setTranslationX(-offset + stamp);
    }

    // x, 绝对坐标
    private void layoutLeftMarker(float startTime) {
        int offset = projection.getTotalOffset();
        // Shifted left by the handle width so the handle ends exactly at the clip start, while the
        // right handle begins at the clip end.
        leftMarker.setTranslationX(-offset + startTime - EditorDimens.markerWidth);
    }

    private void layoutRightMarker(float endTime) {
        int offset = projection.getTotalOffset();
        rightMarker.setTranslationX(-offset + endTime);
    }

    @Override
    public void onMove(MarkerView marker, float rawX) {
        // The delta is truncated to whole pixels before conversion; for example, rawX 105.7 after
        // 100 gives 5px. Pixel positions move by that integer only when the model accepts the
        // change, so a rejected step leaves both model and handle still. The handles are laid out
        // again either way.
        int offset = (int) (rawX - lastDragX);
        double deltaTime = EditorDimens.pxToMs(offset);
        lastDragX = rawX;
        int id = marker.getId();
        if (id == R.id.audio_editor_left_maker) {
            // The left handle trims the clip start, and the bar follows because it begins at
            // clipStartPos.
            if (trimAssetStart(activeAsset, deltaTime)) {
                clipStartPos += offset;
            }
            layoutLeftMarker(clipStartPos);
            layoutMoveMarker(clipStartPos);
        } else if (id == R.id.audio_editor_move_maker) {
            // The middle bar shifts the whole asset; the clip range is unchanged, so only its
            // position on the timeline moves.
            if (moveAsset(activeAsset, deltaTime)) {
                clipStartPos += offset;
                clipEndPos += offset;
            }
            layoutLeftMarker(clipStartPos);
            layoutMoveMarker(clipStartPos);
            layoutRightMarker(clipEndPos);
        } else if (id == R.id.audio_editor_right_maker) {
            // The right handle trims the end, and the bar is relaid so its width follows the new
            // duration.
            if (trimAssetEnd(activeAsset, deltaTime)) {
                clipEndPos += offset;
            }
            layoutRightMarker(clipEndPos);
            layoutMoveMarker(clipStartPos);
        }
        timeAxisView.invalidate();
    }

    @Override
    public void onRelease(MarkerView marker, float rawX) {
        int id = marker.getId();
        // Reports an edit only when the release point differs from the press point. A tap without
        // movement sends nothing, and neither does a drag that ends exactly where it began.
        if ((id == R.id.audio_editor_left_maker || id == R.id.audio_editor_move_maker
                || id == R.id.audio_editor_right_maker) && markerDragStartX != rawX) {
            soundCallback.onAudioAssetEdited(activeAsset);
        }
    }

    // 修剪素材的起始位置
    private boolean trimAssetStart(VideoAudioAsset activeAsset, double deltaTime) {
        // Moves the clip start within the source and the display start by the same delta, so the
        // display end stays put. The new clip start must stay strictly between the fixed clip
        // start and the clip end, and the display start must stay above 0. For example, fixed
        // start 0, clip 1000–5000 and display 2000–6000 with delta +500 give clip 1500–5000 and
        // display 2500–6000; delta -1200 is rejected because the clip start would be -200.
        double fixClipStartTime = activeAsset.getFixClipRange().getStartTime();
        double clipStartTime = activeAsset.getClipRange().getStartTime();
        double clipEndTime = activeAsset.getClipRange().getEndTime();
        TimeRange displayRange = activeAsset.getDisplayRange();
        double displayStartTime = displayRange.getStartTime();

        double newTime = clipStartTime + deltaTime;
        if (fixClipStartTime < newTime && newTime < clipEndTime) {
            double newStartTime = displayStartTime + deltaTime;
            if (newStartTime > 0) { // 拖动到0时间轴的左边，不能再拖
                activeAsset.getClipRange().setStartTime(newTime);
                displayRange.setStartTime(newStartTime);
                return true;
            }
        }
        return false;
    }

    // 修剪素材的结束位置
    private boolean trimAssetEnd(VideoAudioAsset activeAsset, double deltaTime) {
        // Mirrors trimAssetStart on the end side: the new clip end must lie strictly between the
        // clip start and the fixed clip end, and the display end must stay below
        // stickerDefaultLength. The display start is untouched.
        double fixClipEndTime = activeAsset.getFixClipRange().getEndTime();
        double clipStartTime = activeAsset.getClipRange().getStartTime();
        double clipEndTime = activeAsset.getClipRange().getEndTime();
        TimeRange displayRange = activeAsset.getDisplayRange();
        double displayEndTime = displayRange.getEndTime();

        double newTime = clipEndTime + deltaTime;
        if (fixClipEndTime > newTime && newTime > clipStartTime) {
            double newEndTime = displayEndTime + deltaTime;
            if (newEndTime < EditorDimens.stickerDefaultLength) {
                activeAsset.getClipRange().setEndTime(newTime);
                displayRange.setEndTime(newEndTime);
                return true;
            }
        }
        return false;
    }

    // 移动素材
    private boolean moveAsset(VideoAudioAsset activeAsset, double timeOffset) {
        // Shifts only the display range. Both ends must stay strictly between 0 and
        // stickerDefaultLength; otherwise nothing changes, and false tells onMove to keep the
        // handles still.
        TimeRange displayRange = activeAsset.getDisplayRange();
        double newStartTime = displayRange.getStartTime();
        double newEndTime = displayRange.getEndTime();

        newStartTime += timeOffset;
        if (newStartTime > 0) { // 拖动到0时间轴的左边，不能再拖
            newEndTime += timeOffset;
            if (newEndTime < EditorDimens.stickerDefaultLength) {
                displayRange.setStartTime(newStartTime);
                displayRange.setEndTime(newEndTime);
                return true;
            }
        }
        return false;
    }

    /**
     * Both progress callbacks read the time from the player rather than from the passed value;
     * reaching the end notifies the host with code 5.
     */
    class PreviewListener extends PreviewEventAdapter {
        private PreviewListener() {
        }

        @Override
        public void onPlaying(PreviewPlayer player) {
            refreshPlayback(player);
        }

        @Override
        public void onTimeUpdate(PreviewPlayer player, double currentTime) {
            refreshPlayback(player);
        }

        @Override
        public void onEnd(PreviewPlayer player) {
            host.onFragmentClosed(5);
        }
    }

}
