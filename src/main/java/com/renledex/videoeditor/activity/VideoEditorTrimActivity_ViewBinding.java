/*
 * Wires VideoEditorTrimActivity's two view fields and its OK and close click handlers from a
 * source view, and unbind undoes that wiring. The constructor looks each view up as required, so a
 * missing id fails at bind time. Clicks are forwarded through debouncing listeners. unbind clears
 * the fields and listeners, and a second call throws.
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

public class VideoEditorTrimActivity_ViewBinding implements Unbinder {
  private VideoEditorTrimActivity target;

  private View clickOkView;
  private View clickCloseView;

  @UiThread
  public VideoEditorTrimActivity_ViewBinding(VideoEditorTrimActivity target, View source) {
    this.target = target;
    target.actionTV = Utils.findRequiredViewAsType(source, R.id.video_editor_bottom_action, "field 'actionTV'", TextView.class);
    target.timeAxisView = Utils.findRequiredViewAsType(source, R.id.video_editor_trim_axis, "field 'timeAxisView'", TimeAxisView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.video_editor_bottom_ok, "method 'clickBottomOk'");
    clickOkView = view;
    // DebouncingOnClickListener forwards the click to clickBottomOk; the close button below works
    // the same way for clickBottomClose.
    view.setOnClickListener(new DebouncingOnClickListener() {	@Override
    public void doClick(View view) {	target.clickBottomOk(view);	}
    });
    view = Utils.findRequiredView(source, R.id.video_editor_bottom_close, "method 'clickBottomClose'");
    clickCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {	@Override
    public void doClick(View view) {	target.clickBottomClose(view);	}
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoEditorTrimActivity target = this.target;
    // A second unbind throws because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionTV = null;
    target.timeAxisView = null;

    // The listeners are removed so the views no longer hold references back to the activity.
    clickOkView.setOnClickListener(null);
    clickOkView = null;
    clickCloseView.setOnClickListener(null);
    clickCloseView = null;
  }
}
