/*
 * Wires VideoSegmentEditActivity's view fields and its next-step, mute and back click handlers
 * from a source view. The next-step and mute views are both fields and click targets, so each is
 * looked up once, cast to its field type and given a listener. The back view only receives a click
 * handler. unbind clears the fields and detaches every listener, and a second call throws.
 */
package com.renledex.videoeditor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.renledex.videoeditor.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import zzf.com.common.widget.MuteView;

public class VideoSegmentEditActivity_ViewBinding implements Unbinder {
  private VideoSegmentEditActivity target;

  private View exportView;
  private View muteButtonView;
  private View backView;

  @UiThread
  public VideoSegmentEditActivity_ViewBinding(VideoSegmentEditActivity target, View source) {
    this.target = target;
    // A single required lookup serves both the field and the handler. castView then checks that
    // the view is an ImageView, and the description string names both uses in any error.
    View view = Utils.findRequiredView(source, R.id.next_step, "field 'exportImageView' and method 'clickMenuNextStep'");
    target.exportImageView = Utils.castView(view, R.id.next_step, "field 'exportImageView'", ImageView.class);
    exportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() { 
    @Override
    public void doClick(View view) {	target.clickMenuNextStep(view);	}
    });
    target.mMainRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_editor_menu_main_recycler, "field 'mMainRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.video_editor_mute, "field 'muteView' and method 'clickMenuVolume'");
    target.muteView = Utils.castView(view, R.id.video_editor_mute, "field 'muteView'", MuteView.class);
    muteButtonView = view;
    // clickMenuVolume and clickMenuBack take no argument, so these listeners drop the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() { 
    @Override
    public void doClick(View view) {	target.clickMenuVolume();	}
    });
    target.mMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_editor_menu_recycler, "field 'mMenuRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.editor_activity_back, "method 'clickMenuBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() { 
    @Override
    public void doClick(View view) {	target.clickMenuBack();	}
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSegmentEditActivity target = this.target;
    // Guards against a repeated unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exportImageView = null;
    target.mMainRecyclerView = null;
    target.muteView = null;
    target.mMenuRecyclerView = null;

    // Clearing the three click listeners stops the views from calling back into a destroyed
    // activity.
    exportView.setOnClickListener(null);
    exportView = null;
    muteButtonView.setOnClickListener(null);
    muteButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
