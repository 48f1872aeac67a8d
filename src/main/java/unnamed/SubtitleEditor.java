/*
 * Drives an Android editing screen for doodle overlays on a video preview. It sizes the preview to
 * the project's aspect ratio and fills a time axis with clip thumbnails and one item per doodle
 * asset. It puts a DoodleView for each doodle asset over the preview. Axis scrolling seeks the
 * player, and player time updates scroll the axis. Both paths share currentTime, which decides
 * which doodles are shown. Three marker views track the selected asset's display range, and
 * dragging them trims or shifts that range through SubtitleOperator. currentDoodle and
 * currentSubAsset hold the selection that the marker, dialog and pen methods act on.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.renledex.videoeditor.mvpModel.entity.TimeRange;
import com.renledex.videoeditor.mvpModel.entity.VideoProject;
import com.renledex.videoeditor.mvpModel.entity.VideoSubtitleAsset;
import com.renledex.videoeditor.mvpModel.entity.VideoTrackAsset;
import com.renledex.videoeditor.refactor.doodle.DoodleView;
import com.renledex.videoeditor.refactor.doodle.VideoEditorDoodleActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import zzf.com.common.widget.PlayView;

public class SubtitleEditor implements MarkerView.MarkerListener, ThumbnailListener, BaseSubtitleDialog.SubtitleDialogCallback {
    private VideoEditorDoodleActivity activity;
    private VideoProject project;
    private SubtitleOperator subtitleOperator;

    private VideoProjectEditor videoState;
    private TrackElementList overlayManager;
    private List<VideoSubtitleAsset> subtitleAssets;
    private FrameLayout subtitleLayout;
    private FrameLayout.LayoutParams textLayoutParams;
    private PreviewPlayerController playbackController;
    private List<DoodleView> doodleViews;
    private DoodleView currentDoodle;

    private TimeAxisView timeAxis;
    private TimeAxisOffset projection;
    private TimeAxisListenerHolder axisController;
    private TextView currentTimeText;
    private TextView durationText;
    private PlayView playView;
    private boolean playing;

    private Resources resources;
    private FrameLayout textureParent;
    private LayoutInflater inflater;

    private MarkerView leftMarker;
    private MarkerView rightMarker;
    private MoveMarkerView moveMarker;

    /**
     * Pixel positions of the selected asset's start and end on the timeline, before the axis
     * scroll offset is subtracted. They change in onMove only when the operator accepts the edit.
     */
    private float startPosition;
    private float endPosition;
    /**
     * Set when a drag moves at least one whole pixel. It decides whether onRelease commits.
     */
    private boolean dragMoved;
    private float lastTouchX;
    /**
     * Playback position, in the unit EditorDimens converts to pixels. Both axis scrolling and
     * player updates write it.
     */
    private double currentTime;
    private Handler handler = new Handler();
    private PreviewEventListener previewListener;
    private ProVideoTask projectSession;

    private float videoWidth;
    private float textureHeight;
    private float previewWidth;
    private float previewHeight;
    private DataHolder dataHolder;
    private ThumbnailManager thumbnailProvider;
    private int halfWidth;
    private int timelineWidth;
    private int initialScrollOffset;
    private VideoSubtitleAsset currentSubAsset;

    /**
     * The order of these steps matters. subtitleOperator must be set before computeDisplaySize,
     * which passes the scale to it. The preview size must exist before initViews lays out the
     * texture parent. The player listener is attached last, after every view its callbacks touch
     * exists.
     */
    public SubtitleEditor(VideoEditorDoodleActivity doodleActivity, DataHolder holder) {
        activity = doodleActivity;
        resources = activity.getResources();
        inflater = LayoutInflater.from(doodleActivity);
        dataHolder = holder;
        projectSession = (ProVideoTask) CallbackManager.getInstance().getCallback("proVideoKey");
        videoState = projectSession.getEditor();
        project = projectSession.getEditor().getVideoProject();
        subtitleAssets = project.getSubtitleAssets();
        subtitleOperator = doodleActivity.getSubtitleOperator();
        computeDisplaySize();
        initViews();
        previewListener = new PreviewPlaybackListener();
        playbackController = projectSession.getEditor().getController();
        playbackController.setEventListener(previewListener);
    }

    /**
     * Drops the delayed hide from onDismissed and the delayed selection from loadSubtitleAssets.
     * Without it they can run after this editor's views are gone.
     */
    public void cancelPending() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Fits the project frame inside a box of screen width by texture height and keeps its aspect
     * ratio. Whichever ratio is larger decides the fit. Example: a 1920x1080 project in a 1080x600
     * box gives widthRatio 1.78 and heightRatio 1.8. Height is the limit, so the preview is 600
     * high and 600 / 0.5625 = 1066 wide.
     */
    private void computeDisplaySize() {
        videoWidth = EditorDimens.screenWidth;
        textureHeight = resources.getDimension(com.renledex.videoeditor.R.dimen.sticker_preview_texture_height);
        float projectWidth = VideoSizeUtils.getProjectWidth(videoState.getEditorProject());
        float projectHeight = VideoSizeUtils.getProjectHeight(videoState.getEditorProject());
        float aspectRatio = projectHeight / projectWidth;
        float widthRatio = projectWidth / videoWidth;
        float heightRatio = projectHeight / textureHeight;
        float scale = Math.max(widthRatio, heightRatio);
        // The larger ratio is the factor between project pixels and preview pixels, so the
        // operator can map doodle coordinates.
        subtitleOperator.setScale(scale);
        if (widthRatio > heightRatio) {
            previewWidth = videoWidth;
            previewHeight = previewWidth * aspectRatio;
        } else {
            previewHeight = textureHeight;
            previewWidth = previewHeight / aspectRatio;
        }
    }

    /**
     * Shows a toast and returns false when no doodle view exists or none is selected. Callers use
     * it before acting on currentDoodle.
     */
    public boolean checkSubtitleReady() {
        if (subtitleLayout.getChildCount() == 0) {
            ToastHelper.makeText(activity, com.renledex.videoeditor.R.string.sub_editor_please_add_sub).show();
            return false;
        }
        if (currentDoodle == null) {
            ToastHelper.makeText(activity, com.renledex.videoeditor.R.string.sub_editor_please_select).show();
            return false;
        }
        return true;
    }

    /**
     * Does nothing while paused. Setting the base offset scrolls the axis so the playhead follows
     * playback, and the markers are then moved by the same offset.
     */
    private void updatePlaybackTime(PreviewPlayer player) {
        if (player.isPlaying()) {
            currentTime = player.getCurrentTime();
            currentTimeText.setText(TimeFormatter.format(currentTime));
            projection.setBaseOffset(EditorDimens.msToPx(currentTime));
            timeAxis.invalidate();
            updateMarkerPositions();
        }
    }

    /**
     * The init calls below run in this order on purpose. initTimeAxis supplies overlayManager and
     * projection, which addDoodleOverlay and both load methods use. loadSubtitleAssets also needs
     * subtitleLayout, found above.
     */
    private void initViews() {
        textureParent = activity.findViewById(com.renledex.videoeditor.R.id.texture_parent);
        RelativeLayout.LayoutParams parentParams = new RelativeLayout.LayoutParams((int) previewWidth, (int) previewHeight);
        parentParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        textureParent.setLayoutParams(parentParams);

        subtitleLayout = activity.findViewById(com.renledex.videoeditor.R.id.video_edit_subtitle_text_layout);
        textLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        textLayoutParams.gravity = Gravity.CENTER;

        currentTimeText = activity.findViewById(com.renledex.videoeditor.R.id.video_edit_subtitle_current_time);
        currentTimeText.setText(TimeFormatter.format(0.0d));
        durationText = activity.findViewById(com.renledex.videoeditor.R.id.video_edit_subtitle_duration_time);
        durationText.setText(TimeFormatter.format(project.getDuration()));

        timeAxis = activity.findViewById(com.renledex.videoeditor.R.id.subtitle_editor_axis);
        axisController = timeAxis.getController();
        // This listener turns user scrolls and taps into seeks and selection.
        axisController.addListener(new AxisScrollListener());

        initMarkers();
        initTimeAxis();
        initPlayButton();
        addDoodleOverlay();
        loadTrackAssets();
        loadSubtitleAssets();
    }

    private void initPlayButton() {
        playView = activity.findViewById(com.renledex.videoeditor.R.id.play_view);
        // The playing flag mirrors the button icon. onDown also clears it when a scroll pauses
        // playback.
        playView.setOnClickListener(v -> {
            if (playing) {
                playbackController.pause();
                playView.showPlayIcon();
                playing = false;
            } else {
                playView.showPauseIcon();
                playbackController.play();
                playing = true;
            }
        });
    }

    /**
     * axisController was already set in initViews. This reads it from the same view again.
     */
    private void initTimeAxis() {
        overlayManager = timeAxis.getOverlayManager();
        projection = timeAxis.getProjection();
        axisController = timeAxis.getController();

        halfWidth = EditorDimens.screenWidth / 2;
        initialScrollOffset = halfWidth;
        timelineWidth = EditorDimens.msToPx(project.getDuration());
        // Shifts the projection by half the screen width. Scroll limits run from 0 to the pixel
        // length of the whole project.
        projection.setExtraOffset(-initialScrollOffset);
        timeAxis.setScrollLeftBorder(0);
        timeAxis.setScrollRightBorder(timelineWidth);
    }

    /**
     * Adds one thumbnail drawer per track asset, all sharing the thumbnail manager's cache.
     * Registering this editor means each finished thumbnail triggers a redraw through
     * onThumbnailReady.
     */
    private void loadTrackAssets() {
        List assets = project.getTrackAssets();
        thumbnailProvider = dataHolder.getThumbnailManager();
        LruCache cache = thumbnailProvider.getCache();

        for (int i = 0; i < assets.size(); i++) {
            VideoTrackAsset asset = (VideoTrackAsset) assets.get(i);
            VideoClipThumbnailDrawer thumbnailDrawer = new VideoClipThumbnailDrawer(activity, cache, asset);
            thumbnailDrawer.setVerticalOffset(EditorDimens.thumbnailHeight);
            overlayManager.add(thumbnailDrawer);
        }
        thumbnailProvider.addListener(this);
    }

    /**
     * Adds a labelled row to the axis that spans from 0 to the default sticker length in pixels.
     */
    private void addDoodleOverlay() {
        EmjLineView.LabelInfo label = new EmjLineView.LabelInfo(
                resources.getString(com.renledex.videoeditor.R.string.doodle_overlay_name),
                0,
                EditorDimens.msToPx(EditorDimens.stickerDefaultLength)
        );
        EmjLineView drawer = new EmjLineView(activity, label);
        overlayManager.add(drawer);
        timeAxis.invalidate();
    }

    @Override
    public void onThumbnailReady(ThumbnailRequest request) {
        timeAxis.invalidate();
    }

    private void initMarkers() {
        leftMarker = activity.findViewById(com.renledex.videoeditor.R.id.subtitle_editor_left_maker);
        rightMarker = activity.findViewById(com.renledex.videoeditor.R.id.subtitle_editor_right_maker);
        moveMarker = activity.findViewById(com.renledex.videoeditor.R.id.subtitle_editor_move_maker);
        // Alpha 255 makes the move marker's background fully opaque.
        moveMarker.getBackground().setAlpha(255);
        leftMarker.setListener(this);
        rightMarker.setListener(this);
        moveMarker.setListener(this);
        startPosition = 0.0f;
        endPosition = 0.0f;
        // The layout params are kept so later updates can change the move marker's width and
        // reapply the params to each marker.
        leftMarkerParams = (FrameLayout.LayoutParams) leftMarker.getLayoutParams();
        rightMarkerParams = (FrameLayout.LayoutParams) rightMarker.getLayoutParams();
        moveMarkerParams = (FrameLayout.LayoutParams) moveMarker.getLayoutParams();
    }

    private FrameLayout.LayoutParams leftMarkerParams;
    private FrameLayout.LayoutParams rightMarkerParams;
    private FrameLayout.LayoutParams moveMarkerParams;

    /**
     * Hides all three markers when nothing is selected. Otherwise it converts the selected range's
     * start and end to pixels and places the markers from them. It overwrites any drag-adjusted
     * startPosition and endPosition with the asset's stored range.
     */
    private void updateMarkerPositions() {
        if (currentSubAsset == null) {
            leftMarker.setVisibility(View.GONE);
            rightMarker.setVisibility(View.GONE);
            moveMarker.setVisibility(View.GONE);
            return;
        }
        leftMarker.setVisibility(View.VISIBLE);
        rightMarker.setVisibility(View.VISIBLE);
        moveMarker.setVisibility(View.VISIBLE);
        TimeRange range = currentSubAsset.getDisplayRange();
        leftMarker.setLayoutParams(leftMarkerParams);
        rightMarker.setLayoutParams(rightMarkerParams);
        startPosition = EditorDimens.msToPx(range.getStartTime());
        endPosition = EditorDimens.msToPx(range.getEndTime());
        updateLeftMarker(startPosition);
        updateRightMarker(endPosition);
        updateMoveMarker(startPosition);
    }

    @Override
    public void onPress(MarkerView markerView, float x) {
        dragMoved = false;
        lastTouchX = x;
        switch (markerView.getId()) {
            default:
                return;
        }
    }

    /**
     * The move marker's width comes from the asset's duration, not from endPosition. It therefore
     * needs currentSubAsset to be non-null.
     */
    private void updateMoveMarker(float left) {
        int width = EditorDimens.msToPx(currentSubAsset.getDisplayRange().getDuration());
        moveMarkerParams.width = width;
        int baseOffset = projection.getTotalOffset();
        moveMarker.setLayoutParams(moveMarkerParams);
        moveMarker.setTranslationX(-baseOffset + left);
    }

    /**
     * Each marker's screen x is its timeline pixel minus the axis total offset, so markers scroll
     * with the axis. The left marker is moved a further markerWidth to the left so it sits before
     * the start position.
     */
    private void updateLeftMarker(float left) {
        int baseOffset = projection.getTotalOffset();
        leftMarker.setTranslationX(-baseOffset + left - EditorDimens.markerWidth);
    }

    private void updateRightMarker(float right) {
        int baseOffset = projection.getTotalOffset();
        rightMarker.setTranslationX(-baseOffset + right);
    }

    @Override
    public void onMove(MarkerView markerView, float x) {
        // The delta is cut to whole pixels and then converted to time. lastTouchX advances only
        // by the whole pixels used, so the remainder carries over to the next event.
        int deltaPx = (int) (x - lastTouchX);
        double deltaTime = EditorDimens.pxToMs(deltaPx);
        lastTouchX += deltaPx;
        dragMoved |= deltaPx != 0;
        switch (markerView.getId()) {
            case com.renledex.videoeditor.R.id.subtitle_editor_left_maker:
                // Positions move only when the operator accepts the trim. The markers are redrawn
                // either way, so a refused step leaves them where they were.
                if (subtitleOperator.trimStart(currentSubAsset, deltaTime)) {
                    startPosition += deltaPx;
                }
                updateLeftMarker(startPosition);
                updateMoveMarker(startPosition);
                break;
            case com.renledex.videoeditor.R.id.subtitle_editor_right_maker:
                if (subtitleOperator.trimEnd(currentSubAsset, deltaTime)) {
                    endPosition += deltaPx;
                }
                updateRightMarker(endPosition);
                // Trimming the end changes the duration. The move marker is redrawn so its width
                // follows, while its left edge stays at startPosition.
                updateMoveMarker(startPosition);
                break;
            case com.renledex.videoeditor.R.id.subtitle_editor_move_maker:
                if (subtitleOperator.shiftRange(currentSubAsset, deltaTime)) {
                    startPosition += deltaPx;
                    endPosition += deltaPx;
                }
                updateLeftMarker(startPosition);
                updateMoveMarker(startPosition);
                updateRightMarker(endPosition);
                break;
        }
        timeAxis.invalidate();
    }

    /**
     * Commits only when the marker moved during the drag, even if the finger was released where it
     * was pressed. A press and release with no move commits nothing.
     */
    @Override
    public void onRelease(MarkerView markerView, float x) {
        switch (markerView.getId()) {
            case com.renledex.videoeditor.R.id.subtitle_editor_left_maker:
            case com.renledex.videoeditor.R.id.subtitle_editor_right_maker:
            case com.renledex.videoeditor.R.id.subtitle_editor_move_maker:
                // Commits only when the marker moved during the drag, even if the finger was
                // released where it was pressed. A press and release with no move commits nothing.
                if (dragMoved) {
                    subtitleOperator.commit(currentSubAsset);
                }
                break;
        }
    }

    /**
     * Dialog callbacks show the selected doodle while the dialog prepares and hide it when it
     * finishes. These need currentDoodle to be non-null.
     */
    @Override
    public void onFinished() {
        currentDoodle.setVisibility(View.GONE);
    }

    @Override
    public void onPrepare() {
        currentDoodle.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDismissed() {
        // The doodle is captured now, so the delayed hide acts on this view even if the selection
        // changes within the second. cancelPending can cancel it.
        DoodleView doodle = currentDoodle;
        handler.postDelayed(() -> doodle.setVisibility(View.GONE), 1000L);
    }

    @Override
    public VideoSubtitleAsset getSubtitleAsset() {
        return currentSubAsset;
    }

    @Override
    public void onSubtitleApplied(VideoSubtitleAsset asset) {

    }

    class AxisScrollListener extends TimeAxisListenerAdapter {
        private AxisScrollListener() {
        }

        /**
         * Any touch on the axis pauses playback and resets the flag and icon. The player updates
         * and the user's scroll then do not fight over the offset.
         */
        @Override
        public void onDown(float startX) {
            super.onDown(startX);
            if (playbackController.isPlaying()) {
                playbackController.pause();
                playView.showPlayIcon();
                playing = false;
            }
        }

        @Override
        public void onUpdate(TimeAxisView axisView) {
            super.onUpdate(axisView);
            // The axis base offset in pixels is the new playback time. After seeking, currentTime
            // is updated first, because updateDoodleVisibility reads it.
            int baseOffset = projection.getBaseOffset();
            double time = EditorDimens.pxToMs(baseOffset);
            playbackController.seek(time);
            currentTime = time;
            updateDoodleVisibility();
            currentTimeText.setText(TimeFormatter.format(currentTime));
            updateMarkerPositions();
        }

        @Override
        public void onTap() {
            // A tap reselects from the assets' active flags, not from the tap position.
            super.onTap();
            selectActiveSubtitle();
        }
    }

    /**
     * Builds views only for DOODLE assets. Each saved image is scaled to the full preview box as
     * the doodle's starting bitmap. If decoding fails, the view starts without one but is still
     * added to the layout and the axis.
     */
    private void loadSubtitleAssets() {
        int size = subtitleAssets.size();
        doodleViews = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            VideoSubtitleAsset asset = subtitleAssets.get(i);
            if (asset.getType() == VideoSubtitleAsset.DOODLE) {
                DoodleView newDoodle = createDoodleView(asset);
                BitmapFactory.Options options = new BitmapFactory.Options();
                Bitmap bitmap = BitmapFactory.decodeFile(asset.getPath(), options);
                // 设置绘制的涂鸦背景
                if (bitmap != null) {
                    newDoodle.setBufferBitmap(Bitmap.createScaledBitmap(bitmap, (int) videoWidth, (int) textureHeight, true));
                }
                FrameLayout.LayoutParams params = createDoodleLayoutParams(resources);
                subtitleLayout.addView(newDoodle, params);
                doodleViews.add(newDoodle);
                SubtitleTimelineItem timelineItem = new SubtitleTimelineItem(activity, asset);
                overlayManager.add(timelineItem);
            }
        }

        // With exactly one doodle, it is selected after a one-second delay. cancelPending can
        // cancel that.
        if (doodleViews.size() == 1) {
            handler.postDelayed(() -> selectActiveSubtitle(), 1000L);
        }
        updateDoodleVisibility();
    }

    private DoodleView createDoodleView(VideoSubtitleAsset asset) {
        DoodleView doodle = (DoodleView) inflater.inflate(
                com.renledex.videoeditor.R.layout.video_editor_doodle_default,
                subtitleLayout,
                false);
        doodle.setSubAsset(asset);
        return doodle;
    }

    /**
     * Clears the active state on every view, then activates each view whose asset is flagged
     * active. If several are flagged, the last one becomes current. If none is, currentDoodle and
     * currentSubAsset keep their old values.
     */
    private void selectActiveSubtitle() {
        int size = doodleViews.size();
        for (int i = 0; i < size; i++) {
            DoodleView view = doodleViews.get(i);
            view.setActive(false);
            if (view.getSubAsset().isActive()) {
                view.setActive(true);
                currentDoodle = view;
                currentSubAsset = view.getSubAsset();
            }
        }
        updateMarkerPositions();
    }

    /**
     * The range check includes both ends. INVISIBLE rather than GONE keeps each view's place in
     * the layout.
     */
    private void updateDoodleVisibility() {
        Iterator<DoodleView> iterator = doodleViews.iterator();
        while (iterator.hasNext()) {
            DoodleView view = iterator.next();
            TimeRange range = view.getSubAsset().getDisplayRange();
            if (currentTime >= range.getStartTime() && currentTime <= range.getEndTime()) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Hands each modified doodle to the operator to save. Unmodified views are skipped.
     */
    public void saveAllDoodles() {
        Iterator<DoodleView> iterator = doodleViews.iterator();
        while (iterator.hasNext()) {
            DoodleView view = iterator.next();
            if (view.isModified()) {
                VideoSubtitleAsset subAsset = view.getSubAsset();
                subtitleOperator.saveDoodle(subAsset, view);
            }
        }
    }

    /**
     * Returns true as soon as any doodle reports changes, so it reflects unsaved edits rather than
     * selection.
     */
    public boolean hasActiveDoodle() {
        for (DoodleView view : doodleViews) {
            if (view.isModified()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The new asset starts at the current playback time and lasts 1.0 time unit. It becomes
     * selected automatically only when it is the first doodle view. Otherwise the selection stays
     * as it was.
     */
    public DoodleView addSubtitle(VideoSubtitleAsset asset) {
        asset.getDisplayRange().setStartTime(currentTime);
        asset.getDisplayRange().setEndTime(currentTime + 1.0);
        VideoSubtitleAsset.initSub(resources, asset);
        asset.setTextSize(resources.getDimension(com.renledex.videoeditor.R.dimen.emj_text_default_text_size));
        DoodleView doodle = createDoodleView(asset);
        FrameLayout.LayoutParams params = createDoodleLayoutParams(resources);
        subtitleLayout.addView(doodle, params);
        doodleViews.add(doodle);
        SubtitleTimelineItem timelineItem = new SubtitleTimelineItem(activity, asset);
        overlayManager.add(timelineItem);
        timeAxis.invalidate();
        if (doodleViews.size() == 1) {
            asset.setActive(true);
            this.currentSubAsset = asset;
            currentDoodle = doodle;
            currentDoodle.setActive(true);
            updateMarkerPositions();
        }
        return doodle;
    }


    /**
     * Needs currentDoodle to be non-null. It removes the first axis item whose asset id matches,
     * then the asset, the view and the selection. The markers are then hidden, since nothing is
     * selected.
     */
    public void removeSubtitle() {
        List<TrackElement> drawerList = overlayManager.asList();
        for (int i = 0; i < drawerList.size(); i++) {
            TrackElement drawer = drawerList.get(i);
            if (drawer instanceof SubtitleTimelineItem &&
                    ((SubtitleTimelineItem) drawer).getSubtitleAsset().getId() == currentDoodle.getSubAsset().getId()) {
                overlayManager.remove(drawer);
                break;
            }
        }
        subtitleOperator.removeSubtitle(currentDoodle.getSubAsset());
        subtitleLayout.removeView(currentDoodle);
        doodleViews.remove(currentDoodle);
        currentDoodle = null;
        currentSubAsset = null;
        updateMarkerPositions();
        timeAxis.invalidate();
    }

    public void undoDoodle() {
        if (currentDoodle != null) {
            currentDoodle.undo();
        }
    }

    public void redoDoodle() {
        if (currentDoodle != null) {
            currentDoodle.redo();
        }
    }

    public void setDrawMode() {
        if (currentDoodle != null) {
            currentDoodle.setMode(DoodleView.Mode.DRAW);
        }
    }

    public void setEraserMode() {
        if (currentDoodle != null) {
            currentDoodle.setMode(DoodleView.Mode.ERASER);
        }
    }

    public void clearDoodle() {
        if (currentDoodle != null) {
            currentDoodle.clear();
        }
    }

    public void setPenColor(int color) {
        if (currentDoodle != null) {
            currentDoodle.setPenColor(color);
        }
    }

    /**
     * One size value sets both the eraser and the pen.
     */
    public void setPenSize(int size) {
        if (currentDoodle != null) {
            currentDoodle.setEraserSize(size);
            currentDoodle.setPenRawSize(size);
        }
    }

    /**
     * Keeps the time label, axis and doodle visibility in step with the player. onEnd resets the
     * play button so its flag matches the stopped player.
     */
    class PreviewPlaybackListener extends PreviewEventAdapter {
        private PreviewPlaybackListener() {
        }

        @Override
        public void onPlaying(PreviewPlayer player) {
            updatePlaybackTime(player);
        }

        @Override
        public void onTimeUpdate(PreviewPlayer player, double time) {
            updatePlaybackTime(player);
            updateDoodleVisibility();
        }

        @Override
        public void onEnd(PreviewPlayer player) {
            playView.showPlayIcon();
            playing = false;
        }
    }

    /**
     * Full width and the preview texture height, centered. These match the size that loaded doodle
     * bitmaps are scaled to.
     */
    public static FrameLayout.LayoutParams createDoodleLayoutParams(Resources resources) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                (int) resources.getDimension(com.renledex.videoeditor.R.dimen.sticker_preview_texture_height));
        params.gravity = Gravity.CENTER;
        return params;
    }
}
