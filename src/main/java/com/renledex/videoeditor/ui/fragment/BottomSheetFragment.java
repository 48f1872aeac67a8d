/*
 * Dialog fragment that sets up its window from overridable switches: theme, slide animation,
 * bottom gravity, and whether width and height match the parent. The style is applied while the
 * dialog is created; size, gravity and animation are applied in onActivityCreated. An optional
 * dismiss listener is called after the dialog is dismissed.
 */
package com.renledex.videoeditor.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.renledex.videoeditor.R;

public class BottomSheetFragment extends BaseDialogFragment {

    protected DialogInterface.OnDismissListener dismissListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(true);
        // The style must be set before super.onCreateDialog builds the dialog for the theme to
        // take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, getThemeStyle());
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        super.onActivityCreated(savedInstanceState);
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            if (this.hasSlideAnimation())
                window.setWindowAnimations(R.style.dialog_slide);

            // Width becomes wrap-content only when neither width nor height should match the
            // parent. For example, width false and height true still gives match-parent width.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            if (!isMatchParentWidth() && !isMatchParentHeight())
                width = ViewGroup.LayoutParams.WRAP_CONTENT;

            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (isMatchParentHeight())
                height = ViewGroup.LayoutParams.MATCH_PARENT;

            window.setLayout(width, height);

            if (this.isBottomGravity())
                window.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);

        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initViews() {

    }

    /**
     * With these defaults the window is match-parent wide and wrap-content high, centred at the
     * bottom, and uses the slide animation.
     */
    protected boolean isMatchParentHeight() {
        return false;
    }

    protected boolean isMatchParentWidth() {
        return true;
    }

    protected boolean isBottomGravity() {
        return true;
    }

    protected int getThemeStyle(){
        return R.style.Theme_Dialog_NoTitleBar_TransLucentWhite;
    }

    protected boolean hasSlideAnimation(){
        return true;
    }
}
