/*
 * Binds ShortVideoUrlInputActivity's six view fields from its layout and forwards debounced taps
 * on the paste view to clickPaste. unbind may run only once; it clears those fields and the paste
 * listener, and a second call throws.
 */
package com.renledex.shortvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renledex.videoeditor.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ShortVideoUrlInputActivity_ViewBinding implements Unbinder {
    private ShortVideoUrlInputActivity target;

    /**
     * The only clickable view; it is kept so unbind can remove its listener.
     */
    private View pasteClickView;

    @UiThread
    public ShortVideoUrlInputActivity_ViewBinding(final ShortVideoUrlInputActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted field name if the id is missing or the view is of
        // another type.
        target.inputWebView = Utils.findRequiredViewAsType(source, R.id.input_webView, "field 'inputWebView'", WebView.class);
        // The paste view serves as both the mPasteTv field and the clickPaste source, so it is
        // found once and then cast.
        view = Utils.findRequiredView(source, R.id.paste, "field 'mPasteTv' and method 'clickPaste'");
        target.mPasteTv = Utils.castView(view, R.id.paste, "field 'mPasteTv'", TextView.class);
        pasteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.clickPaste(p0);
            }
        });
        target.mHelpTv = Utils.findRequiredViewAsType(source, R.id.help, "field 'mHelpTv'", TextView.class);
        target.mWebViewLayout = Utils.findRequiredViewAsType(source, R.id.webviewLayout, "field 'mWebViewLayout'", ViewGroup.class);
        target.mUrlProgress = Utils.findRequiredViewAsType(source, R.id.urlProgress, "field 'mUrlProgress'", ProgressBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.short_video_operation, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShortVideoUrlInputActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.inputWebView = null;
        target.mPasteTv = null;
        target.mHelpTv = null;
        target.mWebViewLayout = null;
        target.mUrlProgress = null;
        target.recyclerView = null;

        // Detaching the listener stops later taps from reaching the unbound activity.
        pasteClickView.setOnClickListener(null);
        pasteClickView = null;
    }
}
