/*
 * Binds the photo-pick screen's views into a PhotoPickActivity's fields from a source view, then
 * clears them again later. The constructor looks up each view by id and type, and throws if a
 * required view is missing. It also wires the next-step view to onClickNext through a debouncing
 * listener. unbind undoes all of this and can run only once per binding.
 */
package com.renledex.videoeditor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renledex.videoeditor.R;
import com.renledex.videoeditor.widget.customView.viewpager.NoScrollViewPager;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class PhotoPickActivity_ViewBinding implements Unbinder {
  private PhotoPickActivity target;

  /**
   * Kept apart from the target's field so unbind can still detach the click listener after target
   * has been set to null.
   */
  private View viewNextStep;

  @UiThread
  public PhotoPickActivity_ViewBinding(final PhotoPickActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar_close = Utils.findRequiredViewAsType(source, R.id.toolbar_close, "field 'mToolbar_close'", ImageView.class);
    target.mToolbar_camera = Utils.findRequiredViewAsType(source, R.id.toolbar_camera, "field 'mToolbar_camera'", ImageView.class);
    target.mToolbar_select = Utils.findRequiredViewAsType(source, R.id.toolbar_select, "field 'mToolbar_select'", TextView.class);
    target.mToolbar_select_icon = Utils.findRequiredViewAsType(source, R.id.toolbar_select_icon, "field 'mToolbar_select_icon'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", NoScrollViewPager.class);
    target.mAlbumLayout = Utils.findRequiredViewAsType(source, R.id.album_layout, "field 'mAlbumLayout'", LinearLayout.class);
    target.mAlbumRecycleview = Utils.findRequiredViewAsType(source, R.id.album_recycleview, "field 'mAlbumRecycleview'", RecyclerView.class);
    target.mPickedLayout = Utils.findRequiredView(source, R.id.picked_layout, "field 'mPickedLayout'");
    target.mVideoDuration = Utils.findRequiredViewAsType(source, R.id.video_duration, "field 'mVideoDuration'", TextView.class);
    // The description names both the field and the method that need this id, so a lookup failure
    // reports both.
    view = Utils.findRequiredView(source, R.id.next_step, "field 'mBtnNextStep' and method 'onClickNext'");
    target.mBtnNextStep = view;
    viewNextStep = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
    // onClickNext twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickNext();
      }
    });
    target.mPickedRecycler = Utils.findRequiredViewAsType(source, R.id.picked_recycler, "field 'mPickedRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoPickActivity target = this.target;
    // A second call fails fast: target is nulled just below, so a repeated unbind finds null here
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar_close = null;
    target.mToolbar_camera = null;
    target.mToolbar_select = null;
    target.mToolbar_select_icon = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mAlbumLayout = null;
    target.mAlbumRecycleview = null;
    target.mPickedLayout = null;
    target.mVideoDuration = null;
    target.mBtnNextStep = null;
    target.mPickedRecycler = null;

    // Removing the listener drops the anonymous class's reference to the activity, which it
    // captured as target.
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
  }
}
