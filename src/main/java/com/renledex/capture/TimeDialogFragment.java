/*
 * Modal countdown dialog. Once shown, it hides both buttons, refuses cancel by back press and
 * counts down on screen once per second. When the count runs out, it notifies the registered
 * listener and sends the user to the home screen. The countdown subscription is created in onStart
 * and disposed in onStop, so each time the dialog becomes visible again the count restarts from
 * the top.
 */
package com.renledex.capture;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.renledex.videoeditor.R;

import java.util.concurrent.TimeUnit;

import unnamed.BaseDialog2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class TimeDialogFragment extends BaseDialog2 {

    @BindView(R.id.countdown)
    TextView countDownTv;

    private Disposable countDownSubscription;
    /**
     * startCountDown resets this to 4, and because the first tick fires immediately, the first
     * number shown is 3.
     */
    private int countDown = 4;
    private OnCountDownFinishedListener listener;

    @Override
    protected void onCancel() {
        dismiss();
    }

    @Override
    protected void onConfirm() {
        dismiss();
    }

    @Override
    protected float getDialogHeight() {
        return getResources().getDimension(R.dimen.text_dialog_fragment_height);
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        startCountDown();
    }

    @Override
    public void onStop() {
        // Disposing here stops ticks from reaching a stopped dialog's views. The field is still
        // null if onStart never ran.
        if (countDownSubscription != null) {
            countDownSubscription.dispose();
        }
        super.onStop();
    }

    @Override
    protected void initView(View view) {
        cancelButton.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
    }

    private void navigateHome() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // Launching the home category intent moves the app to the background rather than finishing
        // it.
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);

    }

    private void startCountDown() {
        countDown = 4;
        countDownSubscription = Observable
                .interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Long>) l -> {
                    countDown--;
                    countDownTv.setText(String.valueOf(countDown));
                    // Ticks at 0, 1, 2, 3 and 4 seconds take the count to 3, 2, 1, 0 and -1. This
                    // branch therefore runs on the fifth tick, and only once, because the
                    // subscription is disposed first.
                    if (countDown == -1) {
                        countDownSubscription.dispose();
                        if (listener != null) {
                            listener.onCountDownFinished();
                        }
                        navigateHome();
                    }
                });
    }

    public void setListener(OnCountDownFinishedListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getTitleResId() {
        return R.string.capture_countdown;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.record_time_dialog_fragment;
    }

    @Override
    protected String getDialogTag() {
        return "adTips";
    }

    public interface OnCountDownFinishedListener {

        void onCountDownFinished();
    }
}
