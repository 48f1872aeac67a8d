/*
 * Sets the three RecyclerView fields of a ProductionFragment from an inflated view by id, and
 * clears them again. The constructor looks up each view as a required RecyclerView, and unbind
 * sets the fields to null. Calling unbind a second time throws, because the target has already
 * been cleared.
 */
package com.renledex.main.production;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.renledex.videoeditor.R;

import butterknife.internal.Utils;

public class ProductionFragment_ViewBinding implements Unbinder {
  private ProductionFragment target;

  @UiThread
  public ProductionFragment_ViewBinding(ProductionFragment target, View source) {
    this.target = target;

    target.menuRecycler = Utils.findRequiredViewAsType(source, R.id.product_menu_recycler, "field 'menuRecycler'", RecyclerView.class);
    target.mediaRecycler = Utils.findRequiredViewAsType(source, R.id.media_recycler, "field 'mediaRecycler'", RecyclerView.class);
    target.audioRecycler = Utils.findRequiredViewAsType(source, R.id.audio_recycler, "field 'audioRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductionFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuRecycler = null;
    target.mediaRecycler = null;
    target.audioRecycler = null;
  }
}
