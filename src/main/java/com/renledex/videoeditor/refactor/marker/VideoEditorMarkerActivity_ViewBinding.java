/*
 * ButterKnife binding for the marker activity. The constructor looks up the menu RecyclerView and
 * the confirm button in the given root, failing if either is absent, and routes confirm clicks to
 * clickConfirm; unbind undoes this once.
 */
package com.renledex.videoeditor.refactor.marker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.renledex.videoeditor.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoEditorMarkerActivity_ViewBinding implements Unbinder {
  private VideoEditorMarkerActivity target;

  private View confirmView;

  @UiThread
  public VideoEditorMarkerActivity_ViewBinding(final VideoEditorMarkerActivity target, View source) {
    this.target = target;

    View view;
    target.mMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_editor_subtitle_menu_recycler, "field 'mMenuRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.video_edit_subtitle_confirm, "method 'clickConfirm'");
    confirmView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it after the
    // first, in addition to ClickGuard's check in clickConfirm.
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
    VideoEditorMarkerActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of repeating the clears.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuRecyclerView = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
