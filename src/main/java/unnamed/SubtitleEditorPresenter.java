/*
 * Runs a subtitle editing screen. It fits the video preview to the screen, builds a text view and
 * a timeline item for each type-0 subtitle asset, and keeps the time label, time axis, markers and
 * subtitle visibility in step with playback and axis scrolling. Selecting a subtitle sets
 * selectedSubtitleView and currentAsset, whether by touch, by an axis tap or automatically when it
 * is the only one. The view is then handed to the touch view, and three markers appear whose drags
 * trim or shift the asset's range through the subtitle controller. Saving exports a snapshot for
 * each modified view.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Handler;
import android.util.LruCache;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldevo.video.editsdk.PreviewEventListener;
import com.peldevo.video.editsdk.PreviewPlayer;
import com.renledex.audio.track.axis.MarkerView;
import com.renledex.audio.track.axis.MoveMarkerView;
import com.renledex.audio.track.axis.TimeAxisView;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.TimeRange;
import com.renledex.videoeditor.mvpModel.entity.VideoProject;
import com.renledex.videoeditor.mvpModel.entity.VideoSubtitleAsset;
import com.renledex.videoeditor.mvpModel.entity.VideoTrackAsset;
import com.renledex.videoeditor.refactor.subtitle.SubtitleSingleTouchView;
import com.renledex.videoeditor.refactor.subtitle.SubtitleTextView;
import com.renledex.videoeditor.refactor.subtitle.VideoEditorSubtitleActivity;

import java.util.ArrayList;
import java.util.List;

import zzf.com.common.widget.PlayView;

public class SubtitleEditorPresenter implements MarkerView.MarkerListener, ThumbnailListener, BaseSubtitleDialog.SubtitleDialogCallback {
    private VideoEditorSubtitleActivity activity;
    private Resources resources;
    private LayoutInflater inflater;
    private VideoProject project;
    private ProVideoTask projectHolder;
    private DataHolder editContext;
    private VideoProjectEditor playbackSession;
    private List<VideoSubtitleAsset> subtitleAssets;
    private SubtitleController subtitleController;
    private PreviewEventListener playerListener;
    private PreviewPlayerController player;

    /**
     * Pixel size of the preview box, set once by initPreviewSize and reused for the container, the
     * touch view's center and each text view's offset.
     */
    private float previewWidth, previewHeight;

    private FrameLayout textureParent;
    private FrameLayout subtitleContainer;
    private List<SubtitleTextView> subtitleViews;
    private FrameLayout.LayoutParams defaultTextParams;
    private SubtitleSingleTouchView subtitleTouchView;
    private SubtitleTextView selectedSubtitleView;

    private PlayView playView;
    private boolean playing;

    private TextView currentTimeText;
    private TextView durationText;
    /**
     * Both start at half the screen width; scrollOffset only feeds the projection's extra offset.
     */
    private int halfScreenWidth;
    private int scrollOffset;
    /**
     * Project duration in pixels, used as the right scroll border of the axis.
     */
    private int timelineWidth;
    private TimeAxisView timeAxisView;
    private TrackElementList overlayManager;
    private TimeAxisListenerHolder controller;
    private TimeAxisOffset projection;
    private ThumbnailManager trackManager;

    private MarkerView leftMarker;
    private MarkerView rightMarker;
    private MoveMarkerView moveMarker;
    private FrameLayout.LayoutParams leftMarkerParams;
    private FrameLayout.LayoutParams rightMarkerParams;
    private FrameLayout.LayoutParams moveMarkerParams;

    /**
     * Set when any onMove step since the last press moved by at least one whole pixel; onRelease
     * commits only then.
     */
    private boolean dragMoved;
    private float lastDragX;
    /**
     * Timeline positions in pixels of the current asset's range start and end; the on-screen
     * position subtracts the projection's total offset.
     */
    private float leftMarkerX;
    private float rightMarkerX;

    /**
     * Playhead time, taken from the player while it plays or from the axis offset while scrubbing;
     * addSubtitle starts new ranges here.
     */
    private double currentTime;
    private VideoSubtitleAsset currentAsset;
    /**
     * Runs the delayed auto-selection and the dialog reattach; clearPendingCallbacks drops
     * whatever is still queued.
     */
    private Handler handler = new Handler();

    /**
     * Progress is mirrored only while the player plays, through onPlayerProgress; onEnd resets the
     * button and the playing flag.
     */
    private class PlayerEventListener extends PreviewEventAdapter {
        @Override
        public void onPlaying(PreviewPlayer player) {
            onPlayerProgress(player);
        }

        @Override
        public void onTimeUpdate(PreviewPlayer player, double timeSeconds) {
            onPlayerProgress(player);
            // Visibility is refreshed on time updates but not on onPlaying.
            refreshSubtitleVisibility();
        }

        @Override
        public void onEnd(PreviewPlayer player) {
            playView.showPlayIcon();
            playing = false;
        }
    }

    private class TimeAxisListener extends TimeAxisListenerAdapter {

        @Override
        public void onDown(float x) {
            super.onDown(x);
            // Pausing on touch matters because onPlayerProgress moves the axis only while the
            // player plays, so a paused player leaves scrolling to the user.
            if (player.isPlaying()) {
                player.pause();
                playView.showPlayIcon();
                playing = false;
            }
        }

        @Override
        public void onUpdate(TimeAxisView timeAxisView) {
            super.onUpdate(timeAxisView);
            // The axis base offset in pixels is converted back to a time, and the player, label,
            // subtitle visibility and markers all follow it.
            double seconds = EditorDimens.pxToMs(projection.getBaseOffset());
            player.seek(seconds);
            currentTime = seconds;
            refreshSubtitleVisibility();
            currentTimeText.setText(TimeFormatter.format(currentTime));
            refreshMarkers();
        }

        @Override
        public void onTap() {
            super.onTap();
            // A tap selects the first subtitle view whose asset reports active, if there is one.
            selectActiveSubtitle();
        }
    }

    public SubtitleEditorPresenter(VideoEditorSubtitleActivity activity, DataHolder editContext) {
        this.activity = activity;
        resources = activity.getResources();
        inflater = LayoutInflater.from(activity);

        this.editContext = editContext;
        // The project task is looked up under "proVideoKey"; a missing entry makes the next line
        // throw NullPointerException, and a different type makes the cast fail.
        projectHolder = (ProVideoTask) CallbackManager.getInstance().getCallback("proVideoKey");
        playbackSession = projectHolder.getEditor();
        project = projectHolder.getEditor().getVideoProject();
        subtitleAssets = project.getSubtitleAssets();
        subtitleController = activity.getSubtitleEditor();

        // Order matters: subtitleController must be set before initPreviewSize calls setScale, and
        // the preview size must exist before initViews sizes the container and text views.
        initPreviewSize();
        initViews();

        playerListener = new PlayerEventListener();
        player = projectHolder.getEditor().getController();
        // The listener is attached last, once the views it updates exist.
        player.setEventListener(playerListener);
    }

    public void clearPendingCallbacks() {
        // A null token removes every pending callback and message on this handler, including the
        // one-second delayed selections.
        handler.removeCallbacksAndMessages(null);
    }

    private void initPreviewSize() {
        float screenWidth = EditorDimens.screenWidth;
        float textureHeight = resources.getDimension(R.dimen.sub_preview_texture_height);
        float videoWidth = VideoSizeUtils.getProjectWidth(playbackSession.getEditorProject());
        float videoHeight = VideoSizeUtils.getProjectHeight(playbackSession.getEditorProject());
        float videoRatio = videoHeight / videoWidth;
        float viewWidthScale = videoWidth / screenWidth;
        float viewHeightScale = videoHeight / textureHeight;
        // The larger ratio is the factor that fits the video within both limits. For a 1920x1080
        // video, a 1080 px screen and a 600 px texture height, the width ratio is 1.78 and the
        // height ratio 1.8. Scale is therefore 1.8, the height is fixed at 600, and the width
        // becomes 600 / 0.5625 = 1066.7.
        float scale = Math.max(viewWidthScale, viewHeightScale);
        subtitleController.setScale(scale);
        if (viewWidthScale > viewHeightScale) {
            previewWidth = screenWidth;
            previewHeight = previewWidth * videoRatio;
        } else {
            previewHeight = textureHeight;
            previewWidth = previewHeight / videoRatio;
        }
    }

    public boolean checkSubtitleReady() {
        // Needs at least one subtitle view in the container and a current selection; each failed
        // check shows its own toast.
        if (subtitleContainer.getChildCount() == 0) {
            ToastHelper.makeText(activity, R.string.sub_editor_please_add_sub).show();
            return false;
        }
        if (selectedSubtitleView == null) {
            ToastHelper.makeText(activity, R.string.sub_editor_please_select).show();
            return false;
        }
        return true;
    }

    private void onPlayerProgress(PreviewPlayer player) {
        // Acts only while playing, so progress events after a pause do not override a position set
        // by scrolling.
        if (player.isPlaying()) {
            currentTime = player.getCurrentTime();
            currentTimeText.setText(TimeFormatter.format(currentTime));
            projection.setBaseOffset(EditorDimens.msToPx(currentTime));
            timeAxisView.invalidate();
            refreshMarkers();
        }
    }

    private void initViews() {
        textureParent = activity.findViewById(R.id.texture_parent);
        // The preview sizes are truncated to whole pixels for the container.
        RelativeLayout.LayoutParams textureParentParams = new RelativeLayout.LayoutParams((int) previewWidth, (int) previewHeight);
        textureParentParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        textureParent.setLayoutParams(textureParentParams);

        subtitleContainer = activity.findViewById(R.id.video_edit_subtitle_text_layout);
        defaultTextParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        defaultTextParams.gravity = Gravity.CENTER;

        subtitleTouchView = activity.findViewById(R.id.video_edit_subtitle_touch_view);
        subtitleTouchView.setCenter(previewWidth / 2f, previewHeight / 2f);
        // The touch view's remove action deletes the selected subtitle.
        subtitleTouchView.setRemoveTouchCallBack(this::removeSelectedSubtitle);
        currentTimeText = activity.findViewById(R.id.video_edit_subtitle_current_time);
        currentTimeText.setText(TimeFormatter.format(0.0));
        durationText = activity.findViewById(R.id.video_edit_subtitle_duration_time);
        durationText.setText(TimeFormatter.format(project.getDuration()));

        timeAxisView = activity.findViewById(R.id.subtitle_editor_axis);
        controller = timeAxisView.getController();
        controller.addListener(new TimeAxisListener());

        // initTimeline must run before the line, track and subtitle setup because it fetches the
        // overlayManager they add to.
        initMarkers();
        initTimeline();
        initPlayButton();
        initLineView();
        initTrackViews();
        initSubtitleViews();
    }

    /**
     * The playing flag mirrors the button state. onDown also clears it.
     */
    private void initPlayButton() {
        playView = activity.findViewById(R.id.play_view);
        playView.setOnClickListener(v -> {
            if (playing) {
                player.pause();
                playView.showPlayIcon();
                playing = false;
            } else {
                playView.showPauseIcon();
                player.play();
                playing = true;
            }
        });
    }

    private void initTimeline() {
        overlayManager = timeAxisView.getOverlayManager();
        projection = timeAxisView.getProjection();
        controller = timeAxisView.getController();

        // The scroll range runs from 0 to the duration in pixels, and the projection gets minus
        // half the screen width as its extra offset.
        halfScreenWidth = EditorDimens.screenWidth / 2;
        scrollOffset = halfScreenWidth;
        timelineWidth = EditorDimens.msToPx(project.getDuration());
        projection.setExtraOffset(-scrollOffset);
        timeAxisView.setScrollLeftBorder(0);
        timeAxisView.setScrollRightBorder(timelineWidth);
    }

    private void initTrackViews() {
        List<VideoTrackAsset> videoTracks = project.getTrackAssets();
        trackManager = editContext.getThumbnailManager();
        LruCache cache = trackManager.getCache();
        // One thumbnail drawer per video track, all sharing the thumbnail manager's cache, each
        // with a vertical offset of thumbnailHeight.
        for (int i = 0; i < videoTracks.size(); i++) {
            VideoTrackAsset videoTrack = videoTracks.get(i);
            VideoClipThumbnailDrawer thumbnailDrawer = new VideoClipThumbnailDrawer(activity, cache, videoTrack);
            thumbnailDrawer.setVerticalOffset(EditorDimens.thumbnailHeight);
            overlayManager.add(thumbnailDrawer);
        }
        // Registering for onThumbnailReady makes the axis redraw whenever a requested thumbnail
        // arrives.
        trackManager.addListener(this);
    }

    private void initLineView() {
        // The label spans from pixel 0 to the default sticker length converted to pixels.
        EmjLineView.LabelInfo lineInfo = new EmjLineView.LabelInfo(resources.getString(R.string.sub_line_name), 0, EditorDimens.msToPx(EditorDimens.stickerDefaultLength));
        EmjLineView lineDrawer = new EmjLineView(activity, lineInfo);
        overlayManager.add(lineDrawer);
        timeAxisView.invalidate();
    }

    @Override
    public void onThumbnailReady(ThumbnailRequest request) {
        timeAxisView.invalidate();
    }

    private void initMarkers() {
        leftMarker = activity.findViewById(R.id.subtitle_editor_left_maker);
        rightMarker = activity.findViewById(R.id.subtitle_editor_right_maker);
        moveMarker = activity.findViewById(R.id.subtitle_editor_move_maker);
        moveMarker.getBackground().setAlpha(255);
        leftMarker.setListener(this);
        rightMarker.setListener(this);
        moveMarker.setListener(this);
        // Marker positions start at 0 and are overwritten by refreshMarkers once an asset is
        // selected.
        leftMarkerX = 0F;
        rightMarkerX = 0F;
        leftMarkerParams = (FrameLayout.LayoutParams) leftMarker.getLayoutParams();
        rightMarkerParams = (FrameLayout.LayoutParams) rightMarker.getLayoutParams();
        moveMarkerParams = (FrameLayout.LayoutParams) moveMarker.getLayoutParams();
    }

    private void refreshMarkers() {
        // With no current asset all three markers are hidden; otherwise their positions are
        // recomputed from the asset's display range.
        if (currentAsset == null) {
            leftMarker.setVisibility(View.GONE);
            rightMarker.setVisibility(View.GONE);
            moveMarker.setVisibility(View.GONE);
            return;
        }

        leftMarker.setVisibility(View.VISIBLE);
        rightMarker.setVisibility(View.VISIBLE);
        moveMarker.setVisibility(View.VISIBLE);

        TimeRange timeRange = currentAsset.getDisplayRange();

        // Reapplying the stored params requests a fresh layout for the markers before they are
        // translated.
        leftMarker.setLayoutParams(leftMarkerParams);
        rightMarker.setLayoutParams(rightMarkerParams);

        leftMarkerX = EditorDimens.msToPx(timeRange.getStartTime());
        rightMarkerX = EditorDimens.msToPx(timeRange.getEndTime());
        updateLeftMarker(leftMarkerX);
        updateRightMarker(rightMarkerX);
        updateMoveMarker(leftMarkerX);
    }

    private void updateLeftMarker(float x) {
        int baseOffset = projection.getTotalOffset();
        // The left marker's right edge sits on the range start; for example, a total offset of
        // 300, an x of 500 and a 40 px marker give a translation of 160.
        leftMarker.setTranslationX(-baseOffset + x - EditorDimens.markerWidth);
    }

    private void updateRightMarker(float x) {
        int baseOffset = projection.getTotalOffset();
        rightMarker.setTranslationX(-baseOffset + x);
    }

    private void updateMoveMarker(float x) {
        // The move marker is as wide as the range duration in pixels, so placed at the start x it
        // spans start to end.
        int width = EditorDimens.msToPx(currentAsset.getDisplayRange().getDuration());
        moveMarkerParams.width = width;
        int baseOffset = projection.getTotalOffset();
        moveMarker.setLayoutParams(moveMarkerParams);
        moveMarker.setTranslationX(-baseOffset + x);
    }

    @Override
    public void onPress(MarkerView marker, float x) {
        // dragMoved is reset for the release check. lastDragX gives per-event deltas.
        dragMoved = false;
        lastDragX = x;
        switch (marker.getId()) {
            case R.id.subtitle_editor_left_maker:
                break;
            case R.id.subtitle_editor_right_maker:
                break;
        }
    }

    @Override
    public void onMove(MarkerView marker, float x) {
        // Each delta is truncated to whole pixels, and the fraction is carried to the next
        // event.
        int dx = (int) (x - lastDragX);
        // For example, lastDragX 100 and x 102.7 give dx 2, lastDragX becomes 102, and the
        // remaining 0.7 px counts toward the next event.
        double dt = EditorDimens.pxToMs(dx);
        lastDragX += dx;
        dragMoved |= dx != 0;

        switch (marker.getId()) {
            case R.id.subtitle_editor_left_maker:
                // A marker's x advances only when the controller accepts the change, but the
                // marker is redrawn either way, so a rejected drag leaves it at the last accepted
                // position.
                if (subtitleController.trimStart(currentAsset, dt)) {
                    leftMarkerX += dx;
                }
                updateLeftMarker(leftMarkerX);
                updateMoveMarker(leftMarkerX);
                break;
            case R.id.subtitle_editor_move_maker:
                // Shifting moves both ends by the same dx, which keeps the range width.
                if (subtitleController.shiftRange(currentAsset, dt)) {
                    leftMarkerX += dx;
                    rightMarkerX += dx;
                }
                updateLeftMarker(leftMarkerX);
                updateMoveMarker(leftMarkerX);
                updateRightMarker(rightMarkerX);
                break;
            case R.id.subtitle_editor_right_maker:
                if (subtitleController.trimEnd(currentAsset, dt)) {
                    rightMarkerX += dx;
                }
                updateRightMarker(rightMarkerX);
                // The move marker is updated too because its width follows the range duration.
                updateMoveMarker(leftMarkerX);
                break;
        }
        timeAxisView.invalidate();
    }

    @Override
    public void onRelease(MarkerView marker, float x) {
        switch (marker.getId()) {
            case R.id.subtitle_editor_left_maker:
            case R.id.subtitle_editor_right_maker:
            case R.id.subtitle_editor_move_maker:
                // A tap on a marker with no movement commits nothing; a drag that ends where it
                // began still commits.
                if (dragMoved) {
                    subtitleController.commitAsset(currentAsset);
                }
                break;
        }
    }

    @Override
    public void onFinished() {
        // Once the dialog finishes, the selected text view is hidden and the touch view shows it
        // instead; a null selection throws here.
        selectedSubtitleView.setVisibility(View.GONE);
        subtitleTouchView.setVisibility(View.VISIBLE);
        subtitleTouchView.attachTextView(selectedSubtitleView);
    }

    @Override
    public void onPrepare() {
        // While the dialog is prepared, the plain text view is shown and the touch view hidden.
        selectedSubtitleView.setVisibility(View.VISIBLE);
        subtitleTouchView.setVisibility(View.GONE);
    }

    @Override
    public void onDismissed() {
        // The swap back waits one second and first checks the selection, which may have been
        // removed in the meantime.
        handler.postDelayed(() -> {
            if (selectedSubtitleView == null) {
                return;
            }
            selectedSubtitleView.setVisibility(View.GONE);
            subtitleTouchView.setVisibility(View.VISIBLE);
            subtitleTouchView.attachTextView(selectedSubtitleView);
        }, 1000);
    }

    @Override
    public VideoSubtitleAsset getSubtitleAsset() {
        // The dialog edits the current selection's asset, which is null when nothing is selected.
        return currentAsset;
    }

    @Override
    public void onSubtitleApplied(VideoSubtitleAsset subtitleAsset) {
        selectedSubtitleView.applySubAsset(subtitleAsset);
        // Marking the view modified keeps it among the views that saveActiveSubtitle exports.
        selectedSubtitleView.setModify(true);
    }

    private void initSubtitleViews() {
        subtitleViews = new ArrayList<>();
        for (int i = 0; i < subtitleAssets.size(); i++) {
            VideoSubtitleAsset subtitleAsset = subtitleAssets.get(i);

            // Only assets of type 0 get a text view and a timeline item; other types are left out
            // of this screen.
            if (subtitleAsset.getType() == 0) {
                SubtitleTextView subtitleTextView = createSubtitleView(subtitleAsset);
                subtitleContainer.addView(subtitleTextView, defaultTextParams);
                subtitleViews.add(subtitleTextView);

                SubtitleTimelineItem subtitleItem = new SubtitleTimelineItem(activity, subtitleAsset);
                overlayManager.add(subtitleItem);
            }
        }

        // A lone subtitle is selected automatically after one second.
        if (subtitleViews.size() == 1) {
            handler.postDelayed(() -> selectSubtitle(subtitleViews.get(0)), 1000);
        }

        refreshSubtitleVisibility();
    }

    private SubtitleTextView createSubtitleView(VideoSubtitleAsset subtitleAsset) {
        // Inflating with the container as parent but without attaching gives the view matching
        // layout params; addView attaches it later.
        SubtitleTextView subtitleTextView = (SubtitleTextView) inflater.inflate(R.layout.video_editor_subtitle_default_tv, subtitleContainer, false);
        subtitleTextView.setOffset(previewWidth, previewHeight);
        // New views start modified, so they count for save unless something clears the flag.
        subtitleTextView.setModify(true);
        subtitleTextView.setSubAsset(subtitleAsset);
        subtitleTextView.setTouchCallBack(() -> selectSubtitle(subtitleTextView));
        return subtitleTextView;
    }

    private void selectActiveSubtitle() {
        for (int i = 0; i < subtitleViews.size(); i++) {
            SubtitleTextView subtitleView = subtitleViews.get(i);
            // Only the first view with an active asset is selected; later matches are ignored.
            if (subtitleView.getSubAsset().isActive()) {
                selectSubtitle(subtitleView);
                break;
            }
        }
    }

    private void selectSubtitle(SubtitleTextView subtitleTextView) {
        // The previous view is deactivated and shown again; the new one is hidden because the
        // touch view displays it.
        if (selectedSubtitleView != null) {
            selectedSubtitleView.setActive(false);
            selectedSubtitleView.setVisibility(View.VISIBLE);
        }
        selectedSubtitleView = subtitleTextView;
        subtitleTextView.setActive(true);
        subtitleTextView.setVisibility(View.GONE);
        subtitleTouchView.setVisibility(View.VISIBLE);
        subtitleTouchView.bindTextView(subtitleTextView);
        // currentAsset follows the selection, and the markers move to its range.
        currentAsset = selectedSubtitleView.getSubAsset();
        refreshMarkers();
    }

    public void addSubtitle(VideoSubtitleAsset subtitleAsset) {
        // A new subtitle covers currentTime to currentTime + 1, so 12.5 gives a range of 12.5 to
        // 13.5.
        subtitleAsset.getDisplayRange().setStartTime(currentTime);
        subtitleAsset.getDisplayRange().setEndTime(currentTime + 1);
        VideoSubtitleAsset.initSub(resources, subtitleAsset);
        subtitleAsset.setContent(resources.getString(R.string.sub_editor_click_input));
        SubtitleTextView subtitleTextView = createSubtitleView(subtitleAsset);
        subtitleContainer.addView(subtitleTextView, defaultTextParams);
        subtitleViews.add(subtitleTextView);

        SubtitleTimelineItem subtitleItem = new SubtitleTimelineItem(activity, subtitleAsset);
        overlayManager.add(subtitleItem);
        timeAxisView.invalidate();

        // Only the first subtitle added to an empty list is selected automatically, after one
        // second.
        if (subtitleViews.size() == 1) {
            handler.postDelayed(() -> selectSubtitle(subtitleTextView), 1000);
        }
    }

    public void removeSelectedSubtitle() {
        List<TrackElement> elements = overlayManager.asList();
        // The timeline item is found by asset id and only the first match is removed; a null
        // selection throws here.
        for (int i = 0; i < elements.size(); i++) {
            TrackElement element = elements.get(i);
            if (element instanceof SubtitleTimelineItem) {
                SubtitleTimelineItem item = (SubtitleTimelineItem) element;
                if (item.getSubtitleAsset().getId() == selectedSubtitleView.getSubAsset().getId()) {
                    overlayManager.remove(element);
                    break;
                }
            }
        }

        // The asset is removed through the controller, then its view is removed, and the selection
        // and markers are cleared.
        subtitleController.removeAsset(selectedSubtitleView.getSubAsset());
        subtitleContainer.removeView(selectedSubtitleView);
        subtitleViews.remove(selectedSubtitleView);
        subtitleTouchView.setVisibility(View.GONE);
        selectedSubtitleView = null;
        currentAsset = null;
        refreshMarkers();

        timeAxisView.invalidate();
    }

    private void refreshSubtitleVisibility() {
        for (SubtitleTextView subtitleView : subtitleViews) {
            TimeRange timeRange = subtitleView.getSubAsset().getDisplayRange();
            // The range is inclusive: a subtitle shows when start <= currentTime <= end, so a
            // range of 2 to 5 shows at 2 and at 5 but not at 5.01.
            if (currentTime < timeRange.getStartTime() || currentTime > timeRange.getEndTime()) {
                subtitleView.setVisibility(View.INVISIBLE);
                if (subtitleView == selectedSubtitleView) {
                    subtitleTouchView.setVisibility(View.INVISIBLE);
                }
            } else {
                subtitleView.setVisibility(View.VISIBLE);
                // For the selected view the touch view is shown and the text view kept invisible,
                // so the subtitle is drawn only once.
                if (subtitleView == selectedSubtitleView) {
                    subtitleTouchView.setVisibility(View.VISIBLE);
                    selectedSubtitleView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Exports a snapshot for every modified view (each view is marked modified when created).
     */
    public void saveActiveSubtitle() {
        for (SubtitleTextView subtitleView : subtitleViews) {
            if (subtitleView.isModify()) {
                subtitleController.exportSnapshot(subtitleView.getSubAsset(), subtitleView);
            }
        }
    }

    /**
     * Returns true as soon as any view reports modified; with the creation default, this holds
     * whenever a subtitle view exists and its flag has not been cleared.
     */
    public boolean hasActiveSubtitle() {
        for (SubtitleTextView subtitleView : subtitleViews) {
            if (subtitleView.isModify()) {
                return true;
            }
        }
        return false;
    }
}
