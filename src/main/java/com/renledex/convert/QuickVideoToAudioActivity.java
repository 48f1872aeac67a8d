/*
 * Shows one video's preview over a thumbnail strip with two draggable trim markers and a playhead
 * line, then exports the audio of the chosen span. onCreate takes the editor, player controller
 * and first track asset from mediaHolder, then builds the thumbnail axis and places the markers.
 * Drags arrive through onPress and onMove, which pause playback, move the pixel positions
 * scrollOffset (left marker) and trimStartX (right marker), redraw the selection and seek the
 * preview. PlayerCallback moves the playhead while playing, and onOutAction turns the two pixel
 * edges back into times for export.
 */
package com.renledex.convert;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.LruCache;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.peldevo.video.editsdk.PreviewPlayer;
import com.renledex.audio.track.axis.MarkerView;
import com.renledex.audio.track.axis.TimeAxisView;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.TimeRange;
import com.renledex.videoeditor.mvpModel.entity.VideoTrackAsset;

import unnamed.EditorDimens;
import unnamed.PreviewController;
import unnamed.PreviewEventAdapter;
import unnamed.ThumbnailClip;
import unnamed.ThumbnailListener;
import unnamed.ThumbnailManager;
import unnamed.ThumbnailRequest;
import unnamed.TimeAxisListenerAdapter;
import unnamed.TimeFormatter;
import unnamed.VideoProjectEditor;
import unnamed.VideoThumbnailRowDrawer;

/**
 * Serves as its own marker listener, handed to the base class by createMarkerListener, and as a
 * thumbnail listener registered in setupTimeAxis.
 */
public class QuickVideoToAudioActivity extends QuickMediaBaseActivity
implements MarkerView.MarkerListener, ThumbnailListener {
    /**
     * Filled by QuickVideoToAudioActivity_ViewBinding, which throws if the layout lacks this view.
     */
    @BindView(R.id.video_editor_trim_axis) TimeAxisView timeAxisView;
    private ThumbnailClip trackSource;
    /**
     * Cache taken from trackHolder and shared with the row drawer, so thumbnails loaded by
     * trackHolder appear on the axis once it is invalidated.
     */
    private LruCache thumbnailCache;
    private VideoProjectEditor editor;
    /**
     * Pointer x already applied to a marker in the current drag; reset on each press.
     */
    private float lastDragX;
    private PreviewController playController;
    private VideoTrackAsset trackAsset;
    /**
     * Trim range stored on the track asset; its start seeds the left marker and is the seek target
     * once the preview has loaded.
     */
    private TimeRange clipRange;

    /**
     * Only forwards down and update events to the adapter; the axis itself is set non-scrollable
     * in setupTimeAxis.
     */
    class TimeAxisCallback extends TimeAxisListenerAdapter{
        @Override
        public void onDown(float x) {
            super.onDown(x);
        }
        @Override
        public void onUpdate(TimeAxisView axisView) {
            super.onUpdate(axisView);
        }
    }

    /**
     * Keeps the UI in step with the preview: progress events move the playhead, the end event
     * shows the play button again, and loaded data seeks to the clip start.
     */
    class PlayerCallback extends PreviewEventAdapter {
        @Override
        public void onPlaying(final PreviewPlayer player) {
            updatePlaybackProgress(player);
        }

        @Override
        public void onTimeUpdate(PreviewPlayer player, double time) {
            updatePlaybackProgress(player);
        }

        @Override
        public void onEnd(PreviewPlayer player) {
            playView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onLoadedData(PreviewPlayer player) {
            // Runs once media data is available, so the preview starts at the trim start instead
            // of the file start.
            playController.seek(clipRange.getStartTime());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The editor is fetched, then mediaHolder is prepared and bound to previewTexture before
        // its controller gets PlayerCallback.
        editor = mediaHolder.getEditor();
        mediaHolder.prepare();
        mediaHolder.attachPreview(previewTexture);
        playController = editor.getController();
        playController.setEventListener(new PlayerCallback());
        // Only the first track asset is used; the list must be non-empty and its first item a
        // VideoTrackAsset, or this line throws.
        trackAsset = (VideoTrackAsset) editor.getVideoProject().getTrackAssets().get(0);
        // timeScale is the media duration divided by 1000, and trimEndX is its pixel position, the
        // furthest the right marker may go.
        timeScale = trackAsset.getMedia().getDuration()/1000.0;
        clipRange = trackAsset.getClipRange();
        trimEndX = timeToPixel(timeScale);

        durationText.setText(TimeFormatter.format(timeScale));
        // Both helpers read trackAsset and clipRange, so they must run after those fields are set.
        setupTimeAxis();
        initMarkers();
    }

    private void setupTimeAxis() {
        // The listener is added before the clip is loaded so onThumbnailReady can redraw the axis
        // for this load's thumbnails.
        trackHolder.addListener(this);
        thumbnailCache = trackHolder.getCache();
        trackSource = ThumbnailManager.fromMedia(mediaHolder.getMedia());
        trackHolder.addClip(trackSource);
        trackHolder.reload();

        VideoThumbnailRowDrawer vtrd = new VideoThumbnailRowDrawer(this, thumbnailCache, trackAsset);
        timeAxisView.getOverlayManager().add(vtrd);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) timeAxisView.getLayoutParams();
        // Axis side margins of pixelsPerUnit match the marker margins in initMarkers, so a marker
        // translation of 0 lines up with the axis start.
        params.leftMargin = params.rightMargin = EditorDimens.pixelsPerUnit;
        timeAxisView.setLayoutParams(params);
        timeAxisView.setCanScroll(false);
        timeAxisView.getController().addListener(new TimeAxisCallback());
        timeAxisView.requestLayout();
    }

    private void initMarkers() {
        moveMarkerParams.leftMargin = moveMarkerParams.rightMargin = EditorDimens.pixelsPerUnit;
        moveMarker.setLayoutParams(moveMarkerParams);

        currentLineParams.leftMargin = EditorDimens.pixelsPerUnit;
        currentLineMarker.setLayoutParams(currentLineParams);

        currentTimeParams.leftMargin = EditorDimens.pixelsPerUnit/2;
        currentTimeText.setLayoutParams(currentTimeParams);

        // The left marker is shifted left by its own width so its right edge, not its left, sits
        // at the axis origin.
        leftMarkerParams.leftMargin = EditorDimens.pixelsPerUnit - EditorDimens.markerWidth;
        leftMarker.setLayoutParams(leftMarkerParams);

        rightMarkerParams.leftMargin = EditorDimens.pixelsPerUnit;
        rightMarker.setLayoutParams(rightMarkerParams);

        // Initial edges come from the stored clip range: its start becomes scrollOffset and its
        // end becomes trimStartX.
        scrollOffset = timeToPixel((clipRange.getStartTime()));
        trimStartX = timeToPixel(clipRange.getEndTime());

        // The playhead starts at pixel 0, not at the clip start.
        setLineOffset(0);
        refreshMarkers();
    }

    @Override
    public void onThumbnailReady(ThumbnailRequest request) {
        // Thumbnails for other paths are ignored; a match only triggers a redraw, since the drawer
        // reads from the cache.
        if (trackAsset.getPath().equals(request.getPath())) {
            timeAxisView.invalidate();
        }
    }

    private void refreshMarkers(){
        leftMarker.setTranslationX(scrollOffset);
        rightMarker.setTranslationX(trimStartX);
        updateSelectionWidth();
        refreshSelectTimeText();
    }

    private void updateSelectionWidth() {
        // Stretches moveMarker from the left edge to the right edge, truncated to whole pixels:
        // scrollOffset 10.0 and trimStartX 250.6 give a width of 240.
        moveMarkerParams.width = (int) (trimStartX - scrollOffset);
        moveMarker.setLayoutParams(moveMarkerParams);
        moveMarker.setTranslationX(scrollOffset);
    }

    private void setLineOffset(float offset) {
        currentTimeText.setTranslationX(offset);
        currentLineMarker.setTranslationX(offset);
    }

    private void refreshCurrentTimeText() {
        currentTimeText.setText(TimeFormatter.format(videoDuration));
    }

    private void refreshSelectTimeText() {
        // The span is truncated to whole pixels before conversion, so the label can fall short of
        // the exact span by under one pixel's worth of time.
        double showTime = pixelToTime(((int) (trimStartX - scrollOffset)));
        String text = String
                .format(getResources().getString(R.string.video_editor_trim_select_time),
                        TimeFormatter.format(showTime));
        selectTimeText.setText(text);
    }

    @Override
    public void onPress(MarkerView marker, float x) {
        lastDragX = x;
        // Pausing here stops progress callbacks, which act only while playing, from moving the
        // playhead during the drag.
        if (playController.isPlaying()) {
            playView.setVisibility(View.VISIBLE);
            playController.pause();
        }
    }

    @Override
    public void onMove(MarkerView marker, float x) {
        // The delta truncates toward zero and lastDragX advances by it alone, so sub-pixel
        // movement carries over to later events.
        int offset = (int) (x - lastDragX);
        lastDragX += offset;
        switch (marker.getId()) {
            case R.id.video_editor_trim_left_maker:
                // The left marker stays in [0, trimStartX].
                if (scrollOffset + offset <= trimStartX
                        && (scrollOffset + offset) >= 0.0F) {
                    // A move that would cross either bound is dropped whole, not clamped: with
                    // scrollOffset 5 and offset -8 the marker stays at 5 instead of snapping to 0.
                    scrollOffset += offset;
                    leftMarker.setTranslationX(scrollOffset);
                    updateSelectionWidth();
                    refreshSelectTimeText();

                    // While an edge is dragged the playhead follows it, and videoDuration becomes
                    // that edge's time for the seek after the switch.
                    setLineOffset(scrollOffset);
                    videoDuration = pixelToTime(scrollOffset);
                    refreshCurrentTimeText();
                }
                break;
            case R.id.video_editor_trim_right_maker:
                // The right marker stays in [scrollOffset, trimEndX].
                if(scrollOffset <= (trimStartX+offset) && (trimStartX+offset) <= trimEndX) {
                    // Same drop-rather-than-clamp rule: with trimStartX 95, trimEndX 100 and
                    // offset 8 the marker stays at 95.
                    trimStartX += offset;
                    rightMarker.setTranslationX(trimStartX);
                    updateSelectionWidth();
                    refreshSelectTimeText();

                    setLineOffset(trimStartX);
                    videoDuration = pixelToTime(trimStartX);
                    refreshCurrentTimeText();
                }
                break;
            case R.id.video_editor_trim_current_line:
                // The playhead drag has no bounds check; its position is cast to int while its
                // time uses the exact x.
                setLineOffset((int)x);
                videoDuration = pixelToTime(x);
                refreshCurrentTimeText();
                break;
            default:
                break;
        }
        // Runs after every move, dropped ones included, where videoDuration is unchanged and the
        // preview seeks to the same time again.
        playController.seek(videoDuration);
    }

    @Override
    public void onRelease(MarkerView marker, float x) {
        switch (marker.getId()) {
            case R.id.video_editor_trim_left_maker:
                break;
            case R.id.video_editor_trim_right_maker:
                break;
            case R.id.video_editor_trim_current_line:
                break;
            default:
                break;
        }
    }

    private void updatePlaybackProgress(final PreviewPlayer player) {
        if(player.isPlaying()){
            videoDuration = player.getCurrentTime();
            refreshCurrentTimeText();

            // The player's time is shown and mapped back to a pixel position for the playhead.
            int offset = timeToPixel(videoDuration);
            currentTimeText.setTranslationX(offset);
            currentLineMarker.setTranslationX(offset);
            setLineOffset(offset);
        }
    }

    @Override protected void loadBannerAd() {
        adLayout.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    }

    @Override protected MarkerView.MarkerListener createMarkerListener() {
        return this;
    }

    @Override protected int getLayoutId() {
        return R.layout.quick_media_activity_video_to_audio;
    }

    /**
     * Called before the play state flips in onPlayClick: while playing the button reappears
     * because playback is about to pause, otherwise it hides because playback is about to start.
     */
    protected void togglePreviewPlayback() {
        if(playController.isPlaying()){
            playView.setVisibility(View.VISIBLE);
        }else{
            playView.setVisibility(View.GONE);
        }
    }

    @Override
    protected String getTitleText() {
        return resources.getString(R.string.quick_to_audio);
    }

    @Override protected void onOutAction() {
        // Both edges are truncated to whole pixels and converted to times, and setTrimRange
        // receives them before exportAudio starts.
        double startSec = pixelToTime(((int) scrollOffset));
        double endSec = pixelToTime((int) trimStartX);
        mediaHolder.setTrimRange(startSec, endSec);
        mediaHolder.exportAudio(this);
    }

    @Override protected void onResume() {
        super.onResume();
        // A GONE play button means playback was running when the activity paused, so it resumes.
        if (playView.getVisibility() == View.GONE) {
            playController.play();
        }
    }

    @Override protected void onPause() {
        super.onPause();
        // Any pause finishes the activity instead of keeping the trim session.
        finish();
    }

    @Override protected void onPlayClick() {
        togglePreviewPlayback();
        if(playController.isPlaying()){
            playController.pause();
        }else{
            playController.play();
        }
    }

    @Override protected void onDestroy() {
        // The null check stops a second teardown from touching the released controller; the
        // texture is detached from the player before release.
        if(playController != null) {
            previewTexture.setPreviewPlayer(null);
            playController.release();
            playController = null;
        }
        // Undoes the addListener from setupTimeAxis so trackHolder stops calling back into a
        // destroyed activity.
        trackHolder.removeListener(this);
        super.onDestroy();
    }
}
