/*
 * Butter Knife view binding for SettingsFragment. The constructor looks up each required view in
 * the fragment's root by ID, casts it and stores it in the fragment's fields, then wires two click
 * handlers. unbind later reverses all of it. The binder keeps the target and the two clickable
 * views so that unbind can null the fields and detach the listeners. unbind may run only once,
 * after which the binder is spent.
 */
package com.renledex.capture;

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

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  /**
   * Kept alongside target.back so that unbind can still reach this view after the target's fields
   * have been nulled.
   */
  private View backView;

  private View recordView;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent from the layout, and the quoted text only names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.quick_back, "field 'back' and method 'onBackClick'");
    target.back = Utils.castView(view, R.id.quick_back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // processed, so a quick double tap calls onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.quick_title, "field 'title'", TextView.class);
    target.outImage = Utils.findRequiredViewAsType(source, R.id.quick_out, "field 'outImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.capture_start, "field 'recordStartTextV' and method 'onRecordClick'");
    target.recordStartTextV = Utils.castView(view, R.id.capture_start, "field 'recordStartTextV'", TextView.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRecordClick();
      }
    });
    target.captureTimeTextV = Utils.findRequiredViewAsType(source, R.id.capture_time, "field 'captureTimeTextV'", TextView.class);
    target.widthRecycler = Utils.findRequiredViewAsType(source, R.id.width_recycler, "field 'widthRecycler'", RecyclerView.class);
    target.orientationRecycler = Utils.findRequiredViewAsType(source, R.id.orientation_recycler, "field 'orientationRecycler'", RecyclerView.class);
    target.audioRecycler = Utils.findRequiredViewAsType(source, R.id.audio_recycler, "field 'audioRecycler'", RecyclerView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind fails fast here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.outImage = null;
    target.recordStartTextV = null;
    target.captureTimeTextV = null;
    target.widthRecycler = null;
    target.orientationRecycler = null;
    target.audioRecycler = null;
    target.progressLayout = null;

    backView.setOnClickListener(null);
    backView = null;
    recordView.setOnClickListener(null);
    recordView = null;
  }
}
