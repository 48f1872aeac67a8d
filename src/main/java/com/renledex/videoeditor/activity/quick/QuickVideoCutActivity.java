/*
 * Trimming screen shared by the quick tools: it plays the task's first track in a preview, draws a
 * thumbnail strip on a fixed time axis, and lets the user drag a left marker, a right marker and a
 * playhead line over it. Marker positions are kept in pixels, with scrollOffset for the left and
 * trimStartX for the right, capped by trimEndX. pixelToTime turns them into seconds for seeking,
 * labels and export, while playback callbacks move the playhead the other way, from time to
 * pixels. Subclasses add their own controls through setupOperationLayout and may extend onExport.
 */
package com.renledex.videoeditor.activity.quick;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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

public abstract class QuickVideoCutActivity extends QuickVideoBaseActivity implements
        MarkerView.MarkerListener, ThumbnailListener {
    private VideoProjectEditor editor;

    LayoutInflater layoutInflater;

    private LruCache thumbCache;

    private ThumbnailClip thumbLoader;

    private PreviewController playbackController;

    @BindView(R.id.video_editor_trim_axis)
    TimeAxisView timeAxisView;

    @BindView(R.id.quick_operation_layout)
    LinearLayout quickOperationLayout;

    private TimeRange clipRange;

    private float lastTouchX;

    private VideoTrackAsset trackAsset;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs the base setup first, which fills quickVideo and trackHelper that everything below
        // reads.
        super.onCreate(savedInstanceState);
        editor = quickVideo.getProjectEditor();
        quickVideo.prepare();
        layoutInflater = getLayoutInflater();
        setupOperationLayout();

        // The preview is attached to the texture before the controller is taken, and the listener
        // then receives player events such as loaded data and time updates.
        quickVideo.attachView(previewTexture);
        playbackController = editor.getController();
        playbackController.setEventListener(new PlayerListener());

        trackAsset = editor.getVideoProject().getTrackAssets()
                .get(0);
        // timeScale holds the media duration divided by 1000, and its pixel position becomes
        // trimEndX, the furthest the right marker may go; a duration of 12500 gives 12.5 and
        // trimEndX = timeToPixel(12.5).
        timeScale = trackAsset.getMedia().getDuration() / 1000.0;
        clipRange = trackAsset.getClipRange();
        trimEndX = timeToPixel(timeScale);

        durationText.setText(TimeFormatter.format(timeScale));
        setupTimeAxis();
        setupMarkers();
    }

    private void setupTimeAxis() {
        // Registers for thumbnail callbacks, builds a thumbnail clip for the task's media and
        // reloads so the strip fills in; the drawer reads the same cache, and onThumbnailReady
        // redraws the axis as thumbnails arrive.
        trackHelper.addListener(this);
        thumbCache = trackHelper.getCache();
        thumbLoader = ThumbnailManager.fromMedia(quickVideo.getMedia());
        trackHelper.addClip(thumbLoader);
        trackHelper.reload();

        VideoThumbnailRowDrawer thumbRowDrawer = new VideoThumbnailRowDrawer(this, thumbCache,
                trackAsset);
        timeAxisView.getOverlayManager().add(thumbRowDrawer);

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) timeAxisView.getLayoutParams();
        // Both side margins equal EditorDimens.pixelsPerUnit, and scrolling is off so the whole
        // media stays fixed under the markers.
        lp.leftMargin = lp.rightMargin = EditorDimens.pixelsPerUnit;
        timeAxisView.setLayoutParams(lp);
        timeAxisView.setCanScroll(false);
        timeAxisView.getController().addListener(new TimeAxisListener());

        timeAxisView.requestLayout();
    }

    private void setupMarkers() {
        leftMarker.setListener(this);
        rightMarker.setListener(this);
        currentLineMarker.setListener(this);

        // Places the left marker at the clip's start time and the right one at its end time, both
        // converted to pixels, with the playhead at x 0.
        scrollOffset = timeToPixel(clipRange.getStartTime());
        trimStartX = timeToPixel(clipRange.getEndTime());

        setPlayheadX(0);

        refreshLayout();
    }

    @Override
    public void onThumbnailReady(ThumbnailRequest req) {
        // Only thumbnails for this track's path trigger a redraw; others from the shared manager
        // are ignored.
        if (trackAsset.getPath().equals(req.getPath())) {
            timeAxisView.invalidate();
        }
    }

    private void refreshLayout() {
        leftMarker.setTranslationX(scrollOffset);
        rightMarker.setTranslationX(trimStartX);
        updateTrimRegion();
        updateDurationLabel();
    }

    private void updateTrimRegion() {
        // The highlighted band spans the gap between the markers: left 40 and right 300 give width
        // 260 placed at x 40.
        moveMarkerParams.width = (int) (trimStartX - scrollOffset);
        moveMarker.setLayoutParams(moveMarkerParams);
        moveMarker.setTranslationX(scrollOffset);
    }

    private void setPlayheadX(float x) {
        currentTimeText.setTranslationX(x);
        currentLineMarker.setTranslationX(x);
    }

    private void updateTimeLabel() {
        currentTimeText.setText(TimeFormatter.format(videoDuration));
    }

    private void updateDurationLabel() {
        // Shows the selected length, which is the pixel gap between the markers converted to time,
        // inside the resource format string.
        double currentDuration = pixelToTime((int) (trimStartX - scrollOffset));
        String selectDuration = String.format(getResources().getString(R.string.video_editor_trim_select_time),
                TimeFormatter.format(currentDuration));
        selectTimeText.setText(selectDuration);
    }

    private class PlayerListener extends PreviewEventAdapter {
        @Override
        public void onPlaying(PreviewPlayer played) {
            syncPlayhead(played);
        }

        @Override
        public void onTimeUpdate(PreviewPlayer played, double time) {
            syncPlayhead(played);
        }

        @Override
        public void onEnd(PreviewPlayer played) {
            playView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onLoadedData(PreviewPlayer played) {
            // Once the media has loaded, the preview jumps to the clip's start time.
            playbackController.seek(clipRange.getStartTime());
        }
    }

    private class TimeAxisListener extends TimeAxisListenerAdapter {
        @Override
        public void onScroll() {
            super.onScroll();
        }

        @Override
        public void onUpdate(TimeAxisView view) {
            super.onUpdate(view);
        }
    }

    @Override
    public void onPress(MarkerView marker, float pressure) {
        // Stores the touch x as the base for the deltas in onMove. Pausing during a drag also
        // stops syncPlayhead, which acts only while playing, from moving the playhead under the
        // finger.
        lastTouchX = pressure;
        if (playbackController.isPlaying()) {
            playView.setVisibility(View.VISIBLE);
            playbackController.pause();
        }
    }

    @Override
    public void onMove(MarkerView marker, float pressure) {
        // Movement is measured relative to the previous touch, and the cast truncates toward zero.
        // A move of 9.7 shifts the marker by 9; the 0.7 left over counts toward the next move.
        int delta = (int) (pressure - lastTouchX);
        lastTouchX += delta;

        switch (marker.getId()) {
            case R.id.video_editor_trim_left_maker:
                // The left marker stays at or above 0 and never passes the right marker. For
                // example, left 40, right 300, delta 10 moves it to 50.
                if (scrollOffset + delta <= trimStartX && scrollOffset
                        + delta >= 0) {
                    scrollOffset += delta;
                    leftMarker.setTranslationX(scrollOffset);
                    updateTrimRegion();
                    updateDurationLabel();
                    setPlayheadX(scrollOffset);
                    videoDuration = pixelToTime(scrollOffset);
                    updateTimeLabel();
                }
                break;
            case R.id.video_editor_trim_right_maker:
                // The right marker never passes the left one and stays at or below trimEndX,
                // the end of the media.
                if (scrollOffset <= trimStartX + delta
                        && trimStartX + delta <= trimEndX) {
                    trimStartX += delta;
                    rightMarker.setTranslationX(trimStartX);
                    updateTrimRegion();
                    updateDurationLabel();
                    setPlayheadX(trimStartX);
                    videoDuration = pixelToTime(trimStartX);
                    updateTimeLabel();
                }
                break;
            case R.id.video_editor_trim_current_line:
                // The playhead follows the touch directly with no bounds, and its x becomes the
                // preview time.
                setPlayheadX((int) pressure);
                videoDuration = pixelToTime(pressure);
                updateTimeLabel();
                break;
            default:
                break;
        }
        // Seeks on every move, even when a marker hit its bound; in that case it seeks to the last
        // stored videoDuration.
        playbackController.seek(videoDuration);
    }

    @Override
    public void onRelease(MarkerView marker, float pressure) {
        // Release does nothing for any marker; the positions set during onMove stay as they are.
        switch (marker.getId()) {
            case R.id.video_editor_trim_current_line:
                break;
            case R.id.video_editor_trim_left_maker:
                break;
            case R.id.video_editor_trim_right_maker:
                break;
            default:
                break;
        }

    }

    private void syncPlayhead(PreviewPlayer played) {
        // The playhead moves only while the player is actually playing, converting its current
        // time to pixels; paused updates leave a dragged playhead where it is.
        if (played.isPlaying()) {
            videoDuration = played.getCurrentTime();
            updateTimeLabel();
            int x = timeToPixel(videoDuration);
            currentTimeText.setTranslationX(x);
            currentLineMarker.setTranslationX(x);
            setPlayheadX(x);
        }
    }

    @Override
    protected void onPlayClick() {
        // The button state is set from the state before the toggle: when playing, the play icon is
        // shown and playback pauses; otherwise the icon is hidden and playback starts.
        updatePlayPauseState();
        if (playbackController.isPlaying()) {
            playbackController.pause();
        } else {
            playbackController.play();
        }
    }

    protected void updatePlayPauseState() {
        if (playbackController.isPlaying()) {
            playView.setVisibility(View.VISIBLE);
        } else {
            playView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onExport() {
        // Converts both marker positions from pixels to seconds and stores them as the trim range;
        // the base class then commits the task.
        double start = pixelToTime((int) scrollOffset);
        double end = pixelToTime((int) trimStartX);
        quickVideo.setTrimRange(start, end);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A hidden play button means playback was running, so playback resumes only in that case.
        if (playView.getVisibility() == View.GONE) {
            playbackController.play();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen ends it, so the trim screen is not kept in the background.
        finish();
    }


    @Override
    protected void onDestroy() {
        if (playbackController != null) {
            // Detaches the player from the texture before releasing it, and clears the field so a
            // second call skips this block.
            previewTexture.setPreviewPlayer(null);
            playbackController.release();
            playbackController = null;
        }
        // Drops the listener added in setupTimeAxis so thumbnail callbacks no longer reach this
        // activity.
        trackHelper.removeListener(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.quick_video_editor_activity;
    }

    /**
     * Hook for subclasses to inflate their own controls into quickOperationLayout; onCreate calls
     * it right after the base setup.
     */
    public void setupOperationLayout() {

    }

    @Override
    protected MarkerView.MarkerListener createMarkerListener() {
        return this;
    }
}
