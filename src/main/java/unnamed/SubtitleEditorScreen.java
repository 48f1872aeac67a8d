/*
 * Drives the image sticker editing screen. Like the watermark screen it fits the preview to the
 * project, fills a time axis and keeps currentTime in step between axis scrolling and playback. It
 * also adds a sticker lane label, one timeline item per STICKER_IMAGE asset and three markers that
 * edit the selected sticker's display range through the SubtitleRangeEditor, whose trimStart,
 * trimEnd and shiftRange can refuse a move and whose commitRange runs on release. Markers sit at
 * axis px minus the projection's total offset, so updateMarkers reruns on selection, removal,
 * scrolling and playback.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Handler;
import android.util.LruCache;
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
import com.renledex.videoeditor.refactor.image.ImageCropSingleTouchView;
import com.renledex.videoeditor.refactor.image.VideoEditorImageStickerActivity;

import java.util.ArrayList;
import java.util.List;

import zzf.com.common.widget.PlayView;

public class SubtitleEditorScreen implements MarkerView.MarkerListener, ThumbnailListener {

    private VideoEditorImageStickerActivity activity;
    /**
     * Bound to the constructing thread's Looper; it only carries the 1000 ms auto-selection posts,
     * which clearCallbacks drops.
     */
    private Handler handler = new Handler();
    private Resources resources;
    private LayoutInflater inflater;

    private PreviewPlayerController playbackController;
    private ThumbnailManager trackProvider;

    private DataHolder editorContext;

    //data
    private VideoProjectEditor session;
    private VideoProject project;

    private TimeAxisView timeAxis;
    private TrackElementList overlayManager;
    private TimeAxisOffset projection;
    private TimeAxisListenerHolder axisController;

    /**
     * centerOffset, half the screen width, is the initial scroll; timelineWidth is the project
     * duration in px and the right scroll border.
     */
    private int centerOffset;
    private int initialScroll;
    private int timelineWidth;

    private TextView currentTimeText;
    private TextView durationText;
    private List<ImageCropSingleTouchView> subtitleViews;
    private FrameLayout subtitleLayout;
    private ImageCropSingleTouchView selectedView;
    private VideoSubtitleAsset selectedAsset;

    private ProVideoTask projectHolder;
    private PreviewEventListener playerListener;
    private SubtitleRangeEditor subtitleEditor;
    private List<VideoSubtitleAsset> subtitleAssets;

    /**
     * Mirrors the play button icon rather than the player; updated by the button, by axis touches
     * that pause and by onEnd.
     */
    private boolean playing;

    private float previewWidth;
    private float previewHeight;

    private FrameLayout textureParent;
    private PlayView playView;

    public SubtitleEditorScreen(VideoEditorImageStickerActivity activity, DataHolder dataHolder) {
        this.activity = activity;
        this.resources = activity.getResources();
        this.inflater = LayoutInflater.from(activity);

        this.editorContext = dataHolder;


        // The editor must be registered under this key before construction; any other type fails
        // at the cast.
        projectHolder = (ProVideoTask) CallbackManager.getInstance().getCallback("proVideoKey");
        session = projectHolder.getEditor();
        project = projectHolder.getEditor().getVideoProject();

        //subtitles
        subtitleAssets = project.getSubtitleAssets();
        subtitleEditor = activity.getStickerController();

        // Must precede initViews, which sizes textureParent and the sticker views from
        // previewWidth and previewHeight.
        initScale();

        initViews();

        playerListener = new SubtitlePlaybackListener();

        playbackController = projectHolder.getEditor().getController();
        // Registered after initViews because playback callbacks write to the time text, the
        // projection and the markers.
        playbackController.setEventListener(playerListener);

    }


    /**
     * Cancels pending auto-selection so it cannot call selectView and updateMarkers after the
     * screen is gone.
     */
    public void clearCallbacks() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Fits the project inside screen width by texture height at its aspect ratio; e.g. a 1080x1920
     * project in 1080 by 600 px gives widthScale 1.0 and heightScale 3.2, so the preview is 337.5
     * by 600 and previewScale 3.2.
     */
    private void initScale() {
        float width = EditorDimens.screenWidth;
        float height = resources.getDimension(R.dimen.sticker_preview_texture_height);

        float projectWidth = VideoSizeUtils.getProjectWidth(session.getEditorProject());
        float projectHeight = VideoSizeUtils.getProjectHeight(session.getEditorProject());
        float scale = projectHeight / projectWidth;

        float widthScale = projectWidth / width;
        float heightScale = projectHeight / height;

        float previewScale = Math.max(widthScale, heightScale);
        subtitleEditor.setPreviewScale(previewScale);

        if (widthScale > heightScale) {
            previewWidth = width;
            previewHeight = previewWidth * scale;
        } else {
            previewHeight = height;
            previewWidth = previewHeight / scale;
        }

    }

    /**
     * Requires at least one child in the sticker layout and then a selection, showing a toast for
     * the first check that fails.
     */
    public boolean validate() {
        if (subtitleLayout.getChildCount() == 0) {
            ToastHelper.makeText(activity, R.string.sub_editor_please_add_sub).show();
            return false;
        }

        else if (selectedView == null) {
            ToastHelper.makeText(activity, R.string.sub_editor_please_select).show();
            return false;
        }

        return true;
    }

    /**
     * Skipped unless the player reports playing, so a paused player does not move the axis;
     * otherwise it scrolls the axis to the new time and carries the markers along.
     */
    private void updatePlayback(PreviewPlayer player) {
        if (player.isPlaying()) {
            currentTime = player.getCurrentTime();
            currentTimeText.setText(TimeFormatter.format(currentTime));
            projection.setBaseOffset(EditorDimens.msToPx(currentTime));

            timeAxis.invalidate();
            // Markers are placed against the total offset just changed, so they are repositioned
            // after it.
            updateMarkers();
        }
    }

    private void initViews() {
        textureParent = (FrameLayout) activity.findViewById(R.id.texture_parent);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) previewWidth, (int) previewHeight);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        textureParent.setLayoutParams(layoutParams);

        subtitleLayout = (FrameLayout) activity.findViewById(R.id.video_edit_image_layout);

        currentTimeText = (TextView) activity.findViewById(R.id.video_edit_subtitle_current_time);
        currentTimeText.setText(TimeFormatter.format(0.0));

        durationText = (TextView) activity.findViewById(R.id.video_edit_subtitle_duration_time);
        durationText.setText(TimeFormatter.format(project.getDuration()));

        timeAxis = (TimeAxisView) activity.findViewById(R.id.subtitle_editor_axis);
        axisController = timeAxis.getController();
        axisController.addListener(new SubtitleAxisListener());

        // Only gathers the marker views and their layout params; updateMarkers needs both these
        // and the projection set in initAxis.
        initMarkers();

        initAxis();

        initPlayButton();

        addStickerLine();

        initTracks();

        initSubtitles();
    }

    private void initPlayButton() {
        playView = (PlayView) activity.findViewById(R.id.play_view);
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

    private void initAxis() {
        overlayManager = timeAxis.getOverlayManager();
        projection = timeAxis.getProjection();
        axisController = timeAxis.getController();

        centerOffset = EditorDimens.screenWidth / 2;
        initialScroll = centerOffset;
        timelineWidth = EditorDimens.msToPx(project.getDuration());

        // A negative extra offset of half the screen width centers time 0, e.g. -540 px on a 1080
        // px screen; scroll runs from 0 to the project width.
        projection.setExtraOffset(-initialScroll);
        timeAxis.setScrollLeftBorder(0);
        timeAxis.setScrollRightBorder(timelineWidth);
    }

    /**
     * One drawer per track asset, sharing the thumbnail manager's cache; this screen then redraws
     * the axis as thumbnails finish.
     */
    private void initTracks() {
        List<VideoTrackAsset> trackAssets = project.getTrackAssets();
        trackProvider = editorContext.getThumbnailManager();
        LruCache cache = trackProvider.getCache();

        for (int x = 0; x < trackAssets.size(); x++) {
            VideoTrackAsset asset = trackAssets.get(x);
            VideoClipThumbnailDrawer clipDrawer = new VideoClipThumbnailDrawer(activity, cache, asset);
            // Each clip drawer is shifted down by one thumbnail height.
            clipDrawer.setVerticalOffset(EditorDimens.thumbnailHeight);
            overlayManager.add(clipDrawer);
        }

        trackProvider.addListener(this);
    }

    /**
     * The label spans 0 to stickerDefaultLength converted to px, e.g. 600 time units at 90 px per
     * unit is 54000 px.
     */
    private void addStickerLine() {
        EmjLineView.LabelInfo label = new EmjLineView.LabelInfo(
                resources.getString(R.string.sub_line_name_sticker_image),
                0,
                EditorDimens.msToPx(EditorDimens.stickerDefaultLength));

        EmjLineView stickerDrawer = new EmjLineView(activity, label);
        overlayManager.add(stickerDrawer);
        timeAxis.invalidate();
    }

    @Override
    public void onThumbnailReady(ThumbnailRequest span) {
        timeAxis.invalidate();
    }

    //-------Markers-----------

    //track finger movement
    private boolean dragMoved;
    private float lastDragX;

    //marker positions on the axis
    private float displayStart;
    private float displayEnd;

    private MarkerView leftMarker;
    private MarkerView rightMarker;
    private MoveMarkerView moveMarker;

    /**
     * Captured once in initMarkers; updateMarkers reapplies the left and right ones and
     * updateMoveMarker changes the move one's width.
     */
    private FrameLayout.LayoutParams moveMarkerParams;
    private FrameLayout.LayoutParams leftMarkerParams;
    private FrameLayout.LayoutParams rightMarkerParams;

    /**
     * Starts at 0, so initial visibility shows only stickers whose range includes 0; written by
     * the axis and by playback.
     */
    private double currentTime;

    /**
     * Makes the move marker's background fully opaque and routes touch events from all three
     * markers to this screen.
     */
    private void initMarkers() {
        leftMarker = (MarkerView) activity.findViewById(R.id.subtitle_editor_left_maker);
        rightMarker = (MarkerView) activity.findViewById(R.id.subtitle_editor_right_maker);
        moveMarker = (MoveMarkerView) activity.findViewById(R.id.subtitle_editor_move_maker);
        moveMarker.getBackground().setAlpha(255);

        leftMarker.setListener(this);
        rightMarker.setListener(this);
        moveMarker.setListener(this);

        displayStart = 0;
        displayEnd = 0;

        leftMarkerParams = (FrameLayout.LayoutParams) leftMarker.getLayoutParams();
        rightMarkerParams = (FrameLayout.LayoutParams) rightMarker.getLayoutParams();
        moveMarkerParams = (FrameLayout.LayoutParams) moveMarker.getLayoutParams();
    }

    /**
     * With no selection all markers are hidden and nothing else runs. Otherwise the range is
     * converted to px, e.g. 1.0 to 2.0 at 90 px per unit gives 90 and 180, and each marker is
     * placed from those.
     */
    private void updateMarkers() {

        if (selectedAsset == null) {
            leftMarker.setVisibility(View.GONE);
            rightMarker.setVisibility(View.GONE);
            moveMarker.setVisibility(View.GONE);
            return;
        }

        leftMarker.setVisibility(View.VISIBLE);
        rightMarker.setVisibility(View.VISIBLE);
        moveMarker.setVisibility(View.VISIBLE);

        TimeRange timeRange = selectedAsset.getDisplayRange();

        leftMarker.setLayoutParams(leftMarkerParams);
        rightMarker.setLayoutParams(rightMarkerParams);

        displayStart = EditorDimens.msToPx(timeRange.getStartTime());
        displayEnd = EditorDimens.msToPx(timeRange.getEndTime());

        //update
        updateLeftMarker(displayStart);
        updateRightMarker(displayEnd);
        updateMoveMarker(displayStart);
    }

    /**
     * Records the press position. lastDragX is used for per-move deltas, and dragMoved tells a
     * drag from a tap on release.
     */
    @Override
    public void onPress(MarkerView markerView, float pointerX) {
        dragMoved = false;
        lastDragX = pointerX;

        switch (markerView.getId()) {
            case R.id.subtitle_editor_left_maker:
                break;
            case R.id.subtitle_editor_right_maker:
                break;
            case R.id.subtitle_editor_move_maker:
                break;
            default:
                break;
        }
    }

    /**
     * The width is the range duration in px, read from the asset, so it reflects an end changed by
     * trimEnd. Screen x is axis px minus the axis total offset.
     */
    private void updateMoveMarker(float start) {
        int width = EditorDimens.msToPx(selectedAsset.getDisplayRange().getDuration());
        moveMarkerParams.width = width;
        int totalOffset = projection.getTotalOffset();

        moveMarker.setLayoutParams(moveMarkerParams);
        moveMarker.setTranslationX(-totalOffset + start);
    }

    /**
     * Shifted left by markerWidth so the marker's right edge sits at the range start, e.g. start
     * 450 and total offset 300 put it at 150 minus markerWidth.
     */
    private void updateLeftMarker(float start) {
        int totalOffset = projection.getTotalOffset();
        leftMarker.setTranslationX(-totalOffset + start - EditorDimens.markerWidth);
    }

    /**
     * The right marker's left edge sits at the range end.
     */
    private void updateRightMarker(float end) {
        int totalOffset = projection.getTotalOffset();
        rightMarker.setTranslationX(-totalOffset + end);
    }

    /**
     * Each event applies the delta since the previous one. The delta is truncated to whole px, so
     * 2.7 px becomes 2 and lastDragX advances by 2, keeping 0.7 for the next event. Positions only
     * change when the editor accepts the move; a refused move redraws the marker where it was.
     */
    @Override
    public void onMove(MarkerView markerView, float pointerX) {
        int scrollDelta = (int) (pointerX - lastDragX);
        double scrollMsDelta = EditorDimens.pxToMs(scrollDelta);
        lastDragX += scrollDelta;
        dragMoved |= scrollDelta != 0;

        switch (markerView.getId()) {
            case R.id.subtitle_editor_left_maker:
                // The editor gets the delta in time units, e.g. 9 px at 90 px per unit is 0.1;
                // displayStart only follows if it accepts.
                if (subtitleEditor.trimStart(selectedAsset, scrollMsDelta)) {
                    displayStart += scrollDelta;
                }
                updateLeftMarker(displayStart);
                updateMoveMarker(displayStart);
                break;
            case R.id.subtitle_editor_right_maker:
                if (subtitleEditor.trimEnd(selectedAsset, scrollMsDelta)) {
                    displayEnd += scrollDelta;
                }
                updateRightMarker(displayEnd);
                // The start is unchanged here, but the move marker is redrawn so its width picks
                // up the new duration.
                updateMoveMarker(displayStart);
                break;
            case R.id.subtitle_editor_move_maker:
                // Both stored ends move by the same px delta when the shift is accepted.
                if (subtitleEditor.shiftRange(selectedAsset, scrollMsDelta)) {
                    displayStart += scrollDelta;
                    displayEnd += scrollDelta;
                }
                updateLeftMarker(displayStart);
                updateMoveMarker(displayStart);
                updateRightMarker(displayEnd);
                break;
        }

        // Redraws the axis after every move event, accepted or not.
        timeAxis.invalidate();
    }

    /**
     * Commits only if the marker moved during the drag, even if it ends where it was pressed, so a
     * plain tap leaves the range as it is.
     */
    @Override
    public void onRelease(MarkerView markerView, float pointerX) {
        switch (markerView.getId()) {
            case R.id.subtitle_editor_left_maker:
            case R.id.subtitle_editor_right_maker:
            case R.id.subtitle_editor_move_maker:
                // A refused move still counts, since dragMoved is set once the pointer travels a
                // whole px, so commitRange can run with the range unchanged.
                if (dragMoved) {
                    subtitleEditor.commitRange(selectedAsset);
                }
                break;
        }
    }

    //--------subtitle views----------

    private void initSubtitles() {
        // Each STICKER_IMAGE asset gets a preview view and a timeline item; others are skipped. A
        // lone sticker is auto-selected after 1000 ms, guarded against its removal meanwhile.
        subtitleViews = new ArrayList<>();
        for (int x = 0; x < subtitleAssets.size(); x++) {
            VideoSubtitleAsset asset = subtitleAssets.get(x);
            if (asset.getType() == VideoSubtitleAsset.STICKER_IMAGE) {
                addSubtitleView(asset);
                SubtitleTimelineItem timelineItem = new SubtitleTimelineItem(activity, asset);
                overlayManager.add(timelineItem);
            }
        }

        if (subtitleViews.size() == 1) {
            handler.postDelayed(() -> {
                if (!subtitleViews.isEmpty()) {
                    selectView(subtitleViews.get(0));
                }
            }, 1000);

        }

        updateVisibility();
    }

    /**
     * Inflated detached and added with the sticker view's layout params, sized to the preview; its
     * close handle removes it and a touch selects it.
     */
    private ImageCropSingleTouchView addSubtitleView(VideoSubtitleAsset asset) {
        ImageCropSingleTouchView stv;

        stv = (ImageCropSingleTouchView) inflater.inflate(
                R.layout.video_editor_sticker_image_default, subtitleLayout, false);
        subtitleLayout.addView(stv, ImageCropSingleTouchView.createLayoutParams());
        subtitleViews.add(stv);

        stv.setViewSize(previewWidth, previewHeight);
        stv.loadSubAsset(asset);
        stv.setTouchCallBack(new ImageCropSingleTouchView.TouchCallback() {
            @Override
            public void onCloseHandleClick() {
                removeSubtitle(stv);
            }

            @Override
            public void onTouchDown() {
                selectView(stv);
            }
        });

        return stv;
    }

    /**
     * Reselects the first sticker whose asset is flagged active; nothing changes if none is.
     */
    private void selectActiveView() {
        for (int x = 0; x < subtitleViews.size(); x++) {
            ImageCropSingleTouchView view = subtitleViews.get(x);
            if (view.getSubAsset().isActive()) {
                selectView(view);
                break;
            }
        }
    }

    /**
     * Exactly one view and its asset end up active, then the markers move to the new selection's
     * range.
     */
    private void selectView(ImageCropSingleTouchView view) {
        selectedView = view;
        selectedAsset = selectedView.getSubAsset();

        for (int x = 0; x < subtitleViews.size(); x++) {
            ImageCropSingleTouchView subtitleView = subtitleViews.get(x);

            if (subtitleView == view) {
                view.getSubAsset().setActive(true);
                subtitleView.setActive(true);
            } else {
                subtitleView.getSubAsset().setActive(false);
                subtitleView.setActive(false);
            }
        }

        updateMarkers();
    }

    /**
     * The new sticker starts at currentTime and lasts 1.0 time unit, e.g. at 4.2 it spans 4.2 to
     * 5.2; its timeline item is added and drawn at once. Auto-selection after 1000 ms only applies
     * when it is the first sticker.
     */
    public ImageCropSingleTouchView addSubtitle(VideoSubtitleAsset asset) {

        asset.getDisplayRange().setStartTime(currentTime);
        asset.getDisplayRange().setEndTime(currentTime + 1.0);

        VideoSubtitleAsset.initSub(resources, asset);

        ImageCropSingleTouchView view = addSubtitleView(asset);
        SubtitleTimelineItem timelineItem = new SubtitleTimelineItem(activity, asset);
        overlayManager.add(timelineItem);
        timeAxis.invalidate();

        if (subtitleViews.size() == 1) {
            handler.postDelayed(() -> {
                selectView(view);
            }, 1000);

        }

        return view;
    }

    /**
     * Removes the first timeline item whose asset id matches, then the asset, the view and its
     * list entry. selectedAsset is cleared on every call, so updateMarkers hides the markers.
     */
    public void removeSubtitle(ImageCropSingleTouchView view) {

        List<TrackElement> elements = overlayManager.asList();
        for (int x = 0; x < elements.size(); x++) {
            TrackElement element = elements.get(x);
            if (element instanceof SubtitleTimelineItem) {
                if (((SubtitleTimelineItem) element).getSubtitleAsset().getId() ==
                        view.getSubAsset().getId()) {
                    overlayManager.remove(element);
                    break;
                }
            }
        }

        subtitleEditor.removeAsset(view.getSubAsset());
        subtitleLayout.removeView(view);
        subtitleViews.remove(view);
        if (selectedView == view) {
            selectedView = null;
        }
        selectedAsset = null;
        updateMarkers();
        timeAxis.invalidate();
    }

    /**
     * Visible when currentTime lies within the range, both ends included; INVISIBLE keeps layout
     * space.
     */
    private void updateVisibility() {
        for (ImageCropSingleTouchView view : subtitleViews) {
            TimeRange displayRange = view.getSubAsset().getDisplayRange();
            if (currentTime >= displayRange.getStartTime() && currentTime <= displayRange.getEndTime()) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Only views the user touched are passed to the sticker controller.
     */
    public void commitViews() {
        for (ImageCropSingleTouchView view : subtitleViews) {
            if (view.isTouched()) {
                subtitleEditor.applyView(view);
            }
        }
    }

    /**
     * True if any sticker view was touched, regardless of which one is selected.
     */
    public boolean hasActiveView() {
        for (ImageCropSingleTouchView view : subtitleViews) {
            if (view.isTouched()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Touch pauses playback; each scroll update seeks, refreshes time text and visibility, and
     * repositions the markers against the new offset.
     */
    class SubtitleAxisListener extends TimeAxisListenerAdapter {

        private SubtitleAxisListener() {
        }

        @Override
        public void onDown(float scrollFraction) {
            super.onDown(scrollFraction);
            if (playbackController.isPlaying()) {
                playbackController.pause();
                playView.showPlayIcon();
                playing = false;
            }
        }

        @Override
        public void onUpdate(TimeAxisView view) {
            super.onUpdate(view);

            // Base offset back to time, e.g. 450 px at 90 px per unit is 5.0.
            double ms = EditorDimens.pxToMs(projection.getBaseOffset());
            playbackController.seek(ms);
            currentTime = ms;
            updateVisibility();
            currentTimeText.setText(TimeFormatter.format(currentTime));
            updateMarkers();
        }

        @Override
        public void onTap() {
            super.onTap();

            // A tap restores selection to the sticker flagged active, which also repositions the
            // markers.
            selectActiveView();
        }
    }

    /**
     * Position updates scroll the axis and refresh visibility; onEnd only resets the button.
     */
    class SubtitlePlaybackListener extends PreviewEventAdapter {

        private SubtitlePlaybackListener() {
        }

        @Override
        public void onPlaying(PreviewPlayer player) {
            updatePlayback(player);
        }

        @Override
        public void onTimeUpdate(PreviewPlayer player, double pts) {
            updatePlayback(player);
            updateVisibility();
        }

        @Override
        public void onEnd(PreviewPlayer player) {
            playView.showPlayIcon();
            playing = false;
        }
    }

}
