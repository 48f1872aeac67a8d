/*
 * Hosts the subtitle editor. onCreate takes the shared DataHolder from CallbackManager, creates
 * the SubtitleController, fills the menu and connects the preview. It then wires a
 * SubtitleEditorPresenter as the controller's edit listener before showing it. Menu clicks
 * dispatch on item id to the presenter or to lazily created dialogs. Confirm saves the active
 * subtitle, hides the editor and finishes; back leaves only when no subtitle is active.
 */
package com.renledex.videoeditor.refactor.subtitle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.renledex.videoeditor.R;
import com.renledex.videoeditor.activity.ProVideoBaseActivity;
import com.renledex.videoeditor.mvpModel.entity.VideoSubtitleAsset;

import unnamed.CallbackManager;
import unnamed.ClickGuard;
import unnamed.DataHolder;
import unnamed.SubtitleController;
import unnamed.SubtitleEditorPresenter;
import unnamed.TextBackgroundColorDialog;
import unnamed.TextColorDialog;
import unnamed.TextEditDialog;
import unnamed.TextSizeDialogFragment;
import unnamed.TextStyleDialogFragment;
import unnamed.TextTypefaceDialogFragment;
import unnamed.VideoProjectEditor;
import unnamed.EditorMenuItem;
import unnamed.MenuProvider;

import zzf.com.common.MenuRecyclerAdapter;
import zzf.com.common.SimpleItemTouchHelperCallback;

public class VideoEditorSubtitleActivity extends ProVideoBaseActivity implements MenuRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.video_editor_subtitle_menu_recycler)
    RecyclerView mMenuRecyclerView;

    private SubtitleController subtitleEditor;
    private VideoProjectEditor subtitleManager;
    private SubtitleEditorPresenter subtitlePresenter;

    private TextEditDialog positionPanel;
    private TextTypefaceDialogFragment fontPanel;
    private TextStyleDialogFragment colorPanel;
    private TextColorDialog shadowPanel;
    private TextBackgroundColorDialog alignPanel;
    private TextSizeDialogFragment sizePanel;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, VideoEditorSubtitleActivity.class));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.video_editor_subtitle_acivity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // data must be fetched before the presenter is created, since the presenter receives it.
        this.data = (DataHolder) CallbackManager.getInstance().getCallback("dataKey");
        subtitleEditor = new SubtitleController(this);
        // setupMenu uses mMenuRecyclerView, so it needs the view bindings in place.
        setupMenu();
        initManagers();
        subtitlePresenter = new SubtitleEditorPresenter(this, data);
        // The presenter is created after the controller and then registered as its edit listener,
        // so controller edits reach it.
        subtitleEditor.setEditListener(subtitlePresenter);
        subtitleEditor.setVisible(true);
    }

    // Play/pause is wired by SubtitleEditorPresenter, which replaces the base click listener.
    @Override
    protected void onPlayClick() {
    }

    public SubtitleController getSubtitleEditor() {
        return subtitleEditor;
    }

    private void initManagers() {
        // Attaches previewTexture to the player so the preview renders on this screen.
        subtitleManager = proVideo.getEditor();
        proVideo.setPreviewView(previewTexture);
    }

    private void setupMenu() {
        // Menu items come from MenuProvider; the touch helper lets items be dragged through the
        // adapter's callback.
        MenuRecyclerAdapter adapter = new MenuRecyclerAdapter(this);
        adapter.setItems(MenuProvider.createSubtitleMenus());
        adapter.setListener(this);
        mMenuRecyclerView.setAdapter(adapter);
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mMenuRecyclerView);
    }

    @Override
    protected void loadBannerAd() {
        adLayout.loadAd("ca-app-pub-0000000000000000/0000000000");
    }

    @Override
    public void onItemClick(EditorMenuItem item) {
        // Id 1 adds a subtitle and is always allowed; every other id first needs
        // checkSubtitleReady, and unknown ids do nothing.
        int id = item.getId();
        if (id != 1 && !subtitlePresenter.checkSubtitleReady()) {
            return;
        }
        switch (id) {
            case 1:
                // A fresh asset gets the placeholder prompt text and is handed to the controller.
                VideoSubtitleAsset subAsset = VideoSubtitleAsset.newInstance();
                subAsset.setContent(context.getString(R.string.sub_editor_click_input));
                subtitleEditor.refresh(subAsset);
                break;
            case 2:
                // Each dialog is created once and reused on later clicks, always with the same
                // presenter.
                if (positionPanel == null) {
                    positionPanel = new TextEditDialog();
                }
                positionPanel.show(this, subtitlePresenter);
                break;
            case 3:
                if (fontPanel == null) {
                    fontPanel = new TextTypefaceDialogFragment();
                }
                fontPanel.show(this, subtitlePresenter);
                break;
            case 4:
                if (colorPanel == null) {
                    colorPanel = new TextStyleDialogFragment();
                }
                colorPanel.show(this, subtitlePresenter);
                break;
            case 5:
                // Removes the selected subtitle directly, without a dialog.
                subtitlePresenter.removeSelectedSubtitle();
                break;
            case 6:
                if (shadowPanel == null) {
                    shadowPanel = new TextColorDialog();
                }
                shadowPanel.show(this, subtitlePresenter);
                break;
            case 7:
                if (alignPanel == null) {
                    alignPanel = new TextBackgroundColorDialog();
                }
                alignPanel.show(this, subtitlePresenter);
                break;
            case 8:
                if (sizePanel == null) {
                    sizePanel = new TextSizeDialogFragment();
                }
                sizePanel.show(this, subtitlePresenter);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pending presenter callbacks are cleared and the preview player is detached before the
        // base teardown.
        subtitlePresenter.clearPendingCallbacks();
        previewTexture.setPreviewPlayer(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Only when the presenter reports no active subtitle does the preview show the subtitles
        // again and the screen close, so with one active, back does nothing.
        if (!subtitlePresenter.hasActiveSubtitle()) {
            subtitleEditor.setVisible(false);
            super.onBackPressed();
        }
    }

    @OnClick({R.id.video_edit_subtitle_confirm})
    public void clickConfirm(View view){
        // Taps that ClickGuard reports as double clicks are ignored; saving happens before hiding
        // the editor and finishing.
        if (!ClickGuard.isDoubleClick(view)){
            subtitlePresenter.saveActiveSubtitle();
            subtitleEditor.setVisible(false);
            finish();
        }
    }
}
