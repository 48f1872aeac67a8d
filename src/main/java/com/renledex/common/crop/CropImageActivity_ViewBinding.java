/*
 * Butter Knife binding that fills CropImageActivity's annotated view fields from the given root
 * view and sends back and check taps to clickBack and clickCheck through debouncing listeners. The
 * constructor throws if any required view is missing or has the wrong type. References to the two
 * clickable views are kept so that unbind can remove their listeners and clear every bound field.
 */
package com.renledex.common.crop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renledex.videoeditor.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class CropImageActivity_ViewBinding implements Unbinder {
    private CropImageActivity target;
    private View backButtonView;
    private View checkButtonView;

    @UiThread
    public CropImageActivity_ViewBinding(CropImageActivity target, View source) {
        this.target = target;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
        View back = Utils.findRequiredView(source, R.id.quick_back, "field 'backImage' and method 'clickBack'");
        target.backImage = Utils.castView(back, R.id.quick_back, "field 'backImage'", ImageView.class);
        backButtonView = back;
        // DebouncingOnClickListener drops repeat taps that arrive before the previous tap has been
        // handled.
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBack(v);
            }
        });
        target.titleTextV = Utils.findRequiredViewAsType(source, R.id.quick_title, "field 'titleTextV'", TextView.class);
        View check = Utils.findRequiredView(source, R.id.quick_out, "field 'checkImage' and method 'clickCheck'");
        target.checkImage = Utils.castView(check, R.id.quick_out, "field 'checkImage'", ImageView.class);
        checkButtonView = check;
        check.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCheck(v);
            }
        });
        target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CropImageActivity target = this.target;
        // Calling unbind a second time throws, because target has already been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imageView = null;
        target.backImage = null;
        target.titleTextV = null;
        target.checkImage = null;
        target.progressLayout = null;

        // Removing the listeners releases the anonymous listeners that still hold the activity, so
        // the activity is no longer kept alive through these views.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        checkButtonView.setOnClickListener(null);
        checkButtonView = null;
    }
}
