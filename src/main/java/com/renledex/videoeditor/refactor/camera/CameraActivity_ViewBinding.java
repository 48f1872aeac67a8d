/*
 * Connects CameraActivity's annotated fields and click handlers to the views under a given root.
 * The constructor looks up each required id, casts it to the field's type, keeps the views that
 * carry click handlers, and attaches debouncing listeners that forward to the activity's methods.
 * unbind reverses this by nulling every bound field, detaching each listener and dropping the
 * target. It can run only once, because a second call finds the target null and throws
 * IllegalStateException. The album view is bound only for its click and has no field on the
 * activity.
 */
package com.renledex.videoeditor.refactor.camera;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.kwai.camerasdk.render.VideoSurfaceView;
import com.renledex.videoeditor.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CameraActivity_ViewBinding implements Unbinder {
  /**
   * The activity stays held until unbind. Clearing it there is what marks the binding as already
   * undone.
   */
  private CameraActivity target;

  /**
   * This field and the seven click-view fields after it are kept only so unbind can detach their
   * listeners.
   */
  private View offView;

  private View sizeChangeView;

  private View flashView;

  private View switchView;

  private View videoTextView;

  private View pictureTextView;

  private View doneView;

  private View albumView;

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field when the id is missing from
    // the layout or the view has the wrong type.
    target.videoSurfaceView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoSurfaceView'", VideoSurfaceView.class);
    target.surfaceImage = Utils.findRequiredViewAsType(source, R.id.surfaceImage, "field 'surfaceImage'", ImageView.class);
    // One local is reused for every view that needs both a field and a click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.off_btn, "field 'offBtn' and method 'onOffBtnClicked'");
    target.offBtn = Utils.castView(view, R.id.off_btn, "field 'offBtn'", ImageView.class);
    offView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOffBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.size_change_btn, "field 'sizeChangeBtn' and method 'onSizeChangeBtnClicked'");
    target.sizeChangeBtn = Utils.castView(view, R.id.size_change_btn, "field 'sizeChangeBtn'", TextView.class);
    sizeChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSizeChangeBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.flash_btn, "field 'flashBtn' and method 'onFlashBtnClicked'");
    target.flashBtn = Utils.castView(view, R.id.flash_btn, "field 'flashBtn'", ImageView.class);
    flashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlashBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_btn, "field 'switchBtn' and method 'onSwitchBtnClicked'");
    target.switchBtn = Utils.castView(view, R.id.switch_btn, "field 'switchBtn'", ImageView.class);
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchBtnClicked();
      }
    });
    target.recordTimeTv = Utils.findRequiredViewAsType(source, R.id.video_duration, "field 'recordTimeTv'", TextView.class);
    // The duration label and filter icon are plain fields with no click handler.
    target.filterBtn = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filterBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.video_text, "field 'videoText' and method 'onVideoTextClicked'");
    target.videoText = Utils.castView(view, R.id.video_text, "field 'videoText'", TextView.class);
    videoTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.picture_text, "field 'pictureText' and method 'onPictureTextClicked'");
    target.pictureText = Utils.castView(view, R.id.picture_text, "field 'pictureText'", TextView.class);
    pictureTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPictureTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.done, "field 'videoBtnDone' and method 'onVideoBtnDoneClicked'");
    target.videoBtnDone = Utils.castView(view, R.id.done, "field 'videoBtnDone'", TextView.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoBtnDoneClicked();
      }
    });
    target.cameraProcessView = Utils.findRequiredViewAsType(source, R.id.camera_btn_process, "field 'cameraProcessView'", CameraProcessView.class);
    target.cameraCenterButton = Utils.findRequiredViewAsType(source, R.id.camera_btn, "field 'cameraCenterButton'", CameraCenterButton.class);
    // The shutter area is bound as a plain View. Its touch listener is set by the activity, not
    // here.
    target.cameraBtnLayout = Utils.findRequiredView(source, R.id.camera_btn_layout, "field 'cameraBtnLayout'");
    // The album button gets only a click listener, which calls clickAlbum.
    view = Utils.findRequiredView(source, R.id.album, "method 'clickAlbum'");
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAlbum();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is dropped before the fields are cleared, so a repeated unbind fails at the check
    // above.
    this.target = null;

    target.videoSurfaceView = null;
    target.surfaceImage = null;
    target.offBtn = null;
    target.sizeChangeBtn = null;
    target.flashBtn = null;
    target.switchBtn = null;
    target.recordTimeTv = null;
    target.filterBtn = null;
    target.videoText = null;
    target.pictureText = null;
    target.videoBtnDone = null;
    target.cameraProcessView = null;
    target.cameraCenterButton = null;
    target.cameraBtnLayout = null;

    // Listeners are removed so the views no longer hold the handlers that point back to the
    // activity.
    offView.setOnClickListener(null);
    offView = null;
    sizeChangeView.setOnClickListener(null);
    sizeChangeView = null;
    flashView.setOnClickListener(null);
    flashView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    videoTextView.setOnClickListener(null);
    videoTextView = null;
    pictureTextView.setOnClickListener(null);
    pictureTextView = null;
    doneView.setOnClickListener(null);
    doneView = null;
    albumView.setOnClickListener(null);
    albumView = null;
  }
}
