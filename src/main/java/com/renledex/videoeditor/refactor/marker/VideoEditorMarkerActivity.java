/*
 * Hosts the marker editing screen. onCreate takes the shared DataHolder and a ProVideoTask from
 * CallbackManager, gives the task a new StickerEditor, builds the menu and takes the project
 * editor and preview. It then creates a MarkerEditorScreen and sets it as the sticker editor's
 * listener. Menu clicks, back presses and confirm all depend on whether that controller has an
 * active marker, and confirm commits the markers, turns editing off and closes the screen.
 */
package com.renledex.videoeditor.refactor.marker;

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

import unnamed.CallbackManager;
import unnamed.ClickGuard;
import unnamed.DataHolder;
import unnamed.MarkerEditorScreen;
import unnamed.EditorMenuItem;
import unnamed.MenuProvider;
import unnamed.ProVideoTask;
import unnamed.StickerEditor;
import unnamed.VideoProjectEditor;

import zzf.com.common.MenuRecyclerAdapter;
import zzf.com.common.SimpleItemTouchHelperCallback;

public class VideoEditorMarkerActivity extends ProVideoBaseActivity implements MenuRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.video_editor_subtitle_menu_recycler)
    RecyclerView mMenuRecyclerView;

    private MarkerEditorScreen markerController;


    /**
     * Overlay editor created per screen, registered as the task's filter holder, and editable only
     * from onCreate until confirm.
     */
    private StickerEditor videoPlayer;
    private VideoProjectEditor trackManager;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, VideoEditorMarkerActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_editor_marker_acivity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        data = (DataHolder) CallbackManager.getInstance().getCallback("dataKey");
        videoPlayer = new StickerEditor(this);
        ProVideoTask proVideo = (ProVideoTask) CallbackManager.getInstance().getCallback("proVideoKey");
        proVideo.setFilterHolder(videoPlayer);

        // markerController is built only after the menu and player, and is then handed to the
        // sticker editor as its listener, so its creation must stay above setListener.
        initMenu();
        initPlayer();
        markerController = new MarkerEditorScreen(this, data);
        videoPlayer.setListener(markerController);
        videoPlayer.setEditable(true);
    }

    private void initPlayer() {
        trackManager = proVideo.getEditor();
        proVideo.setPreviewView(previewTexture);

    }

    private void initMenu() {
        MenuRecyclerAdapter adapter = new MenuRecyclerAdapter(this);
        adapter.setItems(MenuProvider.getMarkerMenuItems());
        adapter.setListener(this);
        mMenuRecyclerView.setAdapter(adapter);
        // The touch helper passes the drag and swipe gestures that the callback allows on menu
        // rows to the callback wrapping this same adapter.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mMenuRecyclerView);
    }



    @Override
    protected void loadBannerAd() {
        adLayout.loadAd("YOUR_AD_UNIT_ID");
    }

    // Play/pause is wired by MarkerEditorScreen, which replaces the base click listener.
    @Override
    protected void onPlayClick() {

    }

    @Override
    public void onItemClick(EditorMenuItem item) {
        int type = item.getId();
        // Only the add item (type 1) works without an active marker
        if (type != 1 && !markerController.hasActiveView()) return;
        // Only type 1 has an action: it opens the photo picker through the task, passing this
        // activity and 6.
        switch (type) {
            case 1:
                proVideo.pickPhotos(this, 6);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Controller callbacks are cleared and the preview player detached before super runs,
        // while both objects are still in place.
        markerController.clearCallbacks();
        previewTexture.setPreviewPlayer(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While a marker is active the back press is swallowed and the screen stays open; the
        // default finish runs only when no marker is active.
        if (!markerController.hasActiveView())
            super.onBackPressed();
    }

    @OnClick(R.id.video_edit_subtitle_confirm)
    public void clickConfirm(View v) {
        // A repeated tap is ignored, so the markers are committed and finish is called once per
        // burst.
        if (ClickGuard.isDoubleClick(v)) return;
        markerController.commitViews();
        videoPlayer.setEditable(false);
        finish();
    }

    public StickerEditor getVideoPlayer() {
        return videoPlayer;
    }
}
