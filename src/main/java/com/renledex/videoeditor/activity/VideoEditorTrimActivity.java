/*
 * Lets the user trim one video track asset by dragging a left and a right marker over a thumbnail
 * time axis, while a playhead marker seeks a preview player. onCreate reads the asset id from the
 * intent and derives the time scale from the media duration. It then builds the preview
 * controller, the thumbnail overlay and the marker positions, in that order. Marker drags change
 * pixel positions that timeToPixel and pixelToTime turn into times. Confirming writes the chosen
 * start and end to the clip manager and finishes, and pausing finishes the screen without saving.
 */
package com.renledex.videoeditor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.LruCache;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldevo.video.editsdk.PreviewPlayer;
import com.renledex.audio.track.axis.MarkerView;
import com.renledex.audio.track.axis.TimeAxisView;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.TimeRange;
import com.renledex.videoeditor.mvpModel.entity.VideoTrackAsset;

import unnamed.CallbackManager;
import unnamed.DataHolder;
import unnamed.EditorDimens;
import unnamed.PreviewController;
import unnamed.PreviewControllerFactory;
import unnamed.PreviewEventAdapter;
import unnamed.ThumbnailClip;
import unnamed.ThumbnailListener;
import unnamed.ThumbnailManager;
import unnamed.ThumbnailRequest;
import unnamed.TimeAxisListenerAdapter;
import unnamed.TimeFormatter;
import unnamed.TimelineController;
import unnamed.VideoProjectEditor;
import unnamed.VideoThumbnailRowDrawer;

public class VideoEditorTrimActivity extends ProVideoCutBaseActivity implements MarkerView.MarkerListener, ThumbnailListener {

    @BindView(R.id.video_editor_bottom_action)
    TextView actionTV;

    @BindView(R.id.video_editor_trim_axis)
    TimeAxisView timeAxisView;

    private VideoProjectEditor projectManager;
    private VideoTrackAsset trackAsset;
    private TimeRange clipRange;
    private PreviewController previewController;
    private ThumbnailClip waveformProvider;
    private LruCache thumbnailCache;
    private ThumbnailManager timelineManager;
    private TimelineController trimResult;
    private float lastMarkerX;
    private double currentTime;
    private int timelineWidth;

    /**
     * Passes the track asset id under "idKey"; onCreate reads it back with a default of 0.
     */
    public static void start(Activity activity, long id) {
        Intent intent = new Intent(activity, VideoEditorTrimActivity.class);
        intent.putExtra("idKey", id);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pro_video_editor_trim_activity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        projectManager = proVideo.getEditor();
        actionTV.setText(R.string.trim);
        long id = getIntent().getLongExtra("idKey", 0);
        trackAsset = projectManager.getTrackAsset(id);
        // timeScale is the media duration divided by 1000.0, so a duration of 12500 gives 12.5.
        // That value is shown as the total duration and converted to timelineWidth.
        timeScale = trackAsset.getMedia().getDuration() / 1000.0;
        clipRange = trackAsset.getClipRange();
        // timelineWidth is the bound that the right marker must stay below in onMove.
        timelineWidth = timeToPixel(timeScale);
        durationText.setText(TimeFormatter.format(timeScale));
        // bindViews has to run before any marker callback, because onPress and onMove call
        // previewController.
        bindViews();
        initTimelineView();
        initMarkers();
        trimResult = proVideo.getClipManager();
    }

    protected void bindViews() {
        previewController = PreviewControllerFactory.create(trackAsset.getPath(), previewTexture);
        PreviewEventAdapter eventListener = new PreviewPlayerListener();
        previewController.setEventListener(eventListener);
    }

    /**
     * Playing and time updates move the playhead, and the end event restores the play icon. Once
     * data is loaded, the preview seeks to the clip's start so it opens at the trimmed range.
     */
    class PreviewPlayerListener extends PreviewEventAdapter {

        @Override
        public void onPlaying(PreviewPlayer previewPlayer) {
            updatePlaybackProgress(previewPlayer);
        }

        @Override
        public void onTimeUpdate(PreviewPlayer previewPlayer, double time) {
            updatePlaybackProgress(previewPlayer);
        }

        @Override
        public void onEnd(PreviewPlayer previewPlayer) {
            playView.showPlayIcon();
        }

        @Override
        public void onLoadedData(PreviewPlayer previewPlayer) {
            previewController.seek(clipRange.getStartTime());
        }
    }

    private void initTimelineView() {
        // The thumbnail manager comes from the DataHolder stored under "dataKey"; the cast throws
        // ClassCastException if another object is stored there. This activity registers as a
        // listener, and onDestroy removes it again.
        timelineManager = ((DataHolder) CallbackManager.getInstance().getCallback("dataKey")).getThumbnailManager();
        timelineManager.addListener(this);
        thumbnailCache = timelineManager.getCache();
        waveformProvider = timelineManager.findClip(trackAsset.getPath());
        VideoThumbnailRowDrawer thumbnailRow = new VideoThumbnailRowDrawer(this, thumbnailCache, trackAsset);
        timeAxisView.getOverlayManager().add(thumbnailRow);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) timeAxisView.getLayoutParams();
        // Insets the axis by EditorDimens.pixelsPerUnit on both sides.
        params.leftMargin = params.rightMargin = EditorDimens.pixelsPerUnit;
        timeAxisView.setLayoutParams(params);
        timeAxisView.setCanScroll(false);
        timeAxisView.getController().addListener(new TimeAxisListener());
        timeAxisView.requestLayout();
    }

    @Override
    public void onThumbnailReady(ThumbnailRequest request) {
        // Thumbnails for other paths are ignored; only a ready thumbnail for this asset redraws
        // the axis.
        if (trackAsset.getPath().equals(request.getPath())) {
            timeAxisView.invalidate();
        }
    }

    private void initMarkers() {
        // The markers start at the asset's current clip range converted to pixels, and the
        // playhead starts at x = 0.
        trimStartX = timeToPixel(clipRange.getStartTime());
        trimEndX = timeToPixel(clipRange.getEndTime());
        setPlayheadX(0);
        updateMarkers();
    }

    private void updateMarkers() {
        leftMarker.setTranslationX(trimStartX);
        rightMarker.setTranslationX(trimEndX);
        updateSelectionWidth();
        updateTrimTimeText();
    }

    private void updateSelectionWidth() {
        // The move marker spans the selection. With trimStartX 40 and trimEndX 240.5, the width is
        // truncated to 200 and the marker is placed at x 40.
        moveMarkerParams.width = (int) (trimEndX - trimStartX);
        moveMarker.setLayoutParams(moveMarkerParams);
        moveMarker.setTranslationX(trimStartX);
    }

    private void setPlayheadX(float x) {
        currentTimeText.setTranslationX(x);
        currentLineMarker.setTranslationX(x);
    }

    private void updateCurrentTimeText() {
        currentTimeText.setText(TimeFormatter.format(currentTime));
    }

    private void updateTrimTimeText() {
        // The pixel width is truncated to int before conversion, so the shown duration covers
        // whole pixels only.
        int trim = (int) (trimEndX - trimStartX);
        double time = pixelToTime(trim);
        String str = String.format(getResources().getString(R.string.video_editor_trim_select_time), TimeFormatter.format(time));
        selectTimeText.setText(str);
    }

    @Override
    public void onPress(MarkerView marker, float pressX) {
        // Stores the press position so onMove can compute deltas. Playback is paused so the player
        // does not keep moving the playhead while the user drags.
        lastMarkerX = pressX;
        if (previewController.isPlaying()) {
            playView.showPlayIcon();
            previewController.pause();
        }
    }

    @Override
    public void onMove(MarkerView marker, float pressX) {
        // The offset is truncated, but lastMarkerX takes the exact pressX. A move from 10.0 to
        // 10.7 therefore gives an offset of 0, and that 0.7 is not carried into the next event.
        int offset = (int) (pressX - lastMarkerX);
        lastMarkerX = pressX;
        switch (marker.getId()) {
            case R.id.video_editor_trim_current_line:
                // The playhead follows the finger with no bounds check, and currentTime is derived
                // from the same x.
                setPlayheadX((int) pressX);
                currentTime = pixelToTime(pressX);
                updateCurrentTimeText();
                break;
            case R.id.video_editor_trim_left_maker:
                // The left marker may meet the right marker but not pass it, and it must stay
                // above 0. A rejected step leaves trimStartX unchanged.
                if (trimStartX + offset > trimEndX || (trimStartX + offset) <= 0) {
                    break;
                }
                trimStartX += offset;
                leftMarker.setTranslationX(trimStartX);
                updateSelectionWidth();
                updateTrimTimeText();
                // After a left-marker step, the playhead jumps to the new start so the preview
                // shows that frame.
                setPlayheadX(trimStartX);
                currentTime = pixelToTime(trimStartX);
                updateCurrentTimeText();
                break;
            case R.id.video_editor_trim_right_maker:
                // The right marker may meet the left marker but not pass it, and it must stay
                // below timelineWidth. With trimStartX 50, trimEndX 55 and an offset of -10, the
                // new end of 45 is below 50, so the step is rejected.
                if (trimStartX > trimEndX + offset || trimEndX + offset >= timelineWidth) {
                    break;
                }
                trimEndX += offset;
                rightMarker.setTranslationX(trimEndX);
                updateSelectionWidth();
                updateTrimTimeText();
                // After a right-marker step, the playhead jumps to the new end.
                setPlayheadX(trimEndX);
                currentTime = pixelToTime(trimEndX);
                updateCurrentTimeText();
                break;
        }
        // Seek even when the marker did not move, keeping the preview on the current time.
        previewController.seek(currentTime);
    }

    @Override
    public void onRelease(MarkerView marker, float pressX) {
        // Releasing any marker changes nothing; the trim range is only committed in clickBottomOk.
        switch (marker.getId()) {
            case R.id.video_editor_trim_current_line:
                break;
            case R.id.video_editor_trim_left_maker:
                break;
            case R.id.video_editor_trim_right_maker:
                break;
        }
    }

    class TimeAxisListener extends TimeAxisListenerAdapter {
        @Override
        public void onDown(float timeAxisX) {
            super.onDown(timeAxisX);
        }

        @Override
        public void onUpdate(TimeAxisView timeAxisView) {
            super.onUpdate(timeAxisView);
        }
    }

    private void updatePlaybackProgress(PreviewPlayer previewPlayer) {
        // Only acts while playing. It converts the player's current time to x and moves the time
        // text and playhead line there.
        if (previewPlayer.isPlaying()) {
            currentTime = previewPlayer.getCurrentTime();
            updateCurrentTimeText();
            int x = timeToPixel(currentTime);
            currentTimeText.setTranslationX(x);
            currentLineMarker.setTranslationX(x);
            setPlayheadX(x);
        }
    }

    @OnClick(R.id.video_editor_bottom_ok)
    public void clickBottomOk(View view) {
        // Marker positions are truncated to int before being converted back to times. The clip
        // range goes to the clip manager assigned at the end of onCreate.
        double startTime = pixelToTime((int) trimStartX);
        double endTime = pixelToTime((int) trimEndX);
        trimResult.setClipRange(startTime, endTime);
        finish();
    }

    @Override
    protected MarkerView.MarkerListener createMarkerListener() {
        return this;
    }

    protected void updatePlayControl() {
        // Called by onPlayClick before the toggle, so the icon shows the action available next: if
        // playing, the play icon is shown and playback is then paused.
        if (previewController.isPlaying()) {
            playView.showPlayIcon();
        } else {
            playView.showPauseIcon();
        }
    }

    @OnClick(R.id.video_editor_bottom_close)
    public void clickBottomClose(View view) {
        finish();
    }

    @Override
    protected void loadBannerAd() {
        adLayout.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground closes the trim screen, and unsaved marker changes are dropped.
        finish();
    }

    @Override
    protected void onPlayClick() {
        updatePlayControl();
        if (previewController.isPlaying()) {
            previewController.pause();
        } else {
            previewController.play();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the player from the preview texture and unregisters from the thumbnail manager,
        // so ready thumbnails no longer invalidate this activity's axis.
        if (previewController != null) {
            previewTexture.setPreviewPlayer(null);
        }
        timelineManager.removeListener(this);
        super.onDestroy();
    }
}
