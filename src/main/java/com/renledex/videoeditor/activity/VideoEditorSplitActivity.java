/*
 * Lets the user pick a time inside one clip and split it there. The time is found by scrolling the
 * axis or by playing the preview. `currentTime` holds that time in ms from the clip's start.
 * `TimeAxisListener` turns scrolling into a time, a marker move and a preview seek.
 * `PlayerListener` moves the axis to follow playback, and only while the player is playing. OK
 * checks the time is at least 1 ms from either end and splits at the clip start plus
 * `currentTime`. The screen closes on OK and whenever it pauses.
 */
package com.renledex.videoeditor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldevo.video.editsdk.PreviewPlayer;
import com.renledex.audio.track.axis.MarkerView;
import com.renledex.audio.track.axis.TimeAxisView;
import com.renledex.videoeditor.R;

import unnamed.CallbackManager;
import unnamed.EditorDimens;
import unnamed.ProVideoTask;
import unnamed.PreviewEventAdapter;
import unnamed.ThumbnailListener;
import unnamed.ThumbnailRequest;
import unnamed.TimeAxisListenerAdapter;
import unnamed.TimeFormatter;
import unnamed.TimelineController;
import unnamed.ToastHelper;

public class VideoEditorSplitActivity extends VideoEditorCutSuper implements ThumbnailListener {
    @BindView(R.id.video_editor_trim_current_line)
    MarkerView currentTimeMarker;
    @BindView(R.id.video_editor_trim_current_time)
    TextView mCurrentTimeTV;
    /**
     * Milliseconds from the clip start; set by `updateCurrentTime` when scrolling and by
     * `syncWithPlayer` during playback.
     */
    private double currentTime;
    private TimelineController splitter;

    public static void start(Activity activity, long id) {
        Intent intent = new Intent(activity, VideoEditorSplitActivity.class);
        // The base class reads this extra in `onCreate` to find the asset.
        intent.putExtra("idKey", id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The base class must run first, since `previewHelper`, `dataProvider` and `projection`
        // are assigned there.
        super.onCreate(savedInstanceState);
        actionTV.setText(R.string.video_split);
        previewHelper.setEventListener(new PlayerListener());
        dataProvider.addListener(this);
        timeAxisView.getController().addListener(new TimeAxisListener());
        updateCurrentTime(0);
        CallbackManager callbackManager = CallbackManager.getInstance();
        ProVideoTask proVideoTask = (ProVideoTask) callbackManager.getCallback("proVideoKey");
        splitter = proVideoTask.getClipManager();
    }

    @Override
    public void onThumbnailReady(ThumbnailRequest request) {
        // Thumbnails for other files are ignored; only this clip's strip is redrawn.
        if (trackAsset.getPath().equals(request.getPath())) {
            timeAxisView.invalidate();
        }
    }

    /**
     * Converts pixels to ms for the label, then places the marker at the negative base offset plus
     * the pixel value. Called from `onUpdate` with a pixel equal to a base offset of 300, the
     * marker ends at -300 + 300 = 0.
     */
    private void updateCurrentTime(float currentPixel) {
        currentTime = EditorDimens.pxToMs((int) currentPixel);
        mCurrentTimeTV.setText(TimeFormatter.format(currentTime));
        float max = -projection.getBaseOffset();
        currentTimeMarker.setTranslationX(max + currentPixel);
    }

    private void syncWithPlayer(PreviewPlayer player) {
        // Callbacks from a paused player change nothing, so a scroll position set by the user is
        // kept.
        if (!player.isPlaying()) {
            return;
        }
        // The player reports time on the whole source, so the clip start is subtracted: a start of
        // 2000 and a player time of 3500 gives 1500.
        double timeSinceStart = player.getCurrentTime() - clipRange.getStartTime();
        currentTime = timeSinceStart;
        mCurrentTimeTV.setText(TimeFormatter.format(currentTime));
        int offset = EditorDimens.msToPx(timeSinceStart);
        // Moves the axis under the marker rather than moving the marker.
        projection.setBaseOffset(offset);
        timeAxisView.invalidate();
    }

    @OnClick(R.id.video_editor_bottom_ok)
    public void clickBottomOk(View view) {
        // Rejects a split within 1 ms of either end: with a clip length of 5000, only 1 to 4999 is
        // accepted.
        if (currentTime < 1 || currentTime > trackAsset.getClipRange().getEndTime()
                - trackAsset.getClipRange().getStartTime() - 1) {
            ToastHelper.makeText(this, R.string.video_editor_split_too_short).show();
            return;
        }
        // Converts the relative time back to source time before splitting, then closes the screen.
        splitter.splitAt(clipRange.getStartTime() + currentTime);
        finish();
    }

    class TimeAxisListener extends TimeAxisListenerAdapter {
        @Override
        public void onDown(float pos) {
            super.onDown(pos);
            // Touching the axis pauses playback so the player does not fight the scroll.
            if (previewHelper.isPlaying()) {
                playView.showPlayIcon();
                previewHelper.pause();
            }
        }

        @Override
        public void onUpdate(TimeAxisView view) {
            super.onUpdate(view);
            // The axis base offset in pixels becomes the time; the preview is sought to the clip
            // start plus that time.
            int scrollCount = projection.getBaseOffset();
            double currentTime = EditorDimens.pxToMs(scrollCount);
            updateCurrentTime(scrollCount);
            previewHelper.seek(trackAsset.getClipRange().getStartTime() + currentTime);
        }
    }

    class PlayerListener extends PreviewEventAdapter {
        @Override
        public void onPlaying(PreviewPlayer player) {
            syncWithPlayer(player);
        }

        @Override
        public void onTimeUpdate(PreviewPlayer player, double time) {
            syncWithPlayer(player);
        }

        @Override
        public void onLoadedData(PreviewPlayer player) {
            // Once data loads, the preview jumps to the clip's start so the picture matches time
            // zero.
            previewHelper.seek(clipRange.getStartTime());
        }

        @Override
        public void onEnd(PreviewPlayer player) {

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen in any way closes it, so a split left unfinished is dropped.
        finish();

    }

    @Override
    protected void loadBannerAd() {
    }

    @Override
    protected void onPlayClick() {
        // The icon is set from the state before the toggle: while playing it shows play, then
        // playback pauses.
        updatePlayView();
        if (previewHelper.isPlaying()) {
            previewHelper.pause();
        } else {
            previewHelper.play();
        }
    }

    protected void updatePlayView() {
        if (previewHelper.isPlaying()) {
            playView.showPlayIcon();
        } else {
            playView.showPauseIcon();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown has released the preview, and stops thumbnail callbacks
        // reaching this screen.
        dataProvider.removeListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_editor_activity_split;
    }
}
