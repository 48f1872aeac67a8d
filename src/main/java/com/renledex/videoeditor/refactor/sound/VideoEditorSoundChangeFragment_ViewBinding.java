/*
 * ButterKnife binding that finds the dialog's required RecyclerView in the given root and assigns
 * it to the fragment, failing if it is missing; unbind clears it.
 */
package com.renledex.videoeditor.refactor.sound;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.renledex.videoeditor.R;

import butterknife.internal.Utils;

public class VideoEditorSoundChangeFragment_ViewBinding implements Unbinder {
  private VideoEditorSoundChangeFragment target;

  @UiThread
  public VideoEditorSoundChangeFragment_ViewBinding(VideoEditorSoundChangeFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.sound_change_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoEditorSoundChangeFragment target = this.target;
    // Clearing target first makes a repeated unbind throw rather than null the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
