/*
 * Runs an emoji-subtitle editing screen. It sizes a preview area to the project's aspect ratio and
 * builds a time axis holding video thumbnails, an emoji label line and one timeline item per EMJ
 * subtitle. It keeps three markers over the selected subtitle's display range. Player callbacks
 * and axis scrolling both set currentTime, which decides which subtitle views show and where the
 * markers sit. Marker drags trim or shift the range through SubtitleController and commit on
 * release. Selection state lives in activeEmjView and currentSubtitle, which selectView sets
 * together and removeCurrentSubtitle clears together.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Handler;
import android.util.LruCache;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.renledex.videoeditor.refactor.emj.EmjSingleTouchView;
import com.renledex.videoeditor.refactor.emj.EmjTextView;
import com.renledex.videoeditor.refactor.emj.VideoEditorEmjActivity;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

import zzf.com.common.widget.PlayView;

public class SubtitleEditPresenter implements MarkerView.MarkerListener, ThumbnailListener, BaseSubtitleDialog.SubtitleDialogCallback {
    private TimeAxisListenerHolder timeAxisController;
    private MarkerView leftMarker;
    private MarkerView rightMarker;
    private MoveMarkerView moveMarker;

    private PreviewPlayerController previewPlayer;
    private PlayView playView;
    private PreviewEventListener playerEventListener;

    private TextView currentTimeText;
    private TextView durationText;

    /**
     * Pixel positions of the selected range's start and end on the axis before scrolling; the
     * position methods subtract the projection's total offset to place markers on screen.
     */
    private float displayStartX;
    private float displayEndX;

    // drag positions of the marker being moved
    private float lastDragX;
    /**
     * Set when any move event produces a nonzero integer step; onRelease commits only if it is
     * true.
     */
    private boolean dragMoved;

    private VideoEditorEmjActivity activity;
    private ProVideoTask projectHolder;
    private VideoProjectEditor projectInfo;

    private SubtitleController subtitleController;

    private VideoProject project;

    private TimeAxisView timeAxisView;
    private TimeAxisOffset timeProjection;

    /**
     * Mirrors the play state for the play button; it is cleared on end of playback and when the
     * axis is touched.
     */
    private boolean isPlaying;

    private Resources resources;
    private FrameLayout.LayoutParams moveMarkerParams;
    private FrameLayout.LayoutParams leftMarkerParams;
    private FrameLayout.LayoutParams rightMarkerParams;

    private List<VideoSubtitleAsset> subtitleAssets;
    private VideoSubtitleAsset currentSubtitle;

    /**
     * Axis length in pixels for the whole project duration, used as the right scroll border.
     */
    private int maxScrollX;
    /**
     * Half the screen width; initTimeAxis applies its negative as the projection's extra offset.
     */
    private int scrollOffsetX;

    private double currentTime;
    private TrackElementList overlayManager;
    private int halfPreviewWidth;
    private List<EmjTextView> emjViews;
    private EmjTextView activeEmjView;
    /**
     * Posts the delayed auto-selection and dialog-dismiss actions; release() drops whichever are
     * still pending.
     */
    private Handler handler = new Handler();
    private ThumbnailManager thumbnailManager;

    private EmjSingleTouchView touchView;

    private DataHolder editorEnv;
    private FrameLayout subtitleContainer;
    private FrameLayout.LayoutParams centerLayoutParams;

    private LayoutInflater layoutInflater;

    private FrameLayout textureParent;

    public SubtitleEditPresenter(VideoEditorEmjActivity activity, DataHolder editorEnv) {
        this.activity = activity;
        this.resources = activity.getResources();
        this.layoutInflater = LayoutInflater.from(activity);

        this.editorEnv = editorEnv;

        // The project holder comes from a global callback registry under the "proVideoKey" key,
        // and the cast expects a ProVideoTask to be stored there.
        projectHolder = (ProVideoTask) CallbackManager.getInstance().getCallback("proVideoKey");
        projectInfo = projectHolder.getEditor();

        project = projectHolder.getEditor().getVideoProject();

        subtitleAssets = project.getSubtitleAssets();
        // subtitleController must be assigned before initPreviewSize, because that method calls
        // setScale on it.
        subtitleController = activity.getSubtitleController();

        // initPreviewSize must run first, because initViews sizes the texture parent, the touch
        // view and each emoji view from previewWidth and previewHeight.
        initPreviewSize();
        initViews();

        playerEventListener = new PlayerEventListener();
        previewPlayer = projectHolder.getEditor().getController();
        // The listener is attached only after the views exist, since its callbacks write to the
        // time text, the axis and the markers.
        previewPlayer.setEventListener(playerEventListener);
    }

    public void release() {
        // Passing null removes every pending runnable, so no delayed selectView or dismiss action
        // runs after release.
        handler.removeCallbacksAndMessages(null);
    }

    private float previewWidth;
    private float previewHeight;

    // fits the project's aspect ratio into the available preview area
    private void initPreviewSize() {
        float screenWidth = EditorDimens.screenWidth;
        float textureHeight = resources.getDimension(R.dimen.sticker_preview_texture_height);
        float projectWidth = VideoSizeUtils.getProjectWidth(projectInfo.getEditorProject());
        float projectHeight = VideoSizeUtils.getProjectHeight(projectInfo.getEditorProject());
        float ratio = projectHeight / projectWidth;
        float widthRatio = projectWidth / screenWidth;
        float heightRatio = projectHeight / textureHeight;
        float maxRatio = Math.max(widthRatio, heightRatio);
        // The scale handed to the controller is project pixels per preview pixel along the
        // limiting dimension.
        subtitleController.setScale(maxRatio);

        // Example: a 1920x1080 project with a 1080 px screen and a 600 px texture height gives
        // widthRatio 1.778 and heightRatio 1.8. The else branch then sets the height to 600 and
        // the width to 600 / 0.5625 ≈ 1066.7.
        if (widthRatio > heightRatio) {
            previewWidth = screenWidth;
            previewHeight = previewWidth * ratio;
        } else {
            previewHeight = textureHeight;
            previewWidth = previewHeight / ratio;
        }
    }

    /**
     * Shows a toast and returns false when the container has no subtitle views, or when none is
     * selected; it returns true only when both exist.
     */
    public boolean validateSubtitle() {
        if (subtitleContainer.getChildCount() == 0) {
            ToastHelper.makeText(activity, R.string.sub_editor_please_add_sub).show();
            return false;
        } else if (activeEmjView == null) {
            ToastHelper.makeText(activity, R.string.sub_editor_please_select).show();
            return false;
        }
        return true;
    }

    /**
     * Updates run only while the player reports playing. The playhead time in ms is converted to
     * pixels and set as the axis base offset, so the axis scrolls with playback and the markers
     * follow.
     */
    private void onPlayerUpdate(PreviewPlayer player) {
        if (player.isPlaying()) {
            currentTime = player.getCurrentTime();
            currentTimeText.setText(TimeFormatter.format(currentTime));

            timeProjection.setBaseOffset(EditorDimens.msToPx(currentTime));
            timeAxisView.invalidate();
            updateMarkers();
        }
    }

    /**
     * onTimeUpdate also refreshes subtitle visibility, while onPlaying only moves the axis; onEnd
     * resets the button but leaves currentTime where playback stopped.
     */
    class PlayerEventListener extends PreviewEventAdapter {
        private PlayerEventListener() {
        }

        @Override
        public void onPlaying(PreviewPlayer player) {
            onPlayerUpdate(player);
        }

        @Override
        public void onTimeUpdate(PreviewPlayer player, double time) {
            onPlayerUpdate(player);
            updateSubtitleVisibility();
        }

        @Override
        public void onEnd(PreviewPlayer player) {
            isPlaying = false;
            playView.showPlayIcon();

        }
    }

    class TimeAxisCallback extends TimeAxisListenerAdapter {
        private TimeAxisCallback() {
        }

        @Override
        public void onDown(float scrollX) {
            super.onDown(scrollX);
            if (previewPlayer.isPlaying()) {
                previewPlayer.pause();
                playView.showPlayIcon();
                isPlaying = false;
            }
        }

        @Override
        public void onUpdate(TimeAxisView axisView) {
            super.onUpdate(axisView);
            double playTime = EditorDimens.pxToMs(timeProjection.getBaseOffset());
            previewPlayer.seek(playTime);
            currentTime = playTime;
            updateSubtitleVisibility();
            currentTimeText.setText(TimeFormatter.format(currentTime));
            updateMarkers();
        }

        @Override
        public void onTap() {
            super.onTap();
            selectActiveSubtitle();
        }
    }

    /**
     * Order matters here: initTimeAxis obtains the overlay manager that addEmojiLine,
     * addTrackViews and addSubtitleViews add to. addSubtitleViews runs last because it ends by
     * updating visibility, which uses touchView and emjViews.
     */
    private void initViews() {
        textureParent = activity.findViewById(R.id.texture_parent);

        // The texture parent takes the fitted preview size and is centred horizontally in its
        // RelativeLayout.
        RelativeLayout.LayoutParams textureViewLayoutParams  = new RelativeLayout.LayoutParams((int) previewWidth, (int) previewHeight);
        textureViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        textureParent.setLayoutParams(textureViewLayoutParams);

        subtitleContainer = activity.findViewById(R.id.video_edit_subtitle_text_layout);
        centerLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        centerLayoutParams.gravity = Gravity.CENTER;

        touchView = activity.findViewById(R.id.video_edit_subtitle_touch_view);
        // The touch overlay starts at the centre of the preview, matching the centre gravity given
        // to the emoji views.
        touchView.setPosition(previewWidth / 2f, previewHeight / 2f);
        // The touch view's remove action deletes whichever subtitle is currently selected.
        touchView.setRemoveTouchCallBack(this::removeCurrentSubtitle);

        currentTimeText = activity.findViewById(R.id.video_edit_subtitle_current_time);
        currentTimeText.setText(TimeFormatter.format(0.0));

        durationText = activity.findViewById(R.id.video_edit_subtitle_duration_time);
        durationText.setText(TimeFormatter.format(project.getDuration()));

        timeAxisView = activity.findViewById(R.id.subtitle_editor_axis);
        timeAxisController = timeAxisView.getController();
        timeAxisController.addListener(new TimeAxisCallback());

        initMarkers();
        initTimeAxis();
        initPlayView();

        addEmojiLine();
        addTrackViews();

        addSubtitleViews();
    }

    private void initPlayView() {
        playView = activity.findViewById(R.id.play_view);
        // Toggles between pause and play; isPlaying decides the branch, and the icon shows the
        // action available next.
        playView.setOnClickListener(view -> {
            if (isPlaying) {
                previewPlayer.pause();
                playView.showPlayIcon();
                isPlaying = false;
            } else {
                playView.showPauseIcon();
                previewPlayer.play();
                isPlaying = true;
            }
        });
    }

    private void initTimeAxis() {
        overlayManager = timeAxisView.getOverlayManager();
        timeProjection = timeAxisView.getProjection();
        timeAxisController = timeAxisView.getController();

        // Example: on a 1080 px screen the projection's extra offset becomes -540, and the right
        // border is the duration converted to pixels.
        halfPreviewWidth = EditorDimens.screenWidth / 2;
        scrollOffsetX = halfPreviewWidth;
        maxScrollX = EditorDimens.msToPx(project.getDuration());

        timeProjection.setExtraOffset(-scrollOffsetX);

        timeAxisView.setScrollLeftBorder(0);
        timeAxisView.setScrollRightBorder(maxScrollX);
    }

    /**
     * Adds one thumbnail drawer per track asset, all sharing the thumbnail manager's LRU cache.
     * The presenter then registers for thumbnail callbacks, so onThumbnailReady redraws the axis
     * as each bitmap arrives.
     */
    private void addTrackViews() {
        List<VideoTrackAsset> trackAssets = project.getTrackAssets();

        thumbnailManager = editorEnv.getThumbnailManager();
        LruCache bitmapCache = thumbnailManager.getCache();
        for (int i = 0; i < trackAssets.size(); i++) {
            VideoTrackAsset trackAsset = trackAssets.get(i);
            VideoClipThumbnailDrawer drawer = new VideoClipThumbnailDrawer(activity, bitmapCache, trackAsset);
            drawer.setVerticalOffset(EditorDimens.thumbnailHeight);
            overlayManager.add(drawer);
        }

        thumbnailManager.addListener(this);
    }

    private void addEmojiLine() {
        // The emoji label row spans from pixel 0 to the default sticker length converted to
        // pixels.
        EmjLineView.LabelInfo info = new EmjLineView.LabelInfo(resources.getString(R.string.sub_line_name_emj), 0, EditorDimens.msToPx(EditorDimens.stickerDefaultLength));

        EmjLineView drawer = new EmjLineView(activity, info);
        overlayManager.add(drawer);

        timeAxisView.invalidate();
    }

    @Override
    public void onThumbnailReady(ThumbnailRequest thumbnailRequest) {
        // Redrawing the whole axis is how newly cached thumbnails become visible.
        timeAxisView.invalidate();
    }

    /**
     * The layout params objects are cached here and reused, with new values, by updateMarkers and
     * positionMoveMarker.
     */
    private void initMarkers() {
        leftMarker = activity.findViewById(R.id.subtitle_editor_left_maker);
        rightMarker = activity.findViewById(R.id.subtitle_editor_right_maker);
        moveMarker = activity.findViewById(R.id.subtitle_editor_move_maker);
        moveMarker.getBackground().setAlpha(255);

        leftMarker.setListener(this);
        rightMarker.setListener(this);
        moveMarker.setListener(this);

        displayStartX = 0;
        displayEndX = 0;

        leftMarkerParams = (FrameLayout.LayoutParams) leftMarker.getLayoutParams();
        rightMarkerParams = (FrameLayout.LayoutParams) rightMarker.getLayoutParams();
        moveMarkerParams = (FrameLayout.LayoutParams) moveMarker.getLayoutParams();
    }

    private void updateMarkers() {
        // With no selection all three markers are hidden; otherwise they are shown and placed from
        // the subtitle's range in ms converted to pixels.
        if (currentSubtitle == null) {
            leftMarker.setVisibility(View.GONE);
            rightMarker.setVisibility(View.GONE);
            moveMarker.setVisibility(View.GONE);
            return;
        } else {
            leftMarker.setVisibility(View.VISIBLE);
            rightMarker.setVisibility(View.VISIBLE);
            moveMarker.setVisibility(View.VISIBLE);
        }

        TimeRange displayRange = currentSubtitle.getDisplayRange();

        leftMarker.setLayoutParams(leftMarkerParams);
        rightMarker.setLayoutParams(rightMarkerParams);

        displayStartX = EditorDimens.msToPx(displayRange.getStartTime());
        displayEndX = EditorDimens.msToPx(displayRange.getEndTime());

        // Example: with a total offset of 200, start at 500 px, end at 800 px and a 30 px marker
        // width, the left marker sits at 270, the right at 600, and the move marker at 300 with a
        // width of 300.
        positionLeftMarker(displayStartX);
        positionRightMarker(displayEndX);
        positionMoveMarker(displayStartX);
    }

    @Override
    public void onPress(MarkerView markerView, float x) {
        // Records the press position so that onMove works in steps from it, and clears dragMoved
        // for the new drag.
        lastDragX = x;
        dragMoved = false;

        switch (markerView.getId()) {
        }
    }

    private void positionMoveMarker(float x) {
        // The move marker's width comes from the asset's current duration, so it has to be
        // re-placed after every trim.
        int width = EditorDimens.msToPx(currentSubtitle.getDisplayRange().getDuration());
        moveMarkerParams.width = width;

        int totalOffset = timeProjection.getTotalOffset();

        moveMarker.setLayoutParams(moveMarkerParams);
        moveMarker.setTranslationX(-totalOffset + x);
    }

    private void positionLeftMarker(float x) {
        int totalOffset = timeProjection.getTotalOffset();

        // Subtracting the marker width puts the left marker's right edge on the range start.
        leftMarker.setTranslationX(-totalOffset + x - EditorDimens.markerWidth);
    }

    private void positionRightMarker(float x) {
        int totalOffset = timeProjection.getTotalOffset();

        rightMarker.setTranslationX(-totalOffset + x);
    }

    /**
     * Each move applies only the change since the previous event, and the pixel delta is truncated
     * to an int, with the remainder kept for the next event. The marker pixel positions advance
     * only when the controller accepts the time change. A rejected step leaves the markers at
     * their last accepted position.
     */
    @Override
    public void onMove(MarkerView markerView, float x) {
        // Example: lastDragX 100 and x 103.7 give xDiff 3 and a new lastDragX of 103, carrying 0.7
        // px forward. A later x of 102.5 gives -0.5, which truncates to 0, so nothing moves.
        int xDiff = (int) (x - lastDragX);
        double offset = EditorDimens.pxToMs(xDiff);
        lastDragX += xDiff;
        dragMoved |= xDiff != 0;

        switch (markerView.getId()) {
            case R.id.subtitle_editor_left_maker:
                // trimStart moves the asset's start by offset ms, and displayStartX follows only
                // if the controller accepts the change.
                if (subtitleController.trimStart(currentSubtitle, offset)) {
                    displayStartX += xDiff;
                }

                positionLeftMarker(displayStartX);
                positionMoveMarker(displayStartX);
                break;
            case R.id.subtitle_editor_right_maker:
                if (subtitleController.trimEnd(currentSubtitle, offset)) {
                    displayEndX += xDiff;
                }

                positionRightMarker(displayEndX);
                positionMoveMarker(displayStartX);
                break;
            case R.id.subtitle_editor_move_maker:
                // Shifting moves both edges by the same step, so the duration and the move
                // marker's width stay the same.
                if (subtitleController.shiftRange(currentSubtitle, offset)) {
                    displayStartX += xDiff;
                    displayEndX += xDiff;
                }

                positionLeftMarker(displayStartX);
                positionRightMarker(displayEndX);
                positionMoveMarker(displayStartX);
                break;
        }

        // The axis is redrawn so the subtitle's timeline item reflects its new range.
        timeAxisView.invalidate();
    }

    @Override
    public void onRelease(MarkerView markerView, float x) {
        switch (markerView.getId()) {
            case R.id.subtitle_editor_left_maker:
            case R.id.subtitle_editor_right_maker:
            case R.id.subtitle_editor_move_maker:
                // Commits only when the marker moved during the drag, even if it ends
                // exactly where it began.
                if (dragMoved) {
                    subtitleController.commitAsset(currentSubtitle);
                }
                break;
        }
    }

    @Override
    public void onFinished() {
        activeEmjView.setVisibility(View.GONE);
        touchView.setVisibility(View.VISIBLE);
        touchView.bindEmojiView(activeEmjView);
    }

    @Override
    public void onPrepare() {
        activeEmjView.setVisibility(View.VISIBLE);
        touchView.setVisibility(View.GONE);
    }

    @Override
    public void onDismissed() {
        // After a one-second delay the touch overlay is restored, unless the selection was cleared
        // in the meantime.
        handler.postDelayed(() -> {
            if (activeEmjView == null) {
                return;
            }
            activeEmjView.setVisibility(View.GONE);
            touchView.setVisibility(View.VISIBLE);
            touchView.bindEmojiView(activeEmjView);
        }, 1000);
    }

    @Override
    public VideoSubtitleAsset getSubtitleAsset() {
        return currentSubtitle;
    }

    @Override
    public void onSubtitleApplied(VideoSubtitleAsset subtitleAsset) {
        activeEmjView.refreshSubAsset(subtitleAsset);
        activeEmjView.setModify(true);
    }

    /**
     * Only EMJ-type assets get a view and a timeline item. When exactly one exists, it is selected
     * automatically after one second.
     */
    private void addSubtitleViews() {
        emjViews = new ArrayList<>();

        for (int i = 0; i < subtitleAssets.size(); i++) {
            VideoSubtitleAsset subtitle = subtitleAssets.get(i);
            if (subtitle.getType() == VideoSubtitleAsset.EMJ) {
                EmjTextView view = createEmjView(subtitle);
                subtitleContainer.addView(view, centerLayoutParams);
                emjViews.add(view);

                SubtitleTimelineItem item = new SubtitleTimelineItem(activity, subtitle);
                overlayManager.add(item);
            }
        }

        if (emjViews.size() == 1) {
            handler.postDelayed(() -> selectView(emjViews.get(0)), 1000);
        }

        updateSubtitleVisibility();
    }

    private EmjTextView createEmjView(VideoSubtitleAsset subtitle) {
        // The view is inflated against the container to get its layout params but is not attached;
        // the callers add it with centre gravity.
        EmjTextView emjView = (EmjTextView) layoutInflater.inflate(R.layout.video_editor_emj_default, subtitleContainer, false);
        emjView.setParentSize(previewWidth, previewHeight);
        emjView.setModify(true);
        emjView.setSubAsset(subtitle);
        // Touching the view makes it the selection.
        emjView.setTouchCallBack(() -> selectView(emjView));
        return emjView;
    }

    private void selectActiveSubtitle() {
        for (int i = 0; i < emjViews.size(); i++) {
            EmjTextView emjView = emjViews.get(i);
            if (emjView.getSubAsset().isActive()) {
                selectView(emjView);
                break;
            }
        }
    }

    /**
     * The previous selection is deactivated and shown again, while the new one is hidden because
     * the touch overlay draws it. currentSubtitle follows the view, and the markers move to its
     * range.
     */
    private void selectView(EmjTextView emjView) {
        if (activeEmjView != null) {
            activeEmjView.setActive(false);
            activeEmjView.setVisibility(View.VISIBLE);
        }

        activeEmjView = emjView;
        emjView.setActive(true);
        emjView.setVisibility(View.GONE);
        touchView.setVisibility(View.VISIBLE);
        touchView.bindTextView(emjView);

        currentSubtitle = activeEmjView.getSubAsset();
        updateMarkers();
    }

    public EmjTextView addNewSubtitle(VideoSubtitleAsset subtitle) {
        TimeRange displayRange = subtitle.getDisplayRange();
        // A new subtitle starts at the playhead and lasts 1 ms; for example, currentTime 2500
        // gives a range of 2500 to 2501.
        displayRange.setStartTime(currentTime);
        displayRange.setEndTime(currentTime + 1);

        VideoSubtitleAsset.initSub(resources, subtitle);

        subtitle.setTextSize(resources.getDimension(R.dimen.emj_text_default_text_size));

        EmjTextView emjView = createEmjView(subtitle);
        subtitleContainer.addView(emjView, centerLayoutParams);
        emjViews.add(emjView);

        SubtitleTimelineItem item = new SubtitleTimelineItem(activity, subtitle);
        overlayManager.add(item);
        timeAxisView.invalidate();

        // Auto-selection happens only when this is the sole subtitle view; otherwise the current
        // selection stays.
        if (emjViews.size() == 1) {
            handler.postDelayed(() -> selectView(emjView), 1000);
        }

        return emjView;
    }

    /**
     * Expects a selected view. The first timeline item whose asset id matches is removed, then the
     * asset is removed from the controller and the view from the container and the list, and the
     * selection and markers are cleared.
     */
    public void removeCurrentSubtitle() {
        List<TrackElement> all = overlayManager.asList();
        for (int i = 0; i < all.size(); i++) {
            TrackElement drawer = all.get(i);
            if (drawer instanceof SubtitleTimelineItem) {
                if (((SubtitleTimelineItem) drawer).getSubtitleAsset().getId() == activeEmjView.getSubAsset().getId()) {
                    overlayManager.remove(drawer);
                    break;
                }
            }
        }

        subtitleController.removeAsset(activeEmjView.getSubAsset());
        subtitleContainer.removeView(activeEmjView);
        emjViews.remove(activeEmjView);
        activeEmjView = null;

        touchView.setVisibility(View.GONE);

        currentSubtitle = null;
        updateMarkers();
        timeAxisView.invalidate();
    }

    private void updateSubtitleVisibility() {
        for (EmjTextView textView : emjViews) {
            TimeRange displayRange = textView.getSubAsset().getDisplayRange();
            // Both bounds are inclusive; for example, a range of 1000 to 3000 shows the view at
            // 3000 and hides it at 3000.1.
            if (currentTime >= displayRange.getStartTime() && currentTime <= displayRange.getEndTime()) {
                textView.setVisibility(View.VISIBLE);

                if (textView == activeEmjView) {
                    touchView.setVisibility(View.VISIBLE);
                    // The active view stays INVISIBLE while in range because the touch overlay
                    // draws it instead, and the overlay hides along with it when out of range.
                    activeEmjView.setVisibility(View.INVISIBLE);
                }
            } else {
                textView.setVisibility(View.INVISIBLE);

                if (textView == activeEmjView) {
                    touchView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Exports a snapshot, through the controller, of each view marked modified, pairing each asset
     * with its own view.
     */
    public void saveModifiedSubtitles() {
        for (EmjTextView view : emjViews) {
            if (view.isModify()) {
                subtitleController.exportSnapshot(view.getSubAsset(), view);
            }
        }
    }

    /**
     * Returns true as soon as any view is marked modified, and false for an empty list.
     */
    public boolean hasModifiedSubtitle() {
        for (EmjTextView view : emjViews) {
            if (view.isModify()) {
                return true;
            }
        }

        return false;
    }

    public void onViewClick(View view) {

    }

    /**
     * Builds a new EMJ asset from the emoji's text and hands it to the controller's refresh; no
     * view is created in this method.
     */
    public void addEmojicon(Emojicon emoji) {
        VideoSubtitleAsset newSub = VideoSubtitleAsset.newInstance();
        newSub.setContent(emoji.getEmoji());
        newSub.setType(VideoSubtitleAsset.EMJ);

        subtitleController.refresh(newSub);
    }
}
