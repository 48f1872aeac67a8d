/*
 * ButterKnife binder for EditorFragment: the constructor looks up the five annotated views in the
 * inflated layout and assigns them to the fragment's fields, and unbind sets those fields back to
 * null. Both run on the UI thread.
 */
package com.renledex.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.renledex.common.AdLayout;
import com.renledex.videoeditor.R;

import butterknife.internal.Utils;

public class EditorFragment_ViewBinding implements Unbinder {
  private EditorFragment target;

  @UiThread
  public EditorFragment_ViewBinding(EditorFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout without these ids fails at bind time.
    target.quickVideoRecyclerView = Utils.findRequiredViewAsType(source, R.id.quick_video_recycler, "field 'quickVideoRecyclerView'", RecyclerView.class);
    target.proRecyclerView = Utils.findRequiredViewAsType(source, R.id.pro_recycler, "field 'proRecyclerView'", RecyclerView.class);
    target.quickAudioRecyclerView = Utils.findRequiredViewAsType(source, R.id.quick_audio_recycler, "field 'quickAudioRecyclerView'", RecyclerView.class);
    target.quickMediaRecyclerView = Utils.findRequiredViewAsType(source, R.id.media_editor_recycler, "field 'quickMediaRecyclerView'", RecyclerView.class);
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.ad, "field 'adLayout'", AdLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditorFragment target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quickVideoRecyclerView = null;
    target.proRecyclerView = null;
    target.quickAudioRecyclerView = null;
    target.quickMediaRecyclerView = null;
    target.adLayout = null;
  }
}
