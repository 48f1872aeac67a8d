/*
 * Drives the clip-editing screen: a draggable list of clip segments, a scrolling time axis with a
 * centred playhead, and a play/pause button, all kept in step with the shared preview player. The
 * constructor fetches the shared data and project holders from CallbackManager, builds the views,
 * then selects the timeline's current clip. selectClip and refreshClips reload the project's
 * assets into the list and rebuild the axis overlays. Scrolling the axis seeks the player, player
 * events move the axis back, and loaded thumbnails only trigger a redraw.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.LruCache;
import android.widget.TextView;

import com.peldevo.video.editsdk.PreviewPlayer;
import com.renledex.audio.track.axis.TimeAxisView;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.activity.VideoSegmentEditActivity;
import com.renledex.videoeditor.mvpModel.entity.VideoProject;
import com.renledex.videoeditor.mvpModel.entity.VideoTrackAsset;
import com.renledex.videoeditor.refactor.VideoEditorSegmentAdapter;

import java.util.List;

import zzf.com.common.SimpleItemTouchHelperCallback;
import zzf.com.common.VideoProMenuRecyclerAdapter;
import zzf.com.common.widget.PlayView;

public class SegmentEditPresenter implements VideoEditorSegmentAdapter.SegmentListener, ThumbnailListener {
    private VideoSegmentEditActivity activity;
    private VideoProMenuRecyclerAdapter toolAdapter;
    private RecyclerView recyclerView;
    private VideoEditorSegmentAdapter segmentAdapter;
    private TimeAxisView timeAxis;
    private TimeAxisListenerHolder axisController;
    private TimeAxisOffset projection;
    private TrackElementList overlayManager;
    private TextView currentTimeText;
    private TextView durationText;
    private PlayView playView;
    private ProVideoTask projectHolder;
    private PreviewPlayerController playerController;
    private TimelineController timeline;
    private List<VideoTrackAsset> assets;
    /**
     * Mirrors what the play button shows: clicks flip it and touching the axis during playback
     * clears it, while pausePlayback and resetPlayback leave it unchanged.
     */
    private boolean playing;
    private double currentTime;
    private PlayerListener playerListener;
    private int rightBorder;
    private int halfWidth;
    private int centerOffset;
    private DataHolder dataHolder;
    private ThumbnailManager cacheManager;
    private LruCache bitmapCache;
    private VideoProject project;
    private VideoProjectEditor editor;

    public void bindPlayView(PlayView playView) {
        this.playView = playView;
        this.playView.setOnClickListener(view -> {
            if (playing) {
                playerController.pause();
                this.playView.showPlayIcon();
                playing = false;
            } else {
                this.playView.showPauseIcon();
                playerController.play();
                playing = true;
            }
        });
    }

    public void resetPlayback() {
        // Reattaches this presenter's listener to the shared player controller before pausing, so
        // later seeks and time updates move this screen's axis.
        playerController.setEventListener(playerListener);
        playerController.pause();
    }

    public void pausePlayback() {
        playerController.pause();
    }

    public SegmentEditPresenter(VideoSegmentEditActivity activity) {
        this.activity = activity;
        toolAdapter = activity.getMenuAdapter();
        dataHolder = (DataHolder) CallbackManager.getInstance().getCallback("dataKey");
        projectHolder = (ProVideoTask) CallbackManager.getInstance().getCallback("proVideoKey");
        editor = projectHolder.getEditor();
        timeline = projectHolder.getClipManager();
        playerController = projectHolder.getEditor().getController();
        playerListener = new PlayerListener();
        cacheManager = dataHolder.getThumbnailManager();
        cacheManager.addListener(this);
        bitmapCache = cacheManager.getCache();
        project = projectHolder.getEditor().getVideoProject();
        // initViews must run before selectClip, which uses the segment adapter, the duration text
        // and the axis overlay manager that initViews creates.
        initViews();
        selectClip(timeline.trackIndex);
    }

    public void updateDuration() {
        // The display duration in seconds becomes milliseconds plus half a second before
        // truncation to long; 12.6 s gives 13100.
        durationText.setText(UiUtils.formatMinutesSeconds((long) (editor.getController().getDisplayDuration() * 1000D + 500D)));
    }

    public void selectClip(long id) {
        assets = project.getTrackAssets();
        updateDuration();
        // Only clips with the given id are marked active and all others inactive. An image clip
        // sets the menu filter type to 1 and a video clip to 2, and any other type leaves it
        // unchanged. With no match, every clip ends up inactive.
        for (int i = 0; i < assets.size(); i++) {
            VideoTrackAsset asset = assets.get(i);
            if (asset.getId() == id) {
                asset.setActive(true);
                int type = asset.getType();
                if (type == VideoTrackAsset.TYPE_IMAGE) {
                    toolAdapter.setFilterType(1);
                } else if (type == VideoTrackAsset.TYPE_VIDEO) {
                    toolAdapter.setFilterType(2);
                }
            } else {
                asset.setActive(false);
            }
        }
        segmentAdapter.setVideoAssets(assets);
        segmentAdapter.notifyDataSetChanged();
        refreshOverlays();
    }

    public void refreshClips() {
        // Unlike selectClip, this leaves the active flags and the duration text as they are and
        // only reloads the list and the overlays.
        assets = project.getTrackAssets();
        segmentAdapter.setVideoAssets(assets);
        segmentAdapter.notifyDataSetChanged();
        refreshOverlays();
    }

    @Override
    public void onSegmentSelected(VideoTrackAsset asset) {
        // The timeline controller records the selection and the player jumps to the segment's
        // display start.
        timeline.setSelectedId(asset.getId());
        playerController.seek(asset.getDisplayRange().getStartTime());
    }

    @Override
    public void onSegmentDeleted(VideoTrackAsset asset) {
        // Selecting before removing makes the timeline remove this segment; the timeline refuses
        // the removal when only one clip remains.
        timeline.setSelectedId(asset.getId());
        timeline.removeSelected();
    }

    @Override
    public void onSegmentSwapped(VideoTrackAsset first, VideoTrackAsset second) {
        timeline.pausePlayback();
        timeline.moveClip(first.getId(), second.getId());
    }

    private void setupSegmentList() {
        recyclerView = activity.findViewById(R.id.video_editor_segment_recycler);
        segmentAdapter = new VideoEditorSegmentAdapter(activity, 48);
        segmentAdapter.setSegmentListener(this);
        recyclerView.setAdapter(segmentAdapter);
        // An ItemTouchHelper whose callback wraps the segment adapter enables drag gestures on the
        // list.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(segmentAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerView);
    }

    private void initViews() {
        setupSegmentList();
        durationText = activity.findViewById(R.id.video_editor_activity_editor_dur_tv);
        currentTimeText = activity.findViewById(R.id.video_edit_current_time);
        setupAxis();
    }

    private void setupAxis() {
        timeAxis = (TimeAxisView) activity.findViewById(R.id.video_editor_axis);
        axisController = timeAxis.getController();
        axisController.addListener(new AxisListener());
        overlayManager = timeAxis.getOverlayManager();
        projection = timeAxis.getProjection();
        // Keep the playhead in the middle of the screen
        halfWidth = EditorDimens.screenWidth / 2;
        centerOffset = halfWidth;
        timeAxis.setScrollLeftBorder(0);
        // The negative extra offset of half the screen width lines the axis base offset up with
        // the centre line; on a 1080-pixel-wide screen it is -540.
        projection.setExtraOffset(-centerOffset);
    }

    /**
     * Handles user gestures on the time axis, pausing on touch and seeking while scrolling.
     */
    class AxisListener extends TimeAxisListenerAdapter {

        @Override
        public void onDown(float x) {
            super.onDown(x);
            // Touching the axis pauses playback so the player does not keep moving the axis under the
            // finger.
            if (playerController.isPlaying()) {
                playerController.pause();
                playView.showPlayIcon();
                playing = false;
            }
        }

        @Override
        public void onUpdate(TimeAxisView view) {
            super.onUpdate(view);
            // The offset under the centre line becomes the seek time on every scroll step.
            double sec = EditorDimens.pxToMs(projection.getBaseOffset());
            playerController.seek(sec);
            currentTime = sec;
            currentTimeText.setText(TimeFormatter.format(currentTime));
        }
    }


    private void refreshOverlays() {
        // Overlays are rebuilt from scratch as one highlighted thumbnail drawer per clip, each
        // given the shared bitmap cache. The right scroll limit becomes the project duration in
        // axis pixels.
        overlayManager.clear();
        for (int i = 0; i < assets.size(); i++) {
            VideoTrackAsset asset = assets.get(i);
            VideoClipThumbnailDrawer drawer = new VideoClipThumbnailDrawer(activity, bitmapCache, asset);
            drawer.setHighlight(true);
            overlayManager.add(drawer);
        }
        rightBorder = EditorDimens.msToPx(project.getDuration());
        timeAxis.setScrollRightBorder(rightBorder);
        timeAxis.invalidate();
    }

    @Override
    public void onThumbnailReady(ThumbnailRequest cache) {
        // The drawers were given the shared bitmap cache, so a redraw lets them pick up the new
        // thumbnail.
        timeAxis.invalidate();
    }


    private void updatePlayhead(PreviewPlayer player) {
        // Only a playing player moves the axis here; after a seek, onSeeked makes the same update
        // whatever the play state.
        if (player.isPlaying()) {
            currentTime = player.getCurrentTime();
            currentTimeText.setText(TimeFormatter.format(currentTime));
            projection.setBaseOffset(EditorDimens.msToPx(currentTime));
            timeAxis.invalidate();
        }
    }

    /**
     * Keeps the current-time text and the axis position in step with the preview player.
     */
    class PlayerListener extends PreviewEventAdapter {
        @Override
        public void onPlaying(PreviewPlayer player) {
            updatePlayhead(player);
        }

        @Override
        public void onTimeUpdate(PreviewPlayer player, double at) {
            updatePlayhead(player);
        }

        @Override
        public void onSeeked(PreviewPlayer player) {
            currentTime = player.getCurrentTime();
            currentTimeText.setText(TimeFormatter.format(currentTime));
            projection.setBaseOffset(EditorDimens.msToPx(currentTime));
            timeAxis.invalidate();
        }

        @Override
        public void onEnd(PreviewPlayer player) {
        }
    }
}
