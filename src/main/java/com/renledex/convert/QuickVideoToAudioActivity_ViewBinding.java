/*
 * Binds and unbinds the timeAxisView field of QuickVideoToAudioActivity: the constructor finds the
 * axis view under the given root and assigns it, failing if it is missing or has the wrong type,
 * and unbind clears both the field and the stored target.
 */
package com.renledex.convert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.renledex.audio.track.axis.TimeAxisView;
import com.renledex.videoeditor.R;

import butterknife.internal.Utils;

public class QuickVideoToAudioActivity_ViewBinding implements Unbinder {
private QuickVideoToAudioActivity target;

@UiThread
public QuickVideoToAudioActivity_ViewBinding(QuickVideoToAudioActivity target, View source) {
this.target = target;

target.timeAxisView = Utils.findRequiredViewAsType(source, R.id.video_editor_trim_axis, "field 'timeAxisView'", TimeAxisView.class);
}

@Override
@CallSuper
public void unbind() {
QuickVideoToAudioActivity target = this.target;
// A second unbind throws, because the first one cleared the target.
if (target == null) throw new IllegalStateException("Bindings already cleared.");
this.target = null;

target.timeAxisView = null;
}
}
