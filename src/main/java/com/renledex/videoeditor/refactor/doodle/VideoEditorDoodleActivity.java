/*
 * Runs the doodle editing screen. It builds a SubtitleOperator and a SubtitleEditor presenter over
 * the inherited preview, then routes menu taps, colour picks and size-bar changes to the
 * presenter. The operator is made active once the presenter is attached, and inactive when the
 * screen is left by back or confirm. Menu actions other than add are refused unless the presenter
 * reports a ready doodle, and back is ignored while a doodle is active. Confirm saves every doodle
 * through the presenter and finishes. Destroy cancels pending presenter work and clears the
 * preview's player.
 */
package com.renledex.videoeditor.refactor.doodle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.renledex.videoeditor.R;
import com.renledex.videoeditor.activity.ProVideoBaseActivity;

import unnamed.ClickGuard;
import unnamed.EditorMenuItem;
import unnamed.MenuProvider;
import unnamed.SubtitleEditor;
import unnamed.SubtitleOperator;

import zzf.com.common.MenuRecyclerAdapter;

/**
 * Doodle screen: draw on the preview with a pen or eraser in a chosen colour and size, each doodle
 * shown over its own time range. Menu types: 1 add, 2 pen, 3 eraser, 4 undo, 5 redo, 6 clear,
 * 7 delete. Confirm saves the changed doodles as PNG assets.
 */
public class VideoEditorDoodleActivity extends ProVideoBaseActivity implements MenuRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.video_editor_subtitle_menu_recycler)
    RecyclerView mMenuRecyclerView;
    @BindView(R.id.video_editor_color_recycler)
    RecyclerView mColorRecyclerView;
    @BindView(R.id.size_seekBar)
    SeekBar mSizeSeekBar;
    @BindView(R.id.progress_layout)
    FrameLayout progressLayout;

    private SubtitleOperator subtitleOperator;
    private SubtitleEditor doodlePresenter;

    /**
     * Launches with a bare explicit intent and no extras, so onCreate works only from the fields
     * the base activity supplies (proVideo, previewTexture, data).
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, VideoEditorDoodleActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_editor_doodle_acivity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The operator must exist before the presenter, which reads it through getSubtitleOperator.
        subtitleOperator = new SubtitleOperator(this);
        setupMenu();
        // Points the player at this screen's preview surface. onDestroy later clears the player
        // held by that surface.
        proVideo.setPreviewView(previewTexture);
        doodlePresenter = new SubtitleEditor(this, data);
        // The presenter is handed to the operator before the operator is activated.
        // setActive(false) in onBackPressed and clickConfirm is the matching step on the way out.
        subtitleOperator.setPresenter(doodlePresenter);
        subtitleOperator.setActive(true);
        // Pen controls are wired after the presenter exists, since every listener registered there
        // calls doodlePresenter.
        setupPen();
    }

    public SubtitleOperator getSubtitleOperator() {
        return subtitleOperator;
    }

    private void setupMenu() {
        MenuRecyclerAdapter adapter = new MenuRecyclerAdapter(this);
        adapter.setItems(MenuProvider.getDoodleMenuItems());
        adapter.setListener(this);
        mMenuRecyclerView.setAdapter(adapter);
    }

    private void setupPen() {
        VideoEditorColorAdapter colorAdapter = new VideoEditorColorAdapter(this);
        // Each colour pick goes straight to the presenter; this activity keeps no colour of its
        // own.
        colorAdapter.setOnColorSelectListener(color -> doodlePresenter.setPenColor(color));
        mColorRecyclerView.setAdapter(colorAdapter);
        mSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Raises a slider value of 0 to 1 so the pen never gets zero size: progress 0
                // gives size 1, progress 12 gives 12.
                doodlePresenter.setPenSize(Math.max(1, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    // Play/pause is wired by SubtitleEditor, which replaces the base click listener.
    @Override
    protected void onPlayClick() {
    }

    @Override
    public void onItemClick(EditorMenuItem item) {
        // The menu item id is the action type, numbered as in the class comment.
        int type = item.getId();
        // Everything but add needs a selected doodle.
        if (type != 1 && !doodlePresenter.checkSubtitleReady()) {
            return;
        }
        switch (type) {
            case 1:
                subtitleOperator.addDoodle();
                // A new doodle takes the slider's current value, with the same minimum of 1 as the
                // slider listener, so its pen size matches what the bar shows.
                doodlePresenter.setPenSize(Math.max(1, mSizeSeekBar.getProgress()));
                break;
            case 2:
                doodlePresenter.setDrawMode();
                break;
            case 3:
                doodlePresenter.setEraserMode();
                break;
            case 4:
                doodlePresenter.undoDoodle();
                break;
            case 5:
                doodlePresenter.redoDoodle();
                break;
            case 6:
                doodlePresenter.clearDoodle();
                break;
            case 7:
                doodlePresenter.removeSubtitle();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pending presenter work is cancelled first, before the preview loses its player and
        // before the base teardown runs.
        doodlePresenter.cancelPending();
        previewTexture.setPreviewPlayer(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Changed doodles keep the screen open until they are confirmed or deleted.
        if (!doodlePresenter.hasActiveDoodle()) {
            // The operator is deactivated only on a real exit. Otherwise the press is swallowed
            // and the screen stays open.
            subtitleOperator.setActive(false);
            super.onBackPressed();
        }
    }

    @OnClick(R.id.video_edit_subtitle_confirm)
    public void clickConfirm(View view) {
        // A repeated tap on confirm returns early, so the doodles are not saved a second time.
        if (ClickGuard.isDoubleClick(view)) {
            return;
        }
        progressLayout.setVisibility(View.VISIBLE);
        // Saving comes before the operator is deactivated and the screen finishes.
        doodlePresenter.saveAllDoodles();
        subtitleOperator.setActive(false);
        progressLayout.setVisibility(View.GONE);
        finish();
    }
}
