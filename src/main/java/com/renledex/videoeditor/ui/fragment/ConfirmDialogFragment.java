/*
 * Confirmation dialog with a title, one or two content lines and up to two buttons, reporting the
 * outcome through a ConfirmCallback. newInstance stores the texts and callback through bindData
 * before any view exists. onCreateView then inflates the layout and runs the bind step again, so
 * the stored values reach the views. The left button fires onCancel and the right fires onConfirm,
 * each followed by onFinish; closing the dialog any other way fires only onFinish. The callback is
 * cleared after use, so it receives onFinish at most once.
 */
package com.renledex.videoeditor.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renledex.videoeditor.R;

public class ConfirmDialogFragment extends BottomSheetFragment implements View.OnClickListener {

    private String title;
    private String content;
    private String contentTwo;
    private String leftText;
    private String rightText;

    private SpannableString spannableContent;
    private ConfirmCallback callback;

    public TextView titleText;
    public TextView contentTextOne;
    public TextView contentTextTwo;
    public TextView leftButton;
    public TextView rightButton;
    public View dividerLine;

    public static ConfirmDialogFragment newInstance(String title, String content, String leftText, String rightText, ConfirmCallback callback){
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        // Passes an empty second line, so the second content view keeps its layout visibility.
        fragment.bindData(title, content, "", leftText, rightText, callback);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm_dialog, container, false);
        titleText = view.findViewById(R.id.title_text);
        contentTextOne = view.findViewById(R.id.content_text_one);
        contentTextTwo = view.findViewById(R.id.content_text_two);
        leftButton = view.findViewById(R.id.tv_btn_left);
        rightButton = view.findViewById(R.id.tv_btn_right);
        dividerLine = view.findViewById(R.id.divider_line);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        // An empty content string takes the spannable path, which shows spannableContent as the
        // first line.
        if(TextUtils.isEmpty(content)){
            bindSpannableData(title, spannableContent, contentTwo, leftText, rightText, callback);
        }else{
            bindData(title, content, contentTwo, leftText, rightText, callback);
        }

        return view;
    }

    /**
     * Together with the overrides below, this gives a match-parent window with no bottom gravity
     * and no slide animation.
     */
    @Override
    protected boolean hasSlideAnimation() {
        return false;
    }

    @Override
    protected boolean isMatchParentHeight() {
        return true;
    }

    @Override
    protected boolean isMatchParentWidth() {
        return true;
    }

    @Override
    protected boolean isBottomGravity() {
        return false;
    }

    @Override
    protected int getThemeStyle() {
        return R.style.Theme_Dialog_NoTitleBar_TransLucentBlack;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Cancel path: onCancel and then onFinish, after which the callback is dropped so the
            // onDismiss triggered by dismissAllowingStateLoss does not call onFinish again.
            case R.id.tv_btn_left:
                if(callback != null){
                    callback.onCancel();
                    callback.onFinish();
                    callback = null;
                }
                // The state-loss variant avoids an exception if the click arrives after the
                // activity has saved its state.
                dismissAllowingStateLoss();
                break;

            case R.id.tv_btn_right:
                if(callback != null){
                    callback.onConfirm();
                    callback.onFinish();
                    callback = null;
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A callback is still set here only when the dialog closed without a button, such as by
        // back or by touching outside, so only onFinish is reported.
        if(callback != null){
            callback.onFinish();
            callback = null;
        }
    }

    /**
     * Stores every value first and then updates only the views that exist. Before onCreateView the
     * view fields are null, so only the storing takes effect.
     */
    private void bindData(String title, String content, String contentTwo, String leftText, String rightText, ConfirmCallback callback){
        this.title = title;
        this.content = content;
        this.contentTwo = contentTwo;
        this.leftText = leftText;
        this.rightText = rightText;
        this.callback = callback;

        // The title is shown and bolded only when non-empty; otherwise it keeps its layout
        // visibility.
        if(titleText != null && !TextUtils.isEmpty(this.title)){
            titleText.setText(this.title);
            titleText.setVisibility(View.VISIBLE);
            titleText.getPaint().setFakeBoldText(true);
        }

        if(contentTextOne != null){
            contentTextOne.setText(this.content);
        }

        if(contentTextTwo != null && !TextUtils.isEmpty(this.contentTwo)){
            contentTextTwo.setText(this.contentTwo);
            contentTextTwo.setVisibility(View.VISIBLE);
        }

        // The divider follows the left button: both are shown when there is left text, and both
        // are gone without it. Example: an empty leftText with rightText set leaves a single right
        // button.
        if(leftButton != null && rightButton != null){
            if(!TextUtils.isEmpty(leftText)){
                leftButton.setText(this.leftText);
                leftButton.setVisibility(View.VISIBLE);
                dividerLine.setVisibility(View.VISIBLE);
            }else {
                leftButton.setVisibility(View.GONE);
                dividerLine.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(rightText)){
                rightButton.setText(this.rightText);
                rightButton.setVisibility(View.VISIBLE);
            }else{
                rightButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same steps as bindData, except the first content line gets the SpannableString so styled
     * text can be shown.
     */
    private void bindSpannableData(String title, SpannableString content, String contentTwo, String leftText, String rightText, ConfirmCallback callback){
        this.title = title;
        this.spannableContent = content;
        this.contentTwo = contentTwo;
        this.leftText = leftText;
        this.rightText = rightText;
        this.callback = callback;

        if(titleText != null && !TextUtils.isEmpty(this.title)){
            titleText.setText(this.title);
            titleText.setVisibility(View.VISIBLE);
            titleText.getPaint().setFakeBoldText(true);
        }

        if(contentTextOne != null){
            contentTextOne.setText(this.spannableContent);
        }

        if(contentTextTwo != null && !TextUtils.isEmpty(this.contentTwo)){
            contentTextTwo.setText(this.contentTwo);
            contentTextTwo.setVisibility(View.VISIBLE);
        }

        if(leftButton != null && rightButton != null){
            if(!TextUtils.isEmpty(leftText)){
                leftButton.setText(this.leftText);
                leftButton.setVisibility(View.VISIBLE);
                dividerLine.setVisibility(View.VISIBLE);
            }else{
                leftButton.setVisibility(View.GONE);
                dividerLine.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(rightText)){
                rightButton.setText(this.rightText);
                rightButton.setVisibility(View.VISIBLE);
            }else {
                rightButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * onConfirm or onCancel reports which button was pressed, and onFinish follows whenever the
     * dialog closes while the callback is still set.
     */
    public interface ConfirmCallback{
        void onConfirm();
        void onCancel();
        void onFinish();
    }
}
