/*
 * Binds ProVidoeExportActivity's views and click handlers from a source view, and clears them in
 * unbind. Four views get debouncing click listeners routed to clickEditorPlay, clickExportClose,
 * clickEditorOk and clickMore. export_ok and share_more are bound only for clicks and have no
 * field on the activity. Each clickable view is kept in its own field so unbind can detach its
 * listener after the target is nulled.
 */
package com.renledex.videoeditor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renledex.common.AdLayout;
import com.renledex.videoeditor.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.daimajia.numberprogressbar.NumberProgressBar;

public class ProVidoeExportActivity_ViewBinding implements Unbinder {
  private ProVidoeExportActivity target;

  /**
   * These references exist only so unbind can remove the click listeners.
   */
  private View viewPreviewController;
  private View viewExportClose;
  private View viewExportOk;
  private View viewShareMore;

  @UiThread
  public ProVidoeExportActivity_ViewBinding(final ProVidoeExportActivity target, View source) {
    this.target = target;

    View view;
    target.shareLayout = Utils.findRequiredView(source, R.id.video_edit_share_view_layout, "field 'shareLayout'");
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'mImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.preview_controller, "field 'preStartImageV' and method 'clickEditorPlay'");
    // castView checks that the view already found is an ImageView, so a single lookup serves both
    // the field and the click binding.
    target.preStartImageV = Utils.castView(view, R.id.preview_controller, "field 'preStartImageV'", ImageView.class);
    viewPreviewController = view;
    // The debouncing listener drops rapid repeat taps before clickEditorPlay runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickEditorPlay(clickedView);
      }
    });
    target.mProgressLayout = Utils.findRequiredView(source, R.id.progress_layout, "field 'mProgressLayout'");
    view = Utils.findRequiredView(source, R.id.export_close, "field 'exportCloseImageV' and method 'clickExportClose'");
    target.exportCloseImageV = Utils.castView(view, R.id.export_close, "field 'exportCloseImageV'", ImageView.class);
    viewExportClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickExportClose(clickedView);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", NumberProgressBar.class);
    target.titleTextV = Utils.findRequiredViewAsType(source, R.id.export_title, "field 'titleTextV'", TextView.class);
    target.pathTextV = Utils.findRequiredViewAsType(source, R.id.export_path, "field 'pathTextV'", TextView.class);
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.ad, "field 'adLayout'", AdLayout.class);
    // The description names only the method, because no field is bound for this id.
    view = Utils.findRequiredView(source, R.id.export_ok, "method 'clickEditorOk'");
    viewExportOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickEditorOk(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_more, "method 'clickMore'");
    viewShareMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickMore(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProVidoeExportActivity target = this.target;
    // Unbind works only once; target is nulled next, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareLayout = null;
    target.mImageView = null;
    target.preStartImageV = null;
    target.mProgressLayout = null;
    target.exportCloseImageV = null;
    target.mProgressBar = null;
    target.titleTextV = null;
    target.pathTextV = null;
    target.adLayout = null;

    // Each listener is removed so the anonymous listeners no longer hold the activity they
    // captured as target.
    viewPreviewController.setOnClickListener(null);
    viewPreviewController = null;
    viewExportClose.setOnClickListener(null);
    viewExportClose = null;
    viewExportOk.setOnClickListener(null);
    viewExportOk = null;
    viewShareMore.setOnClickListener(null);
    viewShareMore = null;
  }
}
