/*
 * Binds the two views of QuickVideoCutActivity by id. The constructor looks each one up as a
 * required view of the given type and stores it on the target, and unbind clears them again.
 */
package com.renledex.videoeditor.activity.quick;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.renledex.audio.track.axis.TimeAxisView;
import com.renledex.videoeditor.R;

import butterknife.internal.Utils;

public class QuickVideoCutActivity_ViewBinding implements Unbinder {
  private QuickVideoCutActivity target;

  @UiThread
  public QuickVideoCutActivity_ViewBinding(QuickVideoCutActivity target, View source) {
    this.target = target;

    target.timeAxisView = Utils.findRequiredViewAsType(source, R.id.video_editor_trim_axis, "field 'timeAxisView'", TimeAxisView.class);
    target.quickOperationLayout = Utils.findRequiredViewAsType(source, R.id.quick_operation_layout, "field 'quickOperationLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickVideoCutActivity target = this.target;
    // Unbinding twice throws, since the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeAxisView = null;
    target.quickOperationLayout = null;
  }
}
