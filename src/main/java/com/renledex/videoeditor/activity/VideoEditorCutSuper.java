/*
 * Base for screens that work on one video clip over a scrolling time axis. `onCreate` reads the
 * shared project from the `proVideoKey` callback and the asset id from the `idKey` extra. It shows
 * the clip's duration and creates a preview controller for the asset's file. It then sets up the
 * axis with a thumbnail strip, a scroll range as long as the clip in pixels, and a start offset of
 * half the screen width. Subclasses read the protected fields after `super.onCreate` returns.
 * `onPause` silences and pauses the preview, and `onDestroy` releases it once.
 */
package com.renledex.videoeditor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.LruCache;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renledex.audio.track.axis.TimeAxisView;
import com.renledex.common.PreviewTextureViewBaseActivity;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.TimeRange;
import com.renledex.videoeditor.mvpModel.entity.VideoTrackAsset;

import unnamed.CallbackManager;
import unnamed.DataHolder;
import unnamed.EditorDimens;
import unnamed.PreviewController;
import unnamed.PreviewControllerFactory;
import unnamed.ProVideoTask;
import unnamed.ThumbnailClip;
import unnamed.ThumbnailManager;
import unnamed.ThumbnailStripDrawer;
import unnamed.TimeAxisOffset;
import unnamed.TimeFormatter;
import unnamed.VideoProjectEditor;

public abstract class VideoEditorCutSuper extends PreviewTextureViewBaseActivity {
    @BindView(R.id.video_editor_bottom_action)
    TextView actionTV;
    @BindView(R.id.video_editor_trim_axis)
    TimeAxisView timeAxisView;
    @BindView(R.id.video_editor_trim_duration_time)
    TextView mDurationTimeTV;
    /**
     * Created in `initPreview` and set to null in `onDestroy`.
     */
    protected PreviewController previewHelper;
    protected VideoProjectEditor projectManager;
    protected VideoTrackAsset trackAsset;
    protected ThumbnailManager dataProvider;
    protected TimeRange clipRange;
    /**
     * Half the screen width in pixels, so time zero lines up with the screen centre.
     */
    protected int centerOffset;
    /**
     * Clip duration in pixels; it becomes the right scroll border of the axis.
     */
    protected int maxScroll;
    protected LruCache thumbnailCache;
    protected ThumbnailClip frameLoader;
    protected int scrollOffset;
    /**
     * The time axis's pixel projection; subclasses read and move its base offset.
     */
    protected TimeAxisOffset projection;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CallbackManager manager = CallbackManager.getInstance();
        // The object stored under `proVideoKey` must be a `ProVideoTask`, or this cast throws.
        ProVideoTask proVideoTask = (ProVideoTask) manager.getCallback("proVideoKey");
        projectManager = proVideoTask.getEditor();

        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing; `VideoEditorSplitActivity.start` puts the id
        // under this key.
        long videoId = intent.getLongExtra("idKey", 0L);
        trackAsset = projectManager.getTrackAsset(videoId);
        clipRange = trackAsset.getClipRange();
        mDurationTimeTV.setText(TimeFormatter.format(clipRange.getDuration()));
        // Both steps need `trackAsset` and `clipRange`, so they run after these are read.
        initPreview();
        initTimeline();
    }

    /**
     * Protected so a subclass can build its preview a different way; it only needs the asset path
     * and the preview texture.
     */
    protected void initPreview() {
        previewHelper = PreviewControllerFactory.create(trackAsset.getPath(), previewTexture);
    }

    private void initTimeline() {
        maxScroll = EditorDimens.msToPx(clipRange.getDuration());
        projection = timeAxisView.getProjection();
        CallbackManager callbackManager = CallbackManager.getInstance();
        DataHolder dataProvider = (DataHolder) callbackManager.getCallback("dataKey");
        this.dataProvider = dataProvider.getThumbnailManager();
        // The same cache is handed to the strip drawer below, so thumbnails loaded by the manager
        // appear on the axis.
        thumbnailCache = this.dataProvider.getCache();
        frameLoader = this.dataProvider.findClip(trackAsset.getPath());
        ThumbnailStripDrawer backDrawer = new ThumbnailStripDrawer(this, thumbnailCache, trackAsset);
        timeAxisView.getOverlayManager().add(backDrawer);
        // Start scrolled so that time zero sits at the horizontal centre of the screen.
        centerOffset = EditorDimens.screenWidth / 2;
        scrollOffset = centerOffset;
        // The extra offset is the negative of the centre offset; on a 1080 px wide screen that is
        // -540.
        projection.setExtraOffset(-scrollOffset);
        // Scrolling is limited to 0 through `maxScroll`, which is the clip's start through its
        // end.
        timeAxisView.setScrollLeftBorder(0);
        timeAxisView.setScrollRightBorder(maxScroll);
        timeAxisView.requestLayout();
    }

    @OnClick(R.id.video_editor_bottom_close)
    public void clickBottomClose(View view) {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The listener is removed first so no preview events reach the screen while it is paused.
        previewHelper.setEventListener(null);
        previewHelper.pause();

    }

    @Override
    protected void onDestroy() {
        // Skipped once the controller is null, so a second pass does not release it again; the
        // texture lets go of the player before release.
        if (previewHelper != null) {
            previewTexture.setPreviewPlayer(null);
            previewHelper.release();
            previewHelper = null;
        }
        super.onDestroy();
    }


}
