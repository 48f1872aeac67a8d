/*
 * Wires ShortVideoExportAudioActivity's layout to its fields and click handlers in ButterKnife's
 * style. The constructor finds each view by id in source, casts it to the field's type and stores
 * it on the target. For the four clickable views, it also keeps the view and attaches a
 * DebouncingOnClickListener that forwards to the matching activity method. unbind reverses this
 * exactly once: it nulls every view field on the target, detaches the four listeners and drops its
 * own references, and a second call throws. The constructor is marked for the UI thread and needs
 * the activity's views to already exist under source.
 */
package com.renledex.shortvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renledex.common.AdLayout;
import com.renledex.videoeditor.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import zzf.com.common.widget.PlayView;
import zzf.com.thirduis.equalizerview.EqualizerView;

public class ShortVideoExportAudioActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private ShortVideoExportAudioActivity target;

    /**
     * Each clickable view is kept separately so unbind can still remove its listener after the
     * target's fields are nulled.
     */
    private View shareClickView;

    private View closeClickView;

    private View doneClickView;

    private View playClickView;

    @UiThread
    public ShortVideoExportAudioActivity_ViewBinding(final ShortVideoExportAudioActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field description if the id is missing from
        // the layout or the view has a different type.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.audio_editor_progress, "field 'progressBar'", ProgressBar.class);
        target.progressTextV = Utils.findRequiredViewAsType(source, R.id.audio_editor_export_progress_textV, "field 'progressTextV'", TextView.class);
        // The description names both the field and the handler because this one view serves both
        // roles.
        view = Utils.findRequiredView(source, R.id.to_audio_share, "field 'shareBtn' and method 'share'");
        target.shareBtn = Utils.castView(view, R.id.to_audio_share, "field 'shareBtn'", Button.class);
        shareClickView = view;
        // The debouncing listener filters rapid repeat clicks before forwarding to share, so a
        // burst of taps does not launch several share sheets.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.share(p0);
            }
        });
        // The back icon uses the same pattern: it is looked up, cast, stored and given a listener
        // that forwards to close.
        view = Utils.findRequiredView(source, R.id.audio_editor_export_back, "field 'closeImageV' and method 'close'");
        target.closeImageV = Utils.castView(view, R.id.audio_editor_export_back, "field 'closeImageV'", ImageView.class);
        closeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.close(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.audio_editor_export_done, "field 'doneBtn' and method 'done'");
        target.doneBtn = Utils.castView(view, R.id.audio_editor_export_done, "field 'doneBtn'", Button.class);
        doneClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.done(p0);
            }
        });
        target.infoLayout = Utils.findRequiredViewAsType(source, R.id.audio_editor_export_audio_info_layout, "field 'infoLayout'", ViewGroup.class);
        target.pathTextV = Utils.findRequiredViewAsType(source, R.id.audio_editor_audio_path, "field 'pathTextV'", TextView.class);
        target.titleTextV = Utils.findRequiredViewAsType(source, R.id.audio_editor_audio_title, "field 'titleTextV'", TextView.class);
        target.adLayout = Utils.findRequiredViewAsType(source, R.id.ad, "field 'adLayout'", AdLayout.class);
        target.equalizerView = Utils.findRequiredViewAsType(source, R.id.equalizer, "field 'equalizerView'", EqualizerView.class);
        // The play view is both a field and the clickPlay target, so it is cast and kept for
        // listener removal like the buttons.
        view = Utils.findRequiredView(source, R.id.play_view, "field 'playView' and method 'clickPlay'");
        target.playView = Utils.castView(view, R.id.play_view, "field 'playView'", PlayView.class);
        playClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.clickPlay(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShortVideoExportAudioActivity target = this.target;
        // A null target means unbind already ran on this binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so a later call fails at the
        // null check.
        this.target = null;

        target.progressBar = null;
        target.progressTextV = null;
        target.shareBtn = null;
        target.closeImageV = null;
        target.doneBtn = null;
        target.infoLayout = null;
        target.pathTextV = null;
        target.titleTextV = null;
        target.adLayout = null;
        target.equalizerView = null;
        target.playView = null;

        // Removing the listeners, and not only the references, stops the detached views from
        // calling into the finished activity.
        shareClickView.setOnClickListener(null);
        shareClickView = null;
        closeClickView.setOnClickListener(null);
        closeClickView = null;
        doneClickView.setOnClickListener(null);
        doneClickView = null;
        playClickView.setOnClickListener(null);
        playClickView = null;
    }
}
