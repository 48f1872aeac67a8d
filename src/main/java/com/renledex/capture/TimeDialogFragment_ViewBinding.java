/*
 * Butter Knife binding that fills TimeDialogFragment's countdown text field from the inflated
 * view, throwing if the ID is missing, and clears the field again on unbind.
 */
package com.renledex.capture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renledex.videoeditor.R;

import butterknife.internal.Utils;

public class TimeDialogFragment_ViewBinding implements Unbinder {
  private TimeDialogFragment target;

  @UiThread
  public TimeDialogFragment_ViewBinding(TimeDialogFragment target, View source) {
    this.target = target;

    target.countDownTv = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countDownTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the guard above.
    this.target = null;

    target.countDownTv = null;
  }
}
