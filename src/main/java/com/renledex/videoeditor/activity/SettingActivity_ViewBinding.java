/*
 * Connects `SettingActivity` to its layout: it looks up the version text and the list inside a
 * root view and routes back-button taps to `settingClickBack`. The `findRequired` lookups throw if
 * a view id is missing. `unbind` clears all of this, and calling it a second time throws.
 */
package com.renledex.videoeditor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renledex.videoeditor.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept so `unbind` can remove the back button's listener later.
   */
  private View backView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.appVersion = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'appVersion'", TextView.class);
    target.settingRecyclerView = Utils.findRequiredViewAsType(source, R.id.settings_recycler, "field 'settingRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.setting_activity_back, "method 'settingClickBack'");
    backView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so one fast double tap calls `finish` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.settingClickBack(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Clearing `target` right after this check makes any later `unbind` call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appVersion = null;
    target.settingRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
