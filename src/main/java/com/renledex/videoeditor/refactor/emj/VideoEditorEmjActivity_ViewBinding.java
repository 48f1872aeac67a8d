/*
 * Connects a VideoEditorEmjActivity to its inflated layout. The constructor stores the menu list
 * and the emoji panel container in the activity's fields and sets a debounced click listener on
 * the confirm view that calls clickConfirm. unbind clears those fields and removes the listener
 * once, and a second call throws because target is already null.
 */
package com.renledex.videoeditor.refactor.emj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.renledex.videoeditor.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoEditorEmjActivity_ViewBinding implements Unbinder {
  private VideoEditorEmjActivity target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View confirmView;

  @UiThread
  public VideoEditorEmjActivity_ViewBinding(final VideoEditorEmjActivity target, View source) {
    this.target = target;

    target.mMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_editor_subtitle_menu_recycler, "field 'mMenuRecyclerView'", RecyclerView.class);
    // Fails with an exception naming the field if the id is missing or the view is not a
    // FrameLayout.
    target.emojiParent = Utils.findRequiredViewAsType(source, R.id.emoji_parent, "field 'emojiParent'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.video_edit_subtitle_confirm, "method 'clickConfirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickConfirm(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoEditorEmjActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuRecyclerView = null;
    target.emojiParent = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
