/*
 * Shared trim screen for the quick audio tools, working in pixel space through the inherited
 * timeToPixel and pixelToTime. scrollOffset holds the left marker's x, trimStartX the right
 * marker's x, and trimEndX the x of the clip's full duration. Dragging a marker moves it within
 * its bounds and seeks the preview. Releasing a trim marker commits the range to the manager. A
 * playback listener moves the cursor and stops at the clip end. onCreate calls the subclass
 * initViews hook first, then wires the player, the axis and the markers.
 */
package com.renledex.audio.quick;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.peldevo.video.editsdk.PreviewPlayer;
import com.renledex.audio.track.axis.MarkerView;
import com.renledex.audio.track.axis.TimeAxisView;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.TimeRange;
import com.renledex.videoeditor.mvpModel.entity.VideoAudioAsset;

import unnamed.AudioInfoView;
import unnamed.EditorDimens;
import unnamed.PreviewEventAdapter;
import unnamed.PreviewController;
import unnamed.TimeAxisListenerAdapter;
import unnamed.TimeFormatter;

import zzf.com.thirduis.equalizerview.EqualizerView;

public abstract class QuickAudioCutActivity extends QuickAudioBaseActivity implements MarkerView.MarkerListener {
    /**
     * Set in onCreate before initViews runs, so subclasses can inflate with it.
     */
    LayoutInflater inflater;
    protected VideoAudioAsset audioAsset;
    /**
     * Clip range read from the asset in onCreate; onLoadedData uses its start time for the first
     * seek.
     */
    private TimeRange trimRange;
    /**
     * Last x that was actually applied during a drag, not the raw touch x.
     */
    private float lastMarkerX;
    protected AudioInfoView audioPresenter;
    private PreviewController playerController;

    @BindView(R.id.video_editor_trim_axis)
    TimeAxisView timeAxisView;
    @BindView(R.id.quick_operation_layout)
    LinearLayout quickOperationLayout;
    @BindView(R.id.equalizer)
    EqualizerView equalizerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = this.getLayoutInflater();
        initViews();
        // The preview surface is handed to the manager before the controller is fetched and given
        // its listener.
        audioManager.setPreviewView(previewTexture);
        playerController = audioManager.getVideoEditor().getController();
        playerController.setEventListener(new PlaybackListener());
        audioAsset = audioManager.getVideoAudioAsset();
        trimRange = audioAsset.getClipRange();
        // timeScale is the clip duration; trimEndX is its pixel position, the farthest the right
        // marker may go.
        timeScale = trimRange.getDuration();
        trimEndX = timeToPixel(timeScale);
        durationText.setText(TimeFormatter.format(timeScale));
        setupTimeAxis();
        initMarkers();
        audioPresenter = new AudioInfoView(this);
        audioPresenter.bindAsset(audioAsset);
    }

    // Hook for subclasses to inflate their own controls into the operation layout
    public void initViews() {

    }

    private void setupTimeAxis() {
        FrameLayout.LayoutParams axisLayout = (FrameLayout.LayoutParams) timeAxisView.getLayoutParams();
        // Both margins are one pixelsPerUnit wide, so the axis is inset by the same amount on each
        // side.
        axisLayout.leftMargin = EditorDimens.pixelsPerUnit;
        axisLayout.rightMargin = EditorDimens.pixelsPerUnit;
        timeAxisView.setLayoutParams(axisLayout);
        timeAxisView.setCanScroll(false);
        timeAxisView.getController().addListener(new AxisScrollListener());
        timeAxisView.requestLayout();
    }

    private void initMarkers() {
        // The left marker starts at the clip start and the right marker at the clip end; the
        // cursor starts at 0.
        scrollOffset = timeToPixel(trimRange.getStartTime());
        trimStartX = timeToPixel(trimRange.getEndTime());
        setCursorX(0);
        updateMarkers();
    }

    private void updateMarkers() {
        leftMarker.setTranslationX(scrollOffset);
        rightMarker.setTranslationX(trimStartX);
        updateTrimRegion();
        updateSelectedTimeText();
    }

    private void updateTrimRegion() {
        // The highlighted region is as wide as the gap between the two markers and starts at the
        // left marker. For example, markers at 40 and 240 give a width of 200 at x 40.
        moveMarkerParams.width = (int) (trimStartX - scrollOffset);
        moveMarker.setLayoutParams(moveMarkerParams);
        moveMarker.setTranslationX(scrollOffset);
    }

    private void setCursorX(float pos) {
        currentTimeText.setTranslationX(pos);
        currentLineMarker.setTranslationX(pos);
    }

    private void updateTimeLabel() {
        currentTimeText.setText(TimeFormatter.format(videoDuration));
        audioPresenter.bindAsset(audioAsset);
    }

    private void updateSelectedTimeText() {
        // The pixel width between the markers is converted back to time for the "selected" label.
        double selectedDuration = pixelToTime((int) (trimStartX - scrollOffset));
        String soFar = getResources().getString(R.string.video_editor_trim_select_time);
        String output = String.format(soFar, TimeFormatter.format(selectedDuration));
        selectTimeText.setText(output);
    }

    @Override
    public void onPress(MarkerView marker, float x) {
        // The press x seeds the dx arithmetic in onMove; pressing also pauses any playback so
        // dragging doesn't fight the player.
        lastMarkerX = x;
        if (playerController.isPlaying()) {
            playView.showPlayIcon();
            playerController.pause();
            equalizerView.stopBars();
        }
    }

    @Override
    public void onMove(MarkerView marker, float currentX) {
        // Motion is applied in whole pixels. The last x advances only by the applied dx, so the
        // fractional remainder carries over to later events.
        int dx = (int) (currentX - lastMarkerX);

        lastMarkerX += dx;
        switch (marker.getId()) {
            case R.id.video_editor_trim_left_maker:
                // The left marker stays within [0, trimStartX].
                if (scrollOffset + dx <= trimStartX && scrollOffset + dx >= 0) {
                    scrollOffset += dx;
                    leftMarker.setTranslationX(scrollOffset);
                    updateTrimRegion();
                    updateSelectedTimeText();
                    setCursorX(scrollOffset);
                    // The cursor follows the dragged marker, and playback is sought to the
                    // marker's time.
                    videoDuration = pixelToTime(scrollOffset);
                    updateTimeLabel();
                }
                break;
            case R.id.video_editor_trim_right_maker:
                // The right marker stays within [scrollOffset, trimEndX].
                if (scrollOffset <= trimStartX + dx && trimStartX + dx <= trimEndX) {
                    trimStartX += dx;
                    rightMarker.setTranslationX(trimStartX);
                    updateTrimRegion();
                    updateSelectedTimeText();
                    setCursorX(trimStartX);
                    videoDuration = pixelToTime(trimStartX);
                    updateTimeLabel();
                }
                break;
            // Cursor drags have no bounds check and use the raw x, not the accumulated dx.
            case R.id.video_editor_trim_current_line:
                int cx = (int) currentX;
                setCursorX(cx);
                videoDuration = pixelToTime(currentX);
                updateTimeLabel();
                break;

        }
        // Seeks on every move event; if a marker move was rejected, videoDuration still holds the
        // previous time, so the seek repeats it.
        playerController.seek(videoDuration);
    }

    @Override
    public void onRelease(MarkerView marker, float x) {
        int markerId = marker.getId();
        // Only the two trim markers commit a range on release; letting go of the cursor changes
        // nothing in the manager.
        if (markerId == R.id.video_editor_trim_left_maker || markerId == R.id.video_editor_trim_right_maker) {
            commitTrimRange();
            audioPresenter.bindAsset(audioAsset);
        }
    }

    private void onPlayerProgress(PreviewPlayer player) {
        // Progress is ignored while paused, so a seek made by a drag doesn't move the cursor back.
        if (player.isPlaying()) {
            double timeProgress = player.getCurrentTime();
            videoDuration = timeProgress;
            updateTimeLabel();

            int offset = timeToPixel(timeProgress);
            currentTimeText.setTranslationX(offset);
            currentLineMarker.setTranslationX(offset);
            setCursorX(offset);
        }
    }

    @Override
    protected void onPlayClick() {
        // The icon is updated from the state before the toggle: while playing it shows the play
        // icon, then playback pauses.
        updatePlayButton();
        if (playerController.isPlaying()) {
            playerController.pause();
            equalizerView.stopBars();
        } else {
            playerController.play();
            equalizerView.animateBars();
        }
    }

    protected void updatePlayButton() {
        if (playerController.isPlaying()) {
            playView.showPlayIcon();
        } else {
            playView.showPauseIcon();
        }
    }

    @Override
    public void onConfirm() {
        commitTrimRange();
    }

    private void commitTrimRange() {
        // Marker positions are cut to whole pixels before they are converted to seconds for the
        // manager.
        double start = pixelToTime((int) scrollOffset);
        double end = pixelToTime((int) trimStartX);
        audioManager.setAudioRange(start, end);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground closes the screen instead of keeping it paused.
        this.finish();
    }

    @Override
    protected void onDestroy() {
        if (playerController != null) {
            // The preview view is detached from the player before the controller is released, and
            // the field is cleared so a second pass skips this.
            previewTexture.setPreviewPlayer(null);
            playerController.release();
            playerController = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.quick_audio_editor_activity;
    }

    @Override
    protected MarkerView.MarkerListener createMarkerListener() {
        // Returning this routes marker events to onPress, onMove and onRelease above.
        return this;
    }

    class PlaybackListener extends PreviewEventAdapter {
        private PlaybackListener() {
        }

        @Override
        public void onPlaying(PreviewPlayer player) {
            onPlayerProgress(player);
        }

        @Override
        public void onTimeUpdate(PreviewPlayer player, double time) {
            // Stop and rewind once playback runs past the clip's duration
            if (time > timeScale) {
                playerController.pause();
                playerController.seek(0);
                playView.showPlayIcon();
                equalizerView.stopBars();
            } else {
                onPlayerProgress(player);
            }
        }

        @Override
        public void onEnd(PreviewPlayer player) {
            playView.showPlayIcon();
            equalizerView.stopBars();
        }

        @Override
        public void onLoadedData(PreviewPlayer player) {
            // Once data loads, playback is placed at the clip's start time.
            playerController.seek(trimRange.getStartTime());
        }
    }

    /**
     * Both overrides only call super; the axis cannot scroll here anyway.
     */
    class AxisScrollListener extends TimeAxisListenerAdapter {
        private AxisScrollListener() {
        }

        @Override
        public void onScroll() {
            super.onScroll();
        }

        @Override
        public void onUpdate(TimeAxisView axisView) {
            super.onUpdate(axisView);
        }
    }
}
