/*
 * An activity for adding image stickers to a video. onCreate fetches the shared DataHolder and
 * ProVideoTask from CallbackManager, creates a SubtitleRangeEditor and registers it on the task.
 * It then builds the menu list and connects the preview surface. Finally it binds a
 * SubtitleEditorScreen to the editor and turns preview on. Menu item 1 opens the photo picker,
 * while every other item first requires the screen to validate. Confirm commits the sticker views,
 * turns preview off and finishes. Back is ignored while a sticker view is active.
 */
package com.renledex.videoeditor.refactor.image;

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
import unnamed.MenuProvider;
import unnamed.EditorMenuItem;
import unnamed.ProVideoTask;
import unnamed.SubtitleEditorScreen;
import unnamed.SubtitleRangeEditor;
import unnamed.VideoProjectEditor;

import zzf.com.common.MenuRecyclerAdapter;
import zzf.com.common.SimpleItemTouchHelperCallback;

public class VideoEditorImageStickerActivity extends ProVideoBaseActivity implements
  MenuRecyclerAdapter.OnItemClickListener {

  @BindView(R.id.video_editor_subtitle_menu_recycler)
  RecyclerView mMenuRecyclerView;
  private SubtitleRangeEditor stickerController;
  private SubtitleEditorScreen stickerPresenter;
  private VideoProjectEditor mediaHelper;

  public static void start(Activity activity) {
    Intent intent = new Intent(activity, VideoEditorImageStickerActivity.class);
    activity.startActivity(intent);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Fills the inherited data field, which the SubtitleEditorScreen receives below.
    data = ((DataHolder) CallbackManager.getInstance().getCallback("dataKey"));

    stickerController = new SubtitleRangeEditor(this);
    ((ProVideoTask) CallbackManager.getInstance().getCallback("proVideoKey"))
      .setStickerHolder(stickerController);
    // stickerPresenter is created only after the menu and preview are set up. Nothing that reads
    // it may run before this method ends.
    setupMenu();
    initPreview();

    stickerPresenter = new SubtitleEditorScreen(this, data);
    stickerController.bindScreen(stickerPresenter);
    stickerController.setPreviewEnabled(true);
  }

  private void initPreview() {
    mediaHelper = proVideo.getEditor();
    proVideo.setPreviewView(previewTexture);
  }

  private void setupMenu() {
    MenuRecyclerAdapter adapter = new MenuRecyclerAdapter(this);
    adapter.setItems(MenuProvider.getImageStickerMenus());
    adapter.setListener(this);
    mMenuRecyclerView.setAdapter(adapter);

    // Attaches touch gesture handling to the menu list, with behavior defined by the callback
    // wrapping the same adapter.
    ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);
    ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
    touchHelper.attachToRecyclerView(mMenuRecyclerView);
  }

  @Override protected void loadBannerAd() {
    adLayout.loadAd("ca-app-pub-0000000000000000/0000000000");
  }

  @Override public void onItemClick(EditorMenuItem menu) {
    int id = menu.getId();
    // Item 1 skips validation. Every other id returns unless validate() succeeds, and only id 1
    // then has an action.
    if (id != 1 && !stickerPresenter.validate()) {
      return;
    }
    switch (id) {
      case 1:
        proVideo.pickPhotos(this, 5);
        break;
    }
  }

  @Override protected void onPlayClick() {
  }

  @Override protected void onDestroy() {
    // Clears the screen's callbacks and detaches the preview player before the base class tears
    // down.
    stickerPresenter.clearCallbacks();
    previewTexture.setPreviewPlayer(null);

    super.onDestroy();
  }

  @Override protected int getLayoutId() {
    return R.layout.video_editor_image_sticker_acivity;
  }

  @Override public void onBackPressed() {
    // 有正在编辑的贴纸时拦截back事件
    boolean active = stickerPresenter.hasActiveView();
    if (!active) {
      super.onBackPressed();
    }
  }

  @OnClick(R.id.video_edit_subtitle_confirm)
  public void clickConfirm(View clickedView) {
    // This check runs in addition to the debouncing listener that the binding class installs for
    // this button.
    if (ClickGuard.isDoubleClick(clickedView)) {
      return;
    }

    // Views are committed while preview is still enabled, and preview is switched off just before
    // finishing.
    stickerPresenter.commitViews();
    // 关闭预览
    stickerController.setPreviewEnabled(false);
    finish();
  }

  public SubtitleRangeEditor getStickerController() {
    return stickerController;
  }
}
