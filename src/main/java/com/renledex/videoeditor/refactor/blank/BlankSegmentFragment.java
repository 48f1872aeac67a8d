/*
 * Lets the user make a plain-colour blank segment. A preview view is sized in onCreate to the
 * project frame, or to a default size while the project has no track assets, and initView applies
 * that size and colours the view from a colour list. On confirm, the view is captured on a worker
 * thread into a Media item, which is handed to the hosting PhotoPickActivity as a single picked
 * result.
 */
package com.renledex.videoeditor.refactor.blank;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renledex.videoeditor.R;
import com.renledex.videoeditor.activity.PhotoPickActivity;
import com.renledex.videoeditor.mvpModel.entity.gallery.Media;
import com.renledex.videoeditor.refactor.doodle.VideoEditorColorAdapter;
import com.renledex.videoeditor.ui.fragment.BaseNoLazyFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.CallbackManager;
import unnamed.EditorDimens;
import unnamed.ProVideoTask;
import unnamed.VideoProjectEditor;
import unnamed.ViewSnapshotCapturer;
import unnamed.VideoSizeUtils;

public class BlankSegmentFragment extends BaseNoLazyFragment {
    @BindView(R.id.video_editor_dialog_fragment_action)
    TextView titleTextV;
    @BindView(R.id.blank_imageV)
    ImageView blankImageV;
    @BindView(R.id.video_editor_color_recycler)
    RecyclerView mColorRecyclerView;
    @BindView(R.id.video_editor_dialog_fragment_cancel)
    ImageView cancelImage;
    @BindView(R.id.progress_layout)
    FrameLayout progressLayout;

    /**
     * These are the preview size in pixels, set in onCreate before initView reads them.
     */
    private int width, height;
    private ViewSnapshotCapturer mediaMaker;
    private VideoProjectEditor project;

    public static BlankSegmentFragment newInstance() {
        BlankSegmentFragment fragment = new BlankSegmentFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blank_segment;
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mediaMaker = new ViewSnapshotCapturer(activity);
        // A ProVideoTask must be registered under "proVideoKey"; its editor supplies the project
        // and its sizes.
        ProVideoTask proVideoTask = (ProVideoTask) CallbackManager.getInstance().getCallback("proVideoKey");
        project = proVideoTask.getEditor();
        if (project.getVideoProject().getTrackAssets().size() == 0) {
            // Integer division is used here: a 1080-pixel screen gives 1080 / 3 = 360, times 2 =
            // 720.
            width = EditorDimens.screenWidth / 3 * 2;
            height = (int) activity.getResources().getDimension(R.dimen.default_blank_image_height);
        } else {
            // Otherwise the preview matches the existing project frame, so the blank segment has
            // the same size as the other clips.
            width = VideoSizeUtils.getProjectWidth(project.getEditorProject());
            height = VideoSizeUtils.getProjectHeight(project.getEditorProject());
        }
    }

    @Override
    protected void initView() {
        titleTextV.setText(R.string.blank_segment_name);
        cancelImage.setVisibility(View.GONE);
        blankImageV.setDrawingCacheEnabled(true);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        // The preview is centred horizontally in its RelativeLayout parent.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        blankImageV.setLayoutParams(params);
        VideoEditorColorAdapter videoEditorColorAdapter = new VideoEditorColorAdapter(activity);
        mColorRecyclerView.setAdapter(videoEditorColorAdapter);
        videoEditorColorAdapter.setOnColorSelectListener(color -> {
            // The chosen colour becomes the view background, so it is what the confirm capture
            // records.
            blankImageV.setBackgroundColor(color);
        });
    }

    @OnClick(R.id.video_editor_dialog_fragment_set)
    public void onClickConfirm() {
        // The progress layer stays visible until the UI-thread callback below hides it.
        progressLayout.setVisibility(View.VISIBLE);
        Thread thread = new Thread(() -> {
            // This runs on the worker thread. The cast that follows requires the fragment to be
            // hosted by a PhotoPickActivity.
            Media media = mediaMaker.captureViewAsMedia(blankImageV);
            PhotoPickActivity pickActivity = (PhotoPickActivity) activity;
            // The result goes back on the UI thread because onPickFinished and hiding the progress
            // layer both touch views.
            pickActivity.runOnUiThread(() -> {
                List<Media> medias = new ArrayList<>(1);
                medias.add(media);
                pickActivity.onPickFinished(medias);
                progressLayout.setVisibility(View.GONE);
            });
        });
        thread.start();
    }

}
