/*
 * Binds CameraPreviewActivity's six annotated view fields from a layout root. It attaches
 * debouncing click listeners on the exit and more icons, which call onExitClick and onMoreClick.
 * unbind nulls the fields, detaches both listeners and drops the target. A second unbind throws
 * IllegalStateException.
 */
package com.renledex.videoeditor.refactor.camera;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renledex.videoeditor.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CameraPreviewActivity_ViewBinding implements Unbinder {
  private CameraPreviewActivity target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners.
   */
  private View exitView;

  private View moreView;

  @UiThread
  public CameraPreviewActivity_ViewBinding(CameraPreviewActivity target, View source) {
    this.target = target;

    View view;
    // The exit icon is looked up once, then cast to ImageView for its field and also given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.camera_preview_exit, "field 'mExitIv' and method 'onExitClick'");
    target.mExitIv = Utils.castView(view, R.id.camera_preview_exit, "field 'mExitIv'", ImageView.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_preview_more, "field 'mMoreIv' and method 'onMoreClick'");
    target.mMoreIv = Utils.castView(view, R.id.camera_preview_more, "field 'mMoreIv'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick();
      }
    });
    target.mTimeTExt = Utils.findRequiredViewAsType(source, R.id.camera_preview_time, "field 'mTimeTExt'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.camera_preview_seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.previewImage = Utils.findRequiredViewAsType(source, R.id.camera_preview_image, "field 'previewImage'", ImageView.class);
    // The preview frame is bound as a plain View, enough for the activity to hide it in image
    // mode.
    target.cameraPreview = Utils.findRequiredView(source, R.id.camera_preview_fl, "field 'cameraPreview'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraPreviewActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared first, so any later unbind hits the check above.
    this.target = null;

    target.mExitIv = null;
    target.mMoreIv = null;
    target.mTimeTExt = null;
    target.mSeekBar = null;
    target.previewImage = null;
    target.cameraPreview = null;

    exitView.setOnClickListener(null);
    exitView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
