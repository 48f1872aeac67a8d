/*
 * Binds three views of an ImageFragment's layout into its fields and clears them again on unbind.
 */
package com.renledex.videoeditor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renledex.videoeditor.R;

import butterknife.internal.Utils;

public class ImageFragment_ViewBinding implements Unbinder {
  private ImageFragment target;

  @UiThread
  public ImageFragment_ViewBinding(ImageFragment target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if its id is not in the layout,
    // rather than leaving the field null.
    target.mNoFileLayout = Utils.findRequiredView(source, R.id.no_file_layout, "field 'mNoFileLayout'");
    target.mNoFileTV = Utils.findRequiredViewAsType(source, R.id.no_file_tv, "field 'mNoFileTV'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes a second unbind call throw instead of running again.
    this.target = null;

    target.mNoFileLayout = null;
    target.mNoFileTV = null;
    target.mRecyclerView = null;
  }
}
