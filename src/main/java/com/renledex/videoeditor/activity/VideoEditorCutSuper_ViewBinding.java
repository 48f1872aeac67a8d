/*
 * Connects `VideoEditorCutSuper` to its layout: it fills the action text, duration text and time
 * axis fields, and routes close-button taps to `clickBottomClose`. A missing view or wrong view
 * type makes the constructor throw. `VideoEditorSplitActivity_ViewBinding` extends this class,
 * calls this constructor first and calls this `unbind` last.
 */
package com.renledex.videoeditor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renledex.audio.track.axis.TimeAxisView;
import com.renledex.videoeditor.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class VideoEditorCutSuper_ViewBinding implements Unbinder {
  private VideoEditorCutSuper target;

  /**
   * Kept so `unbind` can remove the close button's listener.
   */
  private View closeView;

  @UiThread
  public VideoEditorCutSuper_ViewBinding(final VideoEditorCutSuper target, View source) {
    this.target = target;

    View view;
    target.actionTV = Utils.findRequiredViewAsType(source, R.id.video_editor_bottom_action, "field 'actionTV'", TextView.class);
    target.mDurationTimeTV = Utils.findRequiredViewAsType(source, R.id.video_editor_trim_duration_time, "field 'mDurationTimeTV'", TextView.class);
    target.timeAxisView = Utils.findRequiredViewAsType(source, R.id.video_editor_trim_axis, "field 'timeAxisView'", TimeAxisView.class);
    view = Utils.findRequiredView(source, R.id.video_editor_bottom_close, "method 'clickBottomClose'");
    closeView = view;
    // Debounced, so a fast double tap on close reaches `clickBottomClose` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickBottomClose(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoEditorCutSuper target = this.target;
    // Clearing `target` right after this check makes a second `unbind` throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionTV = null;
    target.mDurationTimeTV = null;
    target.timeAxisView = null;

    // Removing the listener stops taps that arrive after unbinding from reaching the cleared
    // activity.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
