/*
 * Binds QuickAudioCutActivity's three annotated view fields by looking up their ids in the given
 * root view and casting each to its type. findRequiredViewAsType fails if an id is missing or has
 * the wrong type, and its description string names the field in that error. unbind clears the
 * fields and the stored target. A second unbind throws IllegalStateException because the target is
 * already null.
 */
package com.renledex.audio.quick;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.renledex.audio.track.axis.TimeAxisView;
import com.renledex.videoeditor.R;

import butterknife.internal.Utils;

import zzf.com.thirduis.equalizerview.EqualizerView;

public class QuickAudioCutActivity_ViewBinding implements Unbinder {
    private QuickAudioCutActivity target;

    @UiThread
    public QuickAudioCutActivity_ViewBinding(QuickAudioCutActivity target, View source) {
        this.target = target;

        target.timeAxisView = Utils.findRequiredViewAsType(source, R.id.video_editor_trim_axis, "field 'timeAxisView'", TimeAxisView.class);
        target.quickOperationLayout = Utils.findRequiredViewAsType(source, R.id.quick_operation_layout, "field 'quickOperationLayout'", LinearLayout.class);
        target.equalizerView = Utils.findRequiredViewAsType(source, R.id.equalizer, "field 'equalizerView'", EqualizerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuickAudioCutActivity target = this.target;
        // The null target marks bindings already cleared, which makes unbind one-shot.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeAxisView = null;
        target.quickOperationLayout = null;
        target.equalizerView = null;
    }
}
