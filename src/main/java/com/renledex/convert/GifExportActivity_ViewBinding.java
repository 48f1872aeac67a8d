/*
 * Binds GifExportActivity's views by hand in the Butter Knife pattern. The constructor looks up
 * each required view by id, casts it to the field's type and stores it on the activity. The share,
 * back and done views also get debouncing click listeners that forward to share, close and done.
 * unbind clears the fields and listeners and throws if it is called a second time.
 */
package com.renledex.convert;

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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GifExportActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private GifExportActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners.
     */
    private View shareView;
    private View closeView;
    private View doneView;

    @UiThread
    public GifExportActivity_ViewBinding(GifExportActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given type; the text in quotes names the field in that error.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.gif_progress, "field 'progressBar'", ProgressBar.class);
        target.progressTextV = Utils.findRequiredViewAsType(source, R.id.gif_export_progress_textV, "field 'progressTextV'", TextView.class);
        // Looked up as a plain View first, because the same view is both cast to the field type
        // and given the click listener; the text names both the field and the method.
        View view = Utils.findRequiredView(source, R.id.gif_share, "field 'mShare' and method 'share'");
        target.mShare = Utils.castView(view, R.id.gif_share, "field 'mShare'", Button.class);
        shareView = view;
        // DebouncingOnClickListener drops a further click that comes right after one it has just
        // handled, so a quick double tap calls share only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.share(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.gif_export_back, "field 'closeImageV' and method 'close'");
        target.closeImageV = Utils.castView(view, R.id.gif_export_back, "field 'closeImageV'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.close(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.gif_export_done, "field 'doneBtn' and method 'done'");
        target.doneBtn = Utils.castView(view, R.id.gif_export_done, "field 'doneBtn'", Button.class);
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.done(clickedView);
            }
        });
        target.infoLayout = Utils.findRequiredViewAsType(source, R.id.gif_info_layout, "field 'infoLayout'", ViewGroup.class);
        target.pathTextV = Utils.findRequiredViewAsType(source, R.id.gif_path, "field 'pathTextV'", TextView.class);
        target.titleTextV = Utils.findRequiredViewAsType(source, R.id.gif_title, "field 'titleTextV'", TextView.class);
        target.gifImageV = Utils.findRequiredViewAsType(source, R.id.gif_image_view, "field 'gifImageV'", ImageView.class);
        target.adLayout = Utils.findRequiredViewAsType(source, R.id.ad, "field 'adLayout'", AdLayout.class);
    }

    /**
     * Must be called at most once; a second call finds target null and throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        GifExportActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared before the fields, so any later unbind call takes the throwing
            // branch.
            this.target = null;

            target.progressBar = null;
            target.progressTextV = null;
            target.mShare = null;
            target.closeImageV = null;
            target.doneBtn = null;
            target.infoLayout = null;
            target.pathTextV = null;
            target.titleTextV = null;
            target.gifImageV = null;
            target.adLayout = null;

            // Removing the listeners stops the views from keeping the anonymous listeners, and
            // through them the activity, reachable.
            shareView.setOnClickListener(null);
            shareView = null;
            closeView.setOnClickListener(null);
            closeView = null;
            doneView.setOnClickListener(null);
            doneView = null;
        }
    }
}
