/*
 * Runs a cover-editing screen where subtitle text views are laid over a scaled video preview, with
 * a scrubbing time axis and a play button. The constructor reads the shared project from
 * CallbackManager, sizes the preview, builds the views and timeline, and then hooks a playback
 * listener. Playback updates the time label and axis offset; scrolling the axis seeks the player
 * and moves the cover's focus time. One subtitle view at a time is active: it is hidden and shown
 * through the touch view instead, and the subtitle dialog callbacks toggle between the two.
 * commitSubtitles pushes the current track, all subtitle views and the preview size to the cover
 * preview.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Handler;
import android.util.LruCache;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.peldevo.video.editsdk.PreviewEventListener;
import com.peldevo.video.editsdk.PreviewPlayer;
import com.renledex.audio.track.axis.TimeAxisView;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.VideoProject;
import com.renledex.videoeditor.mvpModel.entity.VideoSubtitleAsset;
import com.renledex.videoeditor.mvpModel.entity.VideoTrackAsset;
import com.renledex.videoeditor.refactor.cover.VideoEditorCoverActivity;
import com.renledex.videoeditor.refactor.subtitle.SubtitleSingleTouchView;
import com.renledex.videoeditor.refactor.subtitle.SubtitleTextView;

import java.util.ArrayList;
import java.util.List;

import zzf.com.common.widget.PlayView;

public class CoverSubtitlePresenter implements ThumbnailListener, BaseSubtitleDialog.SubtitleDialogCallback {

    private Resources resources;
    private LayoutInflater inflater;
    private ThumbnailManager thumbCacheManager;
    private TrackElementList overlayManager;
    private TimeAxisListenerHolder axisController;
    private TimeAxisOffset projection;

    private float previewWidth;
    private float previewHeight;

    /**
     * Created on the constructing thread, normally the UI thread, and used to post delayed
     * selection and view restores.
     */
    private Handler handler = new Handler();

    private VideoEditorCoverActivity activity;

    private TextView currentTimeText;
    /**
     * Playhead position; it is set by playback and by axis scrolling, and is read when adding
     * subtitles and choosing the cover track.
     */
    private double currentTime;
    private TextView durationText;
    private TimeAxisView timeAxisView;
    private VideoProject project;
    private VideoProjectEditor videoInfo;
    private PreviewPlayerController player;

    private FrameLayout textContainer;
    private FrameLayout.LayoutParams subtitleLayoutParams;
    private SubtitleTextView activeSubtitleView;
    private SubtitleSingleTouchView touchView;

    private List<VideoSubtitleAsset> subtitleAssets;

    private List<SubtitleTextView> subtitleViews;

    private int halfScreenWidth;
    private int scrollOffset;
    private int timelineWidth;

    private boolean playing;
    private PlayView playButton;
    private DataHolder dataHolder;
    private ProVideoTask projectHolder;
    private PreviewEventListener playerListener;
    private EffectHolder coverPreview;
    private VideoSubtitleAsset selectedAsset;

    /**
     * The order matters. computePreviewSize must run before initViews, because the touch view
     * centre and every subtitle view use the preview size. coverPreview must be fetched before
     * computePreviewSize, which sets its scale.
     */
    public CoverSubtitlePresenter(VideoEditorCoverActivity activity,
                                  DataHolder dataHolder) {
        this.activity = activity;
        resources = activity.getResources();
        inflater = LayoutInflater.from(activity);
        this.dataHolder = dataHolder;

        projectHolder = (ProVideoTask) CallbackManager.getInstance().getCallback("proVideoKey");
        videoInfo = projectHolder.getEditor();
        project = projectHolder.getEditor().getVideoProject();
        subtitleAssets = projectHolder.getMusicHolder().getSubtitles();
        coverPreview = activity.getCoverPreview();
        computePreviewSize();
        initViews();
        playerListener = new PlaybackListener();
        player = projectHolder.getEditor().getController();
        player.setEventListener(playerListener);
    }

    /**
     * Fits the project frame into a box as wide as the screen and as tall as the preview
     * dimension, using the larger shrink factor. Example with a 1080 px screen and an 800 px box:
     * for a 1920x1080 project, scaleW is 1.78 and scaleH is 1.35, so it is width-bound at
     * 1080x607.5. For a 1080x1920 project, scaleW is 1 and scaleH is 2.4, so it is height-bound at
     * 450x800.
     */
    private void computePreviewSize() {
        float deviceWidth = EditorDimens.screenWidth;
        // This local shadows the previewHeight field; the field is assigned only in the branches
        // below.
        float previewHeight = resources.getDimension(R.dimen.sub_preview_texture_height);


        float projectWidth = VideoSizeUtils.getProjectWidth(videoInfo.getEditorProject());
        float projectHeight = VideoSizeUtils.getProjectHeight(videoInfo.getEditorProject());
        float ratio = projectHeight / projectWidth;
        float scaleW = projectWidth / deviceWidth;
        float scaleH = projectHeight / previewHeight;
        float scale = Math.max(scaleW, scaleH);
        coverPreview.setScale(scale);

        if (scaleW > scaleH) {
            this.previewWidth = deviceWidth;
            this.previewHeight = deviceWidth * ratio;
        } else {
            this.previewHeight = previewHeight;
            this.previewWidth = previewHeight / ratio;
        }
    }


    /**
     * Shows a toast and returns false when there are no subtitles or none is selected. The empty
     * check comes first, so its message wins.
     */
    public boolean checkSubtitleSelected() {
        if (textContainer.getChildCount() == 0) {
            ToastHelper.makeText(activity, R.string.sub_editor_please_add_sub)
                    .show();
            return false;
        }

        if (activeSubtitleView == null) {
            ToastHelper.makeText(activity, R.string.sub_editor_please_select)
                    .show();
            return false;
        }

        return true;
    }

    /**
     * Updates only while the player is playing. Time changes from seeking are handled by
     * AxisListener.onUpdate instead.
     */
    private void updateTimeDisplay(PreviewPlayer editorSdk2Project) {
        if (editorSdk2Project.isPlaying()) {
            currentTime = editorSdk2Project.getCurrentTime();

            currentTimeText.setText(TimeFormatter.format(currentTime));
            // Moves the axis so the current time in pixels becomes its base offset;
            // AxisListener.onUpdate reverses this with pxToMs.
            projection.setBaseOffset(EditorDimens.msToPx(currentTime));
            timeAxisView.invalidate();

        }
    }

    private void initViews() {
        textContainer = activity.findViewById(R.id.video_edit_subtitle_text_layout);
        subtitleLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams
                .WRAP_CONTENT);
        subtitleLayoutParams.gravity = Gravity.CENTER;
        touchView = activity.findViewById(R.id.video_edit_subtitle_touch_view);
        touchView.setCenter(previewWidth / 2f, previewHeight / 2f);
        // The touch view's remove action deletes the active subtitle.
        touchView.setRemoveTouchCallBack(this::removeSubtitle);

        currentTimeText = activity.findViewById(R.id.video_edit_subtitle_current_time);
        currentTimeText.setText(TimeFormatter.format(0));
        durationText = activity.findViewById(R.id.video_edit_subtitle_duration_time);
        durationText.setText(TimeFormatter.format(project.getDuration()));

        timeAxisView = activity.findViewById(R.id.subtitle_editor_axis);
        axisController = timeAxisView.getController();

        axisController.addListener(new AxisListener());
        initTimeAxis();

        initPlayButton();

        initTrackAssets();

        initSubtitleViews();
    }

    private void initPlayButton() {
        playButton = activity.findViewById(R.id.play_view);
        // The playing flag mirrors the player. It is also cleared by onEnd and by touching the
        // axis, so the next click resumes.
        playButton.setOnClickListener(view -> {
            if (playing) {
                player.pause();
                playButton.showPlayIcon();
                playing = false;
            } else {
                playButton.showPauseIcon();
                player.play();
                playing = true;
            }
        });
    }


    /**
     * The projection is shifted left by half the screen width, and scrolling is bounded from 0 to
     * the project duration in pixels.
     */
    private void initTimeAxis() {
        overlayManager = timeAxisView.getOverlayManager();
        projection = timeAxisView.getProjection();
        axisController = timeAxisView.getController();

        halfScreenWidth = EditorDimens.screenWidth / 2;
        scrollOffset = halfScreenWidth;
        timelineWidth = EditorDimens.msToPx(project.getDuration());

        projection.setExtraOffset(-scrollOffset);
        timeAxisView.setScrollLeftBorder(0);
        timeAxisView.setScrollRightBorder(timelineWidth);
    }

    /**
     * Adds one thumbnail drawer per video track, raised by the small tick height and sharing the
     * manager's cache. The presenter registers for thumbnails, so each ready thumbnail redraws the
     * axis.
     */
    private void initTrackAssets() {
        List<VideoTrackAsset> trackAssets = project.getTrackAssets();

        thumbCacheManager = dataHolder.getThumbnailManager();

        LruCache cache = thumbCacheManager.getCache();
        for (int i = 0; i < trackAssets.size(); i++) {
            VideoTrackAsset asset = trackAssets.get(i);
            VideoClipThumbnailDrawer thumbnailDrawer = new VideoClipThumbnailDrawer(activity, cache,
                    asset);
            thumbnailDrawer.setVerticalOffset(-EditorDimens.smallTickHeight);
            overlayManager.add(thumbnailDrawer);
        }

        thumbCacheManager.addListener(this);
    }


    @Override
    public void onThumbnailReady(ThumbnailRequest thumbnailRequest) {
        timeAxisView.invalidate();
    }


    /**
     * Dialog finished: the text view is hidden again and the touch view takes over drawing it.
     * Like onPrepare, this needs a selected subtitle.
     */
    @Override
    public void onFinished() {
        activeSubtitleView.setVisibility(View.GONE);
        touchView.setVisibility(View.VISIBLE);
        touchView.attachTextView(activeSubtitleView);
    }

    @Override
    public void onPrepare() {
        activeSubtitleView.setVisibility(View.VISIBLE);
        touchView.setVisibility(View.GONE);
    }

    @Override
    public void onDismissed() {
        // Restores the touch view after a 1 s delay. The null check covers a subtitle removed in
        // the meantime.
        handler.postDelayed(() -> {
            if (activeSubtitleView == null) {
                return;
            }
            activeSubtitleView.setVisibility(View.GONE);
            touchView.setVisibility(View.VISIBLE);
            touchView.attachTextView(activeSubtitleView);
        }, 1000);

    }

    @Override
    public VideoSubtitleAsset getSubtitleAsset() {
        return selectedAsset;
    }

    @Override
    public void onSubtitleApplied(VideoSubtitleAsset c) {
        activeSubtitleView.applySubAsset(c);
        activeSubtitleView.setModify(true);
    }

    /**
     * Playing and time-update events both refresh the time display. The end event resets the
     * button and the playing flag.
     */
    private class PlaybackListener extends PreviewEventAdapter {
        @Override
        public void onPlaying(PreviewPlayer projectPlayer) {
            updateTimeDisplay(projectPlayer);
        }

        public void onTimeUpdate(PreviewPlayer sdk2Project, double timeStamp) {
            updateTimeDisplay(sdk2Project);
        }

        @Override
        public void onEnd(PreviewPlayer sdk2Project) {
            playButton.showPlayIcon();
            playing = false;
        }
    }

    /**
     * Creates a view for each stored subtitle. Only when there is exactly one does it auto-select
     * it, after 1 s.
     */
    private void initSubtitleViews() {
        subtitleViews = new ArrayList<>();
        for (int i = 0; i < subtitleAssets.size(); i++) {
            VideoSubtitleAsset subtitle = subtitleAssets.get(i);
            SubtitleTextView subtitleTextView = createSubtitleView(subtitle);
            textContainer.addView(subtitleTextView, subtitleLayoutParams);
            subtitleViews.add(subtitleTextView);
        }


        if (subtitleViews.size() == 1) {
            handler.postDelayed(() -> selectSubtitleView(subtitleViews.get(0)), 1000);
        }
    }


    /**
     * Each view gets the preview size as its offset, is marked modified, and selects itself when
     * touched.
     */
    private SubtitleTextView createSubtitleView(VideoSubtitleAsset subtitle) {
        SubtitleTextView subtitleTextView = (SubtitleTextView) inflater.inflate(R.layout
                .video_editor_cover_default_tv, textContainer, false);
        subtitleTextView.setOffset(previewWidth, previewHeight);

        subtitleTextView.setModify(true);
        subtitleTextView.setSubAsset(subtitle);
        subtitleTextView.setTouchCallBack(() -> selectSubtitleView(subtitleTextView));
        return subtitleTextView;
    }

    /**
     * The previous view is deactivated and made visible again. The new one is hidden and bound to
     * the touch view, which then draws it, and its asset becomes the one returned to the subtitle
     * dialog.
     */
    private void selectSubtitleView(SubtitleTextView subtitleTextView) {
        if (activeSubtitleView != null) {
            activeSubtitleView.setActive(false);
            activeSubtitleView.setVisibility(View.VISIBLE);
        }
        activeSubtitleView = subtitleTextView;
        activeSubtitleView.setActive(true);
        subtitleTextView.setVisibility(View.GONE);
        touchView.setVisibility(View.VISIBLE);
        touchView.bindTextView(subtitleTextView);
        selectedAsset = activeSubtitleView.getSubAsset();
    }


    class AxisListener extends TimeAxisListenerAdapter {

        /**
         * Touching the axis pauses playback so scrolling controls the position.
         */
        @Override
        public void onDown(float x) {
            super.onDown(x);
            if (player.isPlaying()) {
                player.pause();
                playButton.showPlayIcon();
                playing = false;
            }
        }

        public void onUpdate(TimeAxisView view) {
            super.onUpdate(view);
            // Converts the scrolled base offset back to milliseconds, then seeks the player,
            // updates the label and moves the cover preview's focus to that time.
            double timestamp = EditorDimens.pxToMs(projection.getBaseOffset());
            player.seek(timestamp);
            currentTime = timestamp;
            currentTimeText.setText(TimeFormatter.format(currentTime));
            coverPreview.setFocusTime(currentTime);
        }

        public void onTap() {
            super.onTap();
        }
    }


    /**
     * The new subtitle's display range starts at the playhead and ends one unit later, and its
     * text is the tap-to-input placeholder. It is auto-selected after 1 s only when it is the
     * first view.
     */
    public void addSubtitle(VideoSubtitleAsset subtitle) {
        subtitle.getDisplayRange()
                .setStartTime(currentTime);
        subtitle.getDisplayRange()
                .setEndTime(currentTime + 1);
        VideoSubtitleAsset.initSub(resources, subtitle);
        subtitle.setContent(resources.getString(R.string.cover_editor_click_input));
        SubtitleTextView subtitleTextView = createSubtitleView(subtitle);
        textContainer.addView(subtitleTextView, subtitleLayoutParams);
        subtitleViews.add(subtitleTextView);

        if (subtitleViews.size() == 1) {
            handler.postDelayed(() -> {
                selectSubtitleView(subtitleTextView);
            }, 1000);
        }

    }

    /**
     * Requires an active subtitle. It removes the first timeline item whose subtitle id matches
     * the active view's asset, then removes the view and clears both the selection and the touch
     * view.
     */
    public void removeSubtitle() {
        List<TrackElement> overlays = overlayManager.asList();

        for (int i = 0; i < overlays.size(); i++) {
            TrackElement trackElement = overlays.get(i);
            if (trackElement instanceof SubtitleTimelineItem) {
                SubtitleTimelineItem subtitleTimelineItem = (SubtitleTimelineItem) trackElement;
                VideoSubtitleAsset subtitleAsset = subtitleTimelineItem.getSubtitleAsset();
                if (subtitleAsset.getId() == activeSubtitleView.getSubAsset()
                        .getId()) {
                    overlayManager.remove(trackElement);
                    break;
                }
            }

        }

        textContainer.removeView(activeSubtitleView);
        subtitleViews.remove(activeSubtitleView);
        activeSubtitleView = null;
        touchView.setVisibility(View.GONE);
        selectedAsset = null;
        timeAxisView.invalidate();
    }


    /**
     * Returns the first track whose display range contains the playhead, or else the first track.
     * An empty track list makes get(0) throw.
     */
    private VideoTrackAsset findCurrentTrack() {
        for (VideoTrackAsset asset : project.getTrackAssets()) {
            if (asset.getDisplayRange().contain(currentTime)) {
                return asset;
            }
        }
        return project.getTrackAssets().get(0);
    }


    /**
     * The preview size is truncated to int.
     */
    public void commitSubtitles() {
        coverPreview.setTrackAsset(findCurrentTrack());
        coverPreview.setSubtitleViews(subtitleViews);
        coverPreview.setSize((int) previewWidth, (int) previewHeight);
    }


    /**
     * Because createSubtitleView marks each view modified, this is true whenever any view exists
     * whose flag has not been cleared.
     */
    public boolean hasActiveSubtitle() {

        for (SubtitleTextView view : subtitleViews) {
            if (view.isModify()) {
                return true;
            }
        }

        return false;
    }
}
