/*
 * Binds the activity's menu RecyclerView field and the confirm button's click to clickConfirm, and
 * undoes both in unbind. The target reference is nulled in unbind, so the binding can be cleared
 * only once.
 */
package com.renledex.videoeditor.refactor.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.renledex.videoeditor.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoEditorImageStickerActivity_ViewBinding implements Unbinder {
  private VideoEditorImageStickerActivity target;

  private View confirmView;

  @UiThread
  public VideoEditorImageStickerActivity_ViewBinding(final VideoEditorImageStickerActivity target,
                                          View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has the wrong type, and names the
    // field in the error message.
    target.mMenuRecyclerView =
      Utils.findRequiredViewAsType(source, R.id.video_editor_subtitle_menu_recycler,
        "field 'mMenuRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.video_edit_subtitle_confirm,
      "method 'clickConfirm'");
    confirmView = view;
    // The debouncing listener drops rapid repeat clicks before clickConfirm runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickConfirm(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoEditorImageStickerActivity target = this.target;
    // A second unbind throws, because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuRecyclerView = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
