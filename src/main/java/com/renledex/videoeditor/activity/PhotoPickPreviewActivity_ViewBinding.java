/*
 * Fills PhotoPickPreviewActivity's four view fields from a source view by id and type, and unbind
 * nulls them again. No click handlers are wired here, because the activity sets its own listeners
 * in initData.
 */
package com.renledex.videoeditor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.peldevo.video.editsdk.PreviewTextureView;
import com.renledex.videoeditor.R;

import butterknife.internal.Utils;

public class PhotoPickPreviewActivity_ViewBinding implements Unbinder {
  private PhotoPickPreviewActivity target;

  @UiThread
  public PhotoPickPreviewActivity_ViewBinding(PhotoPickPreviewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class.
    target.mPreviewView = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mPreviewView'", PreviewTextureView.class);
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", Button.class);
    target.mPlayTime = Utils.findRequiredViewAsType(source, R.id.play_time, "field 'mPlayTime'", TextView.class);
    target.mPickNumTV = Utils.findRequiredViewAsType(source, R.id.pick_num, "field 'mPickNumTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoPickPreviewActivity target = this.target;
    // Unbind works only once; the target is cleared right after this check, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreviewView = null;
    target.mBtnBack = null;
    target.mPlayTime = null;
    target.mPickNumTV = null;
  }
}
