/*
 * Shows one video's preview over a thumbnail strip with two draggable trim markers and a playhead
 * line, then exports the chosen span as a GIF. onCreate takes the editor, player controller and
 * first track asset from mediaHolder, builds the thumbnail axis, places the markers and works out
 * maxLength, the widest span the markers may cover. onPress and onMove pause playback, move
 * scrollOffset (left marker) and trimStartX (right marker) within their bounds, refuse moves that
 * would widen the span past maxLength with a toast, and seek the preview. PlayerCallback moves the
 * playhead while playing, and onOutAction converts the edges to times for export.
 */
package com.renledex.convert;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.LruCache;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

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
import unnamed.ToastHelper;
import unnamed.VideoProjectEditor;
import unnamed.VideoThumbnailRowDrawer;

/**
 * Serves as its own marker listener, handed to the base class by createMarkerListener, and as a
 * thumbnail listener registered in setupTimeAxis.
 */
public class QuickVideoToGifActivity extends QuickMediaBaseActivity
implements MarkerView.MarkerListener, ThumbnailListener {
    /**
     * Filled by QuickVideoToGifActivity_ViewBinding, which throws if the layout lacks this view.
     */
    @BindView(R.id.video_editor_trim_axis) TimeAxisView timeAxisView;
    private VideoProjectEditor editor;
    private ThumbnailClip trackSource;
    /**
     * Cache taken from trackHolder and shared with the row drawer, which reads thumbnails from it
     * when the axis redraws.
     */
    private LruCache thumbnailCache;
    private PreviewController playController;
    private VideoTrackAsset trackAsset;
    private TimeRange clipRange;
    /**
     * Pointer x already applied to a marker in the current drag; reset on each press.
     */
    private float lastDragX;
    /**
     * Largest allowed pixel distance between the two markers, set at the end of onCreate.
     */
    private float maxLength;
    /**
     * Last length-limit toast shown; kept so it can be cancelled on the next move, on pause and on
     * destroy.
     */
    private Toast lengthToast;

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
        // timeScale is the media duration divided by 1000, and trimEndX, its pixel position, is
        // the right marker's limit.
        timeScale = trackAsset.getMedia().getDuration()/1000.0;
        clipRange = trackAsset.getClipRange();
        trimEndX = timeToPixel(timeScale);

        durationText.setText(TimeFormatter.format(timeScale));
        setupTimeAxis();
        initMarkers();
        // The cap is EditorDimens.lineSpacing passed through timeToPixel as a time; onMove
        // compares marker spans against it.
        maxLength = timeToPixel((double) EditorDimens.lineSpacing);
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
        // Axis side margins of pixelsPerUnit keep marker translations aligned with the axis start.
        params.leftMargin = params.rightMargin = EditorDimens.pixelsPerUnit;
        timeAxisView.setLayoutParams(params);
        timeAxisView.setCanScroll(false);
        timeAxisView.getController().addListener(new TimeAxisCallback());
        timeAxisView.requestLayout();
    }

    private void initMarkers() {
        scrollOffset = timeToPixel((clipRange.getStartTime()));
        // The right marker starts one time unit after the clip start, not at the clip end, giving
        // a short initial selection.
        trimStartX = timeToPixel(clipRange.getStartTime()+1);
        setLineOffset(0);
        refreshMarkers();
    }

    @Override
    public void onThumbnailReady(ThumbnailRequest request) {
        // Thumbnails for other paths are ignored; a match only triggers a redraw.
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
        // Width is truncated to whole pixels: scrollOffset 10.0 and trimStartX 250.6 give 240.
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
        // The span is truncated to whole pixels before it is converted to the label's time.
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
    public void onMove(MarkerView marker, float eventX) {
        // Any earlier length toast is hidden as soon as the pointer moves again.
        if (lengthToast != null) {
            lengthToast.cancel();
        }
        // The delta truncates toward zero and lastDragX advances by it alone, so sub-pixel
        // movement carries over to later events.
        int diffX = (int) (eventX - lastDragX);
        lastDragX += diffX;
        switch (marker.getId()) {
            case R.id.video_editor_trim_left_maker:
                // The left marker stays in [0, trimStartX].
                if (scrollOffset + diffX <= trimStartX
                        && (scrollOffset + diffX) >= 0.0F) {
                    float nextX = scrollOffset + diffX;
                    // A left move that widens the span past maxLength is refused: with maxLength
                    // 300, trimStartX 400 and nextX 90 the span would be 310, so a toast shows and
                    // the method returns without seeking.
                    if (trimStartX - nextX > maxLength) {
                        if (lengthToast != null) {
                            lengthToast.cancel();
                        }
                        lengthToast = ToastHelper.makeText(this, R.string.most_length, Toast.LENGTH_SHORT);
                        lengthToast.show();
                        return;
                    }
                    // Within bounds and cap, the left edge moves and the playhead follows it to
                    // the new start time.
                    scrollOffset = nextX;
                    leftMarker.setTranslationX(scrollOffset);
                    updateSelectionWidth();
                    refreshSelectTimeText();

                    setLineOffset(scrollOffset);
                    videoDuration = pixelToTime(scrollOffset);
                    refreshCurrentTimeText();
                }
                break;
            case R.id.video_editor_trim_right_maker:
                // The right marker stays in [scrollOffset, trimEndX], subject to the same cap.
                if(scrollOffset <= (trimStartX+diffX) && (trimStartX+diffX) <= trimEndX) {
                    float nextX = trimStartX + diffX;
                    // Same cap for the right edge: with scrollOffset 100, maxLength 300 and nextX
                    // 410, the width of 310 is refused.
                    if (nextX - scrollOffset > maxLength) {
                        if (lengthToast != null) {
                            lengthToast.cancel();
                        }
                        lengthToast = ToastHelper.makeText(this, R.string.most_length, Toast.LENGTH_SHORT);
                        lengthToast.show();
                        return;
                    }
                    trimStartX = nextX;
                    rightMarker.setTranslationX(trimStartX);
                    updateSelectionWidth();
                    refreshSelectTimeText();

                    setLineOffset(trimStartX);
                    videoDuration = pixelToTime(trimStartX);
                    refreshCurrentTimeText();
                }
                break;
            case R.id.video_editor_trim_current_line:
                // The playhead drag has no bounds or cap check; its position is cast to int while
                // its time uses the exact x.
                setLineOffset((int)eventX);
                videoDuration = pixelToTime(eventX);
                refreshCurrentTimeText();
                break;
            default:
                break;
        }
        // Reached by every move except a refused one; moves outside the bounds seek to the
        // unchanged videoDuration.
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
        return R.layout.quick_media_activity_video_to_gif;
    }

    /**
     * Called before the play state flips in onPlayClick, so the button shows when playback is
     * about to pause and hides when it is about to start.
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
        return resources.getString(R.string.quick_to_gif);
    }

    @Override protected void onOutAction() {
        double startSec = pixelToTime((int) scrollOffset);
        double endSec = pixelToTime((int) trimStartX);
        // Unlike the audio path, the times from the truncated pixel edges are multiplied by 1000
        // before they go to exportGif.
        mediaHolder.exportGif(this, startSec*1000, endSec*1000);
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
        // The toast is cancelled before finish() so it does not outlive the pause.
        if (lengthToast != null) {
            lengthToast.cancel();
        }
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
        // Clears the toast reference so later lifecycle calls find nothing to cancel.
        if (lengthToast != null) {
            lengthToast.cancel();
            lengthToast = null;
        }
        // The null check stops a second teardown from touching the released controller; the
        // texture is detached before release.
        if(playController != null) {
            previewTexture.setPreviewPlayer(null);
            playController.release();
            playController = null;
        }
        // Undoes the addListener from setupTimeAxis.
        trackHolder.removeListener(this);
        super.onDestroy();
    }
}
