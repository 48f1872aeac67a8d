/*
 * ButterKnife binder for FYMainActivity: it binds the category list and wires the settings image
 * to settingClick, and unbind reverses both. The clicked view is kept in a field, which unbind
 * uses to detach its listener.
 */
package com.renledex.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.renledex.videoeditor.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FYMainActivity_ViewBinding implements Unbinder {
  private FYMainActivity target;

  private View settingButton;

  @UiThread
  public FYMainActivity_ViewBinding(FYMainActivity target, View source) {
    this.target = target;

    target.categoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.category_recycler, "field 'categoryRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fy_main_setting_image, "method 'settingClick'");
    settingButton = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a fast
    // double tap opens SettingActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FYMainActivity target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryRecyclerView = null;

    settingButton.setOnClickListener(null);
    settingButton = null;
  }
}
