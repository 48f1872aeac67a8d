/*
 * Drives the watermark editing screen. It takes the project editor registered under "proVideoKey",
 * sizes the preview frame to the project aspect ratio, fills a time axis with clip thumbnail
 * drawers and creates one touch view per WATER_MARKER asset over the preview. Scrolling the axis
 * seeks the player and playback callbacks scroll the axis, both through the shared currentTime,
 * which also decides which watermark views are visible. EditorDimens must already be constructed,
 * since screenWidth and pixelsPerUnit are read here.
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
import com.renledex.audio.track.axis.TimeAxisView;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.TimeRange;
import com.renledex.videoeditor.mvpModel.entity.VideoProject;
import com.renledex.videoeditor.mvpModel.entity.VideoSubtitleAsset;
import com.renledex.videoeditor.mvpModel.entity.VideoTrackAsset;
import com.renledex.videoeditor.refactor.image.ImageCropSingleTouchView;
import com.renledex.videoeditor.refactor.marker.VideoEditorMarkerActivity;

import java.util.ArrayList;
import java.util.List;

import zzf.com.common.widget.PlayView;

public class MarkerEditorScreen implements ThumbnailListener {

    private VideoEditorMarkerActivity activity;
    /**
     * Bound to the constructing thread's Looper; it carries the delayed auto-selection posts that
     * clearCallbacks cancels.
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
     * Half the screen width, used as the initial scroll so time 0 lines up with the screen center.
     */
    private int centerOffset;
    private int initialScroll;
    /**
     * Width in px of the whole project duration, used as the right scroll border.
     */
    private int timelineWidth;

    private TextView currentTimeText;
    private TextView durationText;
    /**
     * Holds the watermark views in the order they were added to subtitleLayout; removeSubtitle
     * removes from both.
     */
    private List<ImageCropSingleTouchView> subtitleViews;
    private FrameLayout subtitleLayout;
    private ImageCropSingleTouchView selectedView;
    private VideoSubtitleAsset selectedAsset;

    private ProVideoTask projectHolder;
    private PreviewEventListener playerListener;
    private StickerEditor subtitleEditor;
    private List<VideoSubtitleAsset> subtitleAssets;

    /**
     * Tracks which icon the play button shows; set by the button, cleared by axis touches that
     * pause and by the end of playback.
     */
    private boolean playing;

    private float previewWidth;
    private float previewHeight;

    private FrameLayout textureParent;
    private PlayView playView;

    /**
     * Last known position, set from the player while playing and from the axis while scrolling;
     * starts at 0.
     */
    private double currentTime;

    public MarkerEditorScreen(VideoEditorMarkerActivity activity, DataHolder dataHolder) {
        this.activity = activity;
        this.resources = activity.getResources();
        this.inflater = LayoutInflater.from(activity);

        this.editorContext = dataHolder;


        // The editor must be registered under this key before the screen is built; any other type
        // fails at the cast.
        projectHolder = (ProVideoTask) CallbackManager.getInstance().getCallback("proVideoKey");
        session = projectHolder.getEditor();
        project = projectHolder.getEditor().getVideoProject();

        //subtitles
        subtitleAssets = project.getSubtitleAssets();
        subtitleEditor = activity.getVideoPlayer();

        // Must run before initViews, which sizes textureParent and every watermark view from
        // previewWidth and previewHeight.
        initScale();

        initViews();

        playerListener = new MarkerPlaybackListener();

        // The listener is set after initViews because its callbacks write to currentTimeText,
        // projection and the watermark views.
        playbackController = projectHolder.getEditor().getController();
        playbackController.setEventListener(playerListener);

    }


    /**
     * Call when the screen goes away so a pending 1000 ms selection does not run against its views
     * afterwards.
     */
    public void clearCallbacks() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Fits the project frame inside screen width by texture height at its aspect ratio; e.g. a
     * 1920x1080 project in 1080 by 600 px gives widthScale 1.78 and heightScale 1.8, so height
     * binds: preview 1066.7 by 600 and previewScale 1.8.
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

        // The larger scale is the binding side; on a tie the else branch runs, which yields the
        // same size.
        if (widthScale > heightScale) {
            previewWidth = width;
            previewHeight = previewWidth * scale;
        } else {
            previewHeight = height;
            previewWidth = previewHeight / scale;
        }

    }

    /**
     * Fails with a toast when the layout has no children, otherwise when nothing is selected.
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
     * Ignores callbacks while the player is not playing, so a paused player does not pull the axis
     * away from a position the user scrolled to.
     */
    private void updatePlayback(PreviewPlayer player) {
        if (player.isPlaying()) {
            currentTime = player.getCurrentTime();
            currentTimeText.setText(TimeFormatter.format(currentTime));
            // Scrolls the axis so currentTime sits under the fixed center; msToPx truncates to
            // whole pixels.
            projection.setBaseOffset(EditorDimens.msToPx(currentTime));

            timeAxis.invalidate();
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
        axisController.addListener(new MarkerAxisListener());

        initAxis();

        initPlayButton();

        initTracks();

        // Added last, once the layout exists; the updateVisibility call inside it sees currentTime
        // 0.
        addSubtitles();
    }

    private void initPlayButton() {
        playView = (PlayView) activity.findViewById(R.id.play_view);
        // Toggles on the local playing flag, not the player's state, so the flag must be kept in
        // step wherever playback stops.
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

        // A negative extra offset of half the screen width puts time 0 at the screen center, e.g.
        // -540 px on a 1080 px screen; scrolling is then bounded from 0 to the project width in
        // px.
        projection.setExtraOffset(-initialScroll);
        timeAxis.setScrollLeftBorder(0);
        timeAxis.setScrollRightBorder(timelineWidth);
    }

    /**
     * Adds one thumbnail drawer per track asset, all sharing the thumbnail manager's cache, then
     * listens so each finished thumbnail triggers a redraw.
     */
    private void initTracks() {
        List<VideoTrackAsset> trackAssets = project.getTrackAssets();
        trackProvider = editorContext.getThumbnailManager();
        LruCache cache = trackProvider.getCache();

        for (int x = 0; x < trackAssets.size(); x++) {
            VideoTrackAsset asset = trackAssets.get(x);
            VideoClipThumbnailDrawer clipDrawer = new VideoClipThumbnailDrawer(activity, cache, asset);

            overlayManager.add(clipDrawer);
        }

        trackProvider.addListener(this);
    }

    @Override
    public void onThumbnailReady(ThumbnailRequest span) {
        timeAxis.invalidate();
    }


    //--------subtitle views----------

    private void addSubtitles() {
        // Only WATER_MARKER assets get a view. When exactly one exists it is selected after 1000
        // ms; the isEmpty check covers its removal within that delay.
        subtitleViews = new ArrayList<>();
        for (int x = 0; x < subtitleAssets.size(); x++) {
            VideoSubtitleAsset asset = subtitleAssets.get(x);
            if (asset.getType() == VideoSubtitleAsset.WATER_MARKER) {
                addSubtitleView(asset);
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
     * Inflated without attaching, then added with the view's own layout params; its close handle
     * removes it and a touch selects it.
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
     * Reselects the first view whose asset is flagged active; if none is, selection stays as it
     * is.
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
     * Keeps the active flag exclusive: only the chosen view and its asset are set active, every
     * other view and asset in the list is cleared.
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
    }

    /**
     * Overwrites any existing display range with 0 to 180 before initSub; auto-selects only when
     * this is the sole view, after the same 1000 ms delay.
     */
    public ImageCropSingleTouchView addSubtitle(VideoSubtitleAsset asset) {

        asset.getDisplayRange().setStartTime(0.0);
        asset.getDisplayRange().setEndTime(180.0);

        VideoSubtitleAsset.initSub(resources, asset);

        ImageCropSingleTouchView view = addSubtitleView(asset);
        if (subtitleViews.size() == 1) {
            handler.postDelayed(() -> {
                selectView(view);
            }, 1000);

        }

        return view;
    }

    /**
     * Removes at most one timeline item, the first whose asset id matches, then drops the asset
     * from the editor, the layout and the list. selectedAsset is cleared on every removal.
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
        timeAxis.invalidate();
    }

    /**
     * Both range ends are inclusive, so a range of 0 to 180 shows at 180. INVISIBLE keeps the
     * view's layout space.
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
     * Views the user has not touched are skipped.
     */
    public void commitViews() {
        for (ImageCropSingleTouchView view : subtitleViews) {
            if (view.isTouched()) {
                subtitleEditor.applyView(view);
            }
        }
    }

    /**
     * Reports touched views, not the active selection; returns as soon as one is found.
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
     * Touching the axis pauses playback; every scroll update seeks the player to the position
     * under the center.
     */
    class MarkerAxisListener extends TimeAxisListenerAdapter {

        private MarkerAxisListener() {
        }

        @Override
        public void onDown(float scrollFraction) {
            super.onDown(scrollFraction);
            // Checks the player itself, so touching while already paused leaves the icon and flag
            // unchanged.
            if (playbackController.isPlaying()) {
                playbackController.pause();
                playView.showPlayIcon();
                playing = false;
            }
        }

        @Override
        public void onUpdate(TimeAxisView view) {
            super.onUpdate(view);

            // Converts the axis base offset back to time, e.g. 225 px at 90 px per unit gives 2.5.
            double ms = EditorDimens.pxToMs(projection.getBaseOffset());
            playbackController.seek(ms);
            currentTime = ms;
            updateVisibility();
            currentTimeText.setText(TimeFormatter.format(currentTime));
        }

        @Override
        public void onTap() {
            // A tap on the axis restores selection to the view whose asset is flagged active.
            super.onTap();

            selectActiveView();
        }
    }

    class MarkerPlaybackListener extends PreviewEventAdapter {

        private MarkerPlaybackListener() {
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

        /**
         * Only resets the button; currentTime and the axis stay where playback stopped.
         */
        @Override
        public void onEnd(PreviewPlayer player) {
            playView.showPlayIcon();
            playing = false;
        }
    }

}
