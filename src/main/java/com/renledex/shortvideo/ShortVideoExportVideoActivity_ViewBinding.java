/*
 * Wires ShortVideoExportVideoActivity's layout to its fields and click handlers. The constructor
 * looks up each view by id, casts it where the field type needs a cast, and assigns it to the
 * target. Four views get a DebouncingOnClickListener that forwards to an activity method, and
 * those views are kept here. Two of them, export_ok and share_more, have no field on the activity
 * and exist here only as click sources. unbind may run only once: it nulls the nine view fields,
 * detaches the four listeners and clears its own references.
 */
package com.renledex.shortvideo;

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

public class ShortVideoExportVideoActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind nulls it, and the null check there makes a second unbind throw.
     */
    private ShortVideoExportVideoActivity target;

    /**
     * These four views are retained only so unbind can clear their listeners.
     */
    private View previewClickView;

    private View exportCloseClickView;

    private View exportOkClickView;

    private View shareMoreClickView;

    @UiThread
    public ShortVideoExportVideoActivity_ViewBinding(final ShortVideoExportVideoActivity target, View source) {
        this.target = target;

        View view;
        // shareLayout and mProgressLayout are plain View fields, so the lookup needs no type cast.
        target.shareLayout = Utils.findRequiredView(source, R.id.video_edit_share_view_layout, "field 'shareLayout'");
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'mImageView'", ImageView.class);
        // The preview control is both a field and the clickEditorPlay source, so it is found once,
        // then cast and kept.
        view = Utils.findRequiredView(source, R.id.preview_controller, "field 'preStartImageV' and method 'clickEditorPlay'");
        target.preStartImageV = Utils.castView(view, R.id.preview_controller, "field 'preStartImageV'", ImageView.class);
        previewClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.clickEditorPlay(p0);
            }
        });
        target.mProgressLayout = Utils.findRequiredView(source, R.id.progress_layout, "field 'mProgressLayout'");
        // The close icon follows the same field-plus-handler pattern, forwarding to
        // clickExportClose.
        view = Utils.findRequiredView(source, R.id.export_close, "field 'exportCloseImageV' and method 'clickExportClose'");
        target.exportCloseImageV = Utils.castView(view, R.id.export_close, "field 'exportCloseImageV'", ImageView.class);
        exportCloseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.clickExportClose(p0);
            }
        });
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", NumberProgressBar.class);
        target.titleTextV = Utils.findRequiredViewAsType(source, R.id.export_title, "field 'titleTextV'", TextView.class);
        target.pathTextV = Utils.findRequiredViewAsType(source, R.id.export_path, "field 'pathTextV'", TextView.class);
        target.adLayout = Utils.findRequiredViewAsType(source, R.id.ad, "field 'adLayout'", AdLayout.class);
        // export_ok has a handler but no field, so the view is found without a cast and stored
        // only for unbind.
        view = Utils.findRequiredView(source, R.id.export_ok, "method 'clickEditorOk'");
        exportOkClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.clickEditorOk(p0);
            }
        });
        // share_more, like export_ok, is bound for clicks only and forwards to clickMore.
        view = Utils.findRequiredView(source, R.id.share_more, "method 'clickMore'");
        shareMoreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.clickMore(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShortVideoExportVideoActivity target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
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

        // Listeners are detached so the views no longer reach the activity after unbinding.
        previewClickView.setOnClickListener(null);
        previewClickView = null;
        exportCloseClickView.setOnClickListener(null);
        exportCloseClickView = null;
        exportOkClickView.setOnClickListener(null);
        exportOkClickView = null;
        shareMoreClickView.setOnClickListener(null);
        shareMoreClickView = null;
    }
}
