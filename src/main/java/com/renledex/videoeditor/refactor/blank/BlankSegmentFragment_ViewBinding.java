/*
 * Connects BlankSegmentFragment's bound fields and its confirm click to views found under a given
 * root view, and later clears them. The constructor fills each field, failing if a required view
 * is missing or has the wrong type, and routes clicks on the confirm view to onClickConfirm
 * through a debouncing listener. unbind is then called once to drop every view reference and
 * remove the click listener.
 */
package com.renledex.videoeditor.refactor.blank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renledex.videoeditor.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class BlankSegmentFragment_ViewBinding implements Unbinder {
  private BlankSegmentFragment target;

  /**
   * The confirm view is kept so unbind can remove the listener set on it.
   */
  private View confirmView;

  @UiThread
  public BlankSegmentFragment_ViewBinding(final BlankSegmentFragment target, View source) {
    this.target = target;

    View view;
    target.mColorRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_editor_color_recycler, "field 'mColorRecyclerView'", RecyclerView.class);
    target.blankImageV = Utils.findRequiredViewAsType(source, R.id.blank_imageV, "field 'blankImageV'", ImageView.class);
    target.titleTextV = Utils.findRequiredViewAsType(source, R.id.video_editor_dialog_fragment_action, "field 'titleTextV'", TextView.class);
    target.cancelImage = Utils.findRequiredViewAsType(source, R.id.video_editor_dialog_fragment_cancel, "field 'cancelImage'", ImageView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.video_editor_dialog_fragment_set, "method 'onClickConfirm'");
    confirmView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread resets it, so
    // a rapid double tap does not start two capture threads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlankSegmentFragment target = this.target;
    // Calling unbind a second time throws, so it must be called only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment holds no views after unbind.
    target.mColorRecyclerView = null;
    target.blankImageV = null;
    target.titleTextV = null;
    target.cancelImage = null;
    target.progressLayout = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
