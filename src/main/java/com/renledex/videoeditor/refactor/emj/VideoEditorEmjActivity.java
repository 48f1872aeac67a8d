/*
 * Screen for placing emoji overlays on the video preview. onCreate fetches the shared DataHolder
 * stored under "dataKey", builds the menu list and editor, and links a SubtitleEditPresenter into
 * an active SubtitleController. It then puts the emoji picker into R.id.emojicons. Menu items,
 * picked emoji, backspace, back and confirm all go through that presenter. The controller is
 * deactivated only when the screen is actually left.
 */
package com.renledex.videoeditor.refactor.emj;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renledex.videoeditor.R;
import com.renledex.videoeditor.activity.ProVideoBaseActivity;

import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import unnamed.CallbackManager;
import unnamed.DataHolder;
import unnamed.VideoProjectEditor;
import unnamed.SubtitleController;
import unnamed.SubtitleEditPresenter;
import unnamed.ClickGuard;
import unnamed.EditorMenuItem;
import unnamed.MenuProvider;

import zzf.com.common.MenuRecyclerAdapter;
import zzf.com.common.SimpleItemTouchHelperCallback;

public class VideoEditorEmjActivity extends ProVideoBaseActivity implements EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener, MenuRecyclerAdapter.OnItemClickListener {


  @BindView(R.id.emoji_parent) FrameLayout emojiParent;
  @BindView(R.id.video_editor_subtitle_menu_recycler) RecyclerView mMenuRecyclerView;
  private SubtitleController emojiPresenter;
  private SubtitleEditPresenter emojiInput;
  private VideoProjectEditor emojiManager;

  // Play/pause is wired by SubtitleEditPresenter, which replaces the base click listener.
  @Override
  protected void onPlayClick() {
  }


  public static void start(Activity activity) {
    Intent intent = new Intent(activity, VideoEditorEmjActivity.class);
    activity.startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Precondition for what follows: mMenuRecyclerView has to be bound before initMenuRecycler
    // runs.
    data = (DataHolder) CallbackManager.getInstance().getCallback("dataKey");
    emojiPresenter = new SubtitleController(this);
    initMenuRecycler();
    initEditor();
    emojiInput = new SubtitleEditPresenter(this, data);
    emojiPresenter.setPresenter(emojiInput);
    emojiPresenter.setActive(true);
    showEmojiconsFragment(false);
  }

  private void showEmojiconsFragment(boolean useSystemDefault) {
    // replace swaps out whatever occupies R.id.emojicons, so calling this again does not stack
    // pickers.
    EmojiconsFragment emojiConsFragment = EmojiconsFragment.newInstance(useSystemDefault);
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.emojicons, emojiConsFragment)
        .commit();
  }

  public SubtitleController getSubtitleController() {
    return emojiPresenter;
  }

  private void initEditor() {
    emojiManager = proVideo.getEditor();
    proVideo.setPreviewView(previewTexture);
  }


  private void initMenuRecycler() {
    MenuRecyclerAdapter adapter = new MenuRecyclerAdapter(this);
    adapter.setItems(MenuProvider.getEmjMenuItems());
    adapter.setListener(this);
    mMenuRecyclerView.setAdapter(adapter);
    // The helper sends drag and swipe gestures on the menu list to a callback built on the same
    // adapter.
    SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter);
    ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
    touchHelper.attachToRecyclerView(mMenuRecyclerView);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.video_editor_emj_acivity;
  }

  @Override
  protected void loadBannerAd() {
    adLayout.loadAd("ca-app-pub-0000000000000000/0000000000");
  }

  @Override
  public void onItemClick(EditorMenuItem menuItem) {
    int type = menuItem.getId();
    // type 1 opens the emoji panel, type 3 removes the current item
    if (type != 1 && !emojiInput.validateSubtitle()) {
      return;
    }
    switch (type) {
      case 1:
        emojiParent.setVisibility(View.VISIBLE);
        break;
      case 3:
        emojiInput.removeCurrentSubtitle();
        break;
    }
  }

  @Override
  protected void onDestroy() {
    // Releases the presenter and detaches the player from the preview view before the base class
    // tears down.
    emojiInput.release();
    previewTexture.setPreviewPlayer(null);
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    if (emojiParent.isShown()) {
      emojiParent.setVisibility(View.GONE);
      return;
    }
    // With modified items, back does nothing further and the screen stays open until they are
    // confirmed.
    if (!emojiInput.hasModifiedSubtitle()) {
      // The controller is deactivated only when the screen is left.
      emojiPresenter.setActive(false);
      super.onBackPressed();
    }
  }

  @OnClick(R.id.video_edit_subtitle_confirm)
  public void clickConfirm(View view) {
    // Returns early when ClickGuard reports a repeat click on this view, so saving and finishing
    // run once.
    if (ClickGuard.isDoubleClick(view)) return;
    emojiInput.saveModifiedSubtitles();
    emojiPresenter.setActive(false);
    finish();
  }

  @Override
  public void onEmojiconClicked(Emojicon emojicon) {
    emojiInput.addEmojicon(emojicon);
    // Hides the panel after each pick, so one pick adds exactly one emoji.
    emojiParent.setVisibility(View.GONE);
  }

  @Override
  public void onEmojiconBackspaceClicked(View v) {
    // The backspace view is passed to the presenter's onViewClick.
    emojiInput.onViewClick(v);
  }
}
