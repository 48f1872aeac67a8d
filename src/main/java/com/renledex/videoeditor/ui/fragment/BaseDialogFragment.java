/*
 * Base for dialog fragments that appear as a full-width panel at the bottom of the screen, on a
 * transparent window background. Subclasses supply a layout id and an initViews hook; onCreateView
 * inflates that layout, binds its views with ButterKnife and then runs initViews. onStart sets the
 * window size again. onDestroyView drops the view and its bindings, so the next view creation
 * starts fresh.
 */
package com.renledex.videoeditor.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Holds the host activity from onCreate until onDestroy and is null outside that span.
     */
    protected Context context;
    private View contentView;
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getDialog().getWindow();
        // Bottom gravity with match-parent width and wrap-content height makes the dialog span the
        // screen width and sit at the bottom edge.
        if(window != null){
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // the content view is inflated and bound only once, then reused
        if(contentView == null){
            contentView = inflater.inflate(this.getLayoutId(), null);
            this.unbinder = ButterKnife.bind(this, contentView);
            initViews();
        }

        // A view that still has a parent cannot be returned as a new fragment view, so it is
        // detached first.
        ViewGroup p = (ViewGroup) contentView.getParent();
        if (p != null) {
            p.removeView(contentView);
        }

        return contentView;
    }

    protected abstract int getLayoutId();
    protected abstract void initViews();

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing contentView means the next onCreateView inflates and binds a new view instead
        // of reusing this one.
        contentView = null;

        if (unbinder == null) {
            return;
        }

        try{
            unbinder.unbind();
        }catch (Exception e){}
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.context = null;
    }
}
