/*
 * Binds QuickScreenRecordActivity's categoryRecyclerView to the title_recycler view and clears it
 * on unbind. Utils.findRequiredViewAsType throws if the view is missing or of another type, naming
 * the field in its message; unbind works once, and a second call throws IllegalStateException.
 */
package com.renledex.capture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.renledex.videoeditor.R;

import butterknife.internal.Utils;

public class QuickScreenRecordActivity_ViewBinding implements Unbinder {
  private QuickScreenRecordActivity target;

  @UiThread
  public QuickScreenRecordActivity_ViewBinding(QuickScreenRecordActivity target, View source) {
    this.target = target;

    target.categoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.title_recycler, "field 'categoryRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickScreenRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryRecyclerView = null;
  }
}
