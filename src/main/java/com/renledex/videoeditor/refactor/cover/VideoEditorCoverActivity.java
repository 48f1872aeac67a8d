/*
 * Opens a cover editor on the current task: onCreate reuses the task's EffectHolder, or builds one
 * from the task's music holder and video project and stores it back, then points the task's
 * preview at this screen's texture, fills the menu and builds the CoverSubtitlePresenter that
 * tracks the selected subtitle. Menu taps reach onItemClick, which either opens a panel that edits
 * the presenter's subtitle or adds or removes a subtitle in both the presenter and the music
 * holder's subtitle list. Confirm commits, renders and closes, in that order.
 */
package com.renledex.videoeditor.refactor.cover;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renledex.videoeditor.R;
import com.renledex.videoeditor.activity.ProVideoBaseActivity;
import com.renledex.videoeditor.mvpModel.entity.VideoSubtitleAsset;

import unnamed.ClickGuard;
import unnamed.CoverSubtitlePresenter;
import unnamed.EditorMenuItem;
import unnamed.EffectHolder;
import unnamed.MenuProvider;
import unnamed.TextBackgroundColorDialog;
import unnamed.TextColorDialog;
import unnamed.TextEditDialog;
import unnamed.TextSizeDialogFragment;
import unnamed.TextStyleDialogFragment;
import unnamed.TextTypefaceDialogFragment;

import zzf.com.common.MenuRecyclerAdapter;

/**
 * Cover editor: scroll to the frame that becomes the cover and put subtitles on it. The cover
 * state lives in the task's EffectHolder (created here on first use), whose subtitles are kept in
 * the task's CoverTrackData; confirm renders it and export puts it first. Menu ids are those of
 * the subtitle menu: 1 add, 2 text, 3 font, 4 style, 5 delete, 6 text colour, 7 background colour,
 * 8 size.
 */
public class VideoEditorCoverActivity extends ProVideoBaseActivity implements MenuRecyclerAdapter.OnItemClickListener {

    private RecyclerView mMenuRecyclerView;
    /**
     * Stored on the task through proVideo, so opening this screen again reuses the same holder;
     * exposed to collaborators by getCoverPreview.
     */
    private EffectHolder coverPreview;
    private CoverSubtitlePresenter coverPresenter;

    /**
     * Each panel is created on first use and the same instance is shown again on later taps.
     */
    private TextEditDialog textPanel;
    private TextTypefaceDialogFragment fontPanel;
    private TextStyleDialogFragment stylePanel;
    private TextColorDialog colorPanel;
    private TextBackgroundColorDialog backgroundPanel;
    private TextSizeDialogFragment sizePanel;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, VideoEditorCoverActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_editor_cover_acivity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check makes the holder one per task: the first visit creates it and registers
        // it with setEffectHolder, and later visits find it.
        coverPreview = proVideo.getEffectHolder();
        if (coverPreview == null) {
            coverPreview = new EffectHolder(proVideo.getMusicHolder(), proVideo.getEditor().getVideoProject());
            proVideo.setEffectHolder(coverPreview);
        }
        proVideo.setPreviewView(previewTexture);
        mMenuRecyclerView = findViewById(R.id.video_editor_subtitle_menu_recycler);
        MenuRecyclerAdapter adapter = new MenuRecyclerAdapter(this);
        adapter.setItems(MenuProvider.createSubtitleMenus());
        adapter.setListener(this);
        mMenuRecyclerView.setAdapter(adapter);
        findViewById(R.id.video_edit_subtitle_confirm).setOnClickListener(this::clickConfirm);
        // Built last, after the preview and menu are set up; data is an inherited field of the
        // base activity.
        coverPresenter = new CoverSubtitlePresenter(this, data);
    }

    public EffectHolder getCoverPreview() {
        return coverPreview;
    }

    // Play/pause is wired by CoverSubtitlePresenter, which replaces the base click listener.
    @Override
    protected void onPlayClick() {
    }

    @Override
    public void onItemClick(EditorMenuItem item) {
        int id = item.getId();
        // Every action except add (id 1) needs a selected subtitle; when checkSubtitleSelected
        // returns false the tap does nothing further here.
        if (id != 1 && !coverPresenter.checkSubtitleSelected()) {
            return;
        }
        switch (id) {
            case 1:
                VideoSubtitleAsset subtitle = VideoSubtitleAsset.newInstance();
                coverPresenter.addSubtitle(subtitle);
                // The new subtitle goes both to the presenter and to the music holder's subtitle
                // list, so the two stay in step; delete (id 5) removes it from both.
                proVideo.getMusicHolder().getSubtitles().add(subtitle);
                break;
            case 2:
                if (textPanel == null) {
                    textPanel = new TextEditDialog();
                }
                textPanel.show(this, coverPresenter);
                break;
            case 3:
                if (fontPanel == null) {
                    fontPanel = new TextTypefaceDialogFragment();
                }
                fontPanel.show(this, coverPresenter);
                break;
            case 4:
                if (stylePanel == null) {
                    stylePanel = new TextStyleDialogFragment();
                }
                stylePanel.show(this, coverPresenter);
                break;
            case 5:
                // The asset is fetched from the presenter before removeSubtitle runs, so the list
                // removal targets the subtitle selected at tap time.
                proVideo.getMusicHolder().getSubtitles().remove(coverPresenter.getSubtitleAsset());
                coverPresenter.removeSubtitle();
                break;
            case 6:
                if (colorPanel == null) {
                    colorPanel = new TextColorDialog();
                }
                colorPanel.show(this, coverPresenter);
                break;
            case 7:
                if (backgroundPanel == null) {
                    backgroundPanel = new TextBackgroundColorDialog();
                }
                backgroundPanel.show(this, coverPresenter);
                break;
            case 8:
                if (sizePanel == null) {
                    sizePanel = new TextSizeDialogFragment();
                }
                sizePanel.show(this, coverPresenter);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the preview player from the texture before the base class tears the activity
        // down.
        previewTexture.setPreviewPlayer(null);
        super.onDestroy();
    }

    /**
     * Hands the cover frame and its subtitles to the EffectHolder, which renders the cover.
     */
    public void clickConfirm(View view) {
        // A tap that ClickGuard reports as a double click is dropped, so a fast second tap does
        // not commit and render again.
        if (ClickGuard.isDoubleClick(view)) {
            return;
        }
        // Subtitles are committed first, then the cover is rendered, then the screen closes.
        coverPresenter.commitSubtitles();
        coverPreview.renderCover();
        finish();
    }
}
