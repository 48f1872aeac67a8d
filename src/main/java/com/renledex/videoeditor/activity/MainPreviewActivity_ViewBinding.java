/*
 * Binds MainPreviewActivity's views from a source view and routes the exit and more clicks to the
 * activity; unbind reverses every binding.
 */
package com.renledex.videoeditor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renledex.videoeditor.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class MainPreviewActivity_ViewBinding implements Unbinder {
  private MainPreviewActivity target;

  private View viewExit;

  private View viewMore;

  @UiThread
  public MainPreviewActivity_ViewBinding(final MainPreviewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_preview_exit, "field 'mExitIv' and method 'onExitClick'");
    target.mExitIv = Utils.castView(view, R.id.main_preview_exit, "field 'mExitIv'", ImageView.class);
    // The clickable views are kept so that unbind can remove their listeners after the target's
    // fields are cleared.
    viewExit = view;
    // DebouncingOnClickListener ignores a second click that follows the first too closely, then
    // hands the accepted click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onExitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_preview_more, "field 'mMoreIv' and method 'onMoreClick'");
    target.mMoreIv = Utils.castView(view, R.id.main_preview_more, "field 'mMoreIv'", ImageView.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMoreClick();
      }
    });
    target.mTimeTExt = Utils.findRequiredViewAsType(source, R.id.main_preview_time, "field 'mTimeTExt'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.main_preview_seek_bar, "field 'mSeekBar'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainPreviewActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExitIv = null;
    target.mMoreIv = null;
    target.mTimeTExt = null;
    target.mSeekBar = null;

    viewExit.setOnClickListener(null);
    viewExit = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
