/*
 * The screen-recording settings page. On creation it builds a ScreenRecorder, registers it on the
 * shared "captureScreen" ScreenRecordTask, listens to its events, and writes defaults into the
 * task's ScreenCaptureConfig; three pickers then overwrite resolution, rotation and audio source
 * in that config. Start sends action 3 to the recorder when the task mode is 1 or 2; otherwise it
 * asks the system for screen capture permission, and the activity passes the result to
 * handleProjectionResult. That method shows a time dialog whose confirm stores the result in the
 * config and starts RecordService. When recording stops, saving runs on an IO thread behind a
 * progress overlay.
 */
package com.renledex.capture;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renledex.common.TextRecyclerAdapter;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.ui.fragment.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.CallbackManager;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import unnamed.ScreenCaptureConfig;
import unnamed.ScreenRecordTask;
import unnamed.ScreenRecorder;
import io.reactivex.schedulers.Schedulers;
import unnamed.TimeFormatter;
import unnamed.VideoSizeUtils;

public class SettingsFragment extends BaseFragment implements ScreenRecorder.RecordListener {

    @BindView(R.id.quick_back)
    ImageView back;
    @BindView(R.id.quick_out)
    ImageView outImage;
    @BindView(R.id.quick_title)
    TextView title;
    @BindView(R.id.width_recycler)
    RecyclerView widthRecycler;
    @BindView(R.id.orientation_recycler)
    RecyclerView orientationRecycler;
    @BindView(R.id.audio_recycler)
    RecyclerView audioRecycler;
    @BindView(R.id.capture_start)
    TextView recordStartTextV;
    @BindView(R.id.progress_layout)
    FrameLayout progressLayout;
    @BindView(R.id.capture_time)
    TextView captureTimeTextV;

    private DisplayMetrics metrics;
    private MediaProjectionManager projectionManager;

    private ScreenRecordTask capturer;
    private ScreenCaptureConfig params;
    private ScreenRecorder recordController;

    private TimeDialogFragment timeDialog;
    private Disposable progressSubscription;

    @Override
    @Nullable
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The recorder must be registered on the task here, before RecordService.onCreate fetches
        // it from the same task.
        this.recordController = new ScreenRecorder(activity);
        this.capturer = (ScreenRecordTask) CallbackManager.getInstance()
                .getCallback("captureScreen");
        this.capturer.setConfig(recordController);
        this.recordController.setListener(this);
        // initParams reads capturer, so it has to follow the capturer assignment above.
        this.initParams();

        this.projectionManager = (MediaProjectionManager) activity.getSystemService(
                Context.MEDIA_PROJECTION_SERVICE);

        this.metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.screen_record_fragment_settings;
    }

    private void setupPickers() {
        this.setupWidthPicker();
        this.setupOrientationPicker();
        this.setupAudioPicker();
    }

    @Override
    protected void initView() {
        outImage.setVisibility(View.GONE);
        title.setText(R.string.screen_capture_title);
        setupPickers();
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressSubscription != null) {
            progressSubscription.dispose();
        }
    }

    public void initParams() {
        // Fields are written on the object getMonitor returns, and the picker callbacks later
        // overwrite the same fields.
        params = capturer.getMonitor();
        // densityDpi is the screen density in dots per inch.
        params.densityDpi = getResources().getDisplayMetrics().densityDpi;
        // Defaults: resolution option 1, rotation 1, audio source 1.
        params.width = VideoSizeUtils.getResolutionWidth(1);
        params.height = VideoSizeUtils.getResolutionHeight(1);
        params.rotation = 1;
        params.audioSource = 1;
    }

    private void setupWidthPicker() {
        TextRecyclerAdapter adapter = new TextRecyclerAdapter(activity);
        adapter.setItems(TextRecyclerAdapter.defaultOptions());
        // The highlighted value is only visual; params change only when an item is tapped.
        adapter.setSelectedValue(4);
        adapter.setOnItemClickListener(option -> {
            adapter.setSelectedValue(option.value);
            // 选择视频分辨率
            params.width = VideoSizeUtils.getResolutionWidth(option.value);
            params.height = VideoSizeUtils.getResolutionHeight(option.value);
        });
        widthRecycler.setAdapter(adapter);
    }

    private void setupOrientationPicker() {
        TextRecyclerAdapter adapter = new TextRecyclerAdapter(activity);
        adapter.setItems(TextRecyclerAdapter.screenCaptureOrientationOptions(activity));
        // 选择视频屏幕方向
        adapter.setSelectedValue(2);
        adapter.setOnItemClickListener(option -> {
            adapter.setSelectedValue(option.value);
            // The orientation option value is stored directly as the rotation code.
            params.rotation = option.value;
        });
        orientationRecycler.setAdapter(adapter);
    }

    private void setupAudioPicker() {
        TextRecyclerAdapter adapter = new TextRecyclerAdapter(activity);
        adapter.setItems(TextRecyclerAdapter.screenCaptureAudioOptions(activity));
        adapter.setSelectedValue(1);
        adapter.setOnItemClickListener(option -> {
            adapter.setSelectedValue(option.value);
            // The audio option value is stored directly as the audio source code.
            params.audioSource = option.value;
        });

        audioRecycler.setAdapter(adapter);
    }

    @OnClick(R.id.capture_start)
    public void onRecordClick() {
        int fileOption = capturer.getMode();
        // Example: mode 1 or 2 sends action 3 with no permission prompt; any other mode, such as
        // 0, asks for permission with request code 1.
        if (fileOption == 1
                || fileOption == 2) {
            recordController.handleAction(3);
            recordController.updateNotification(3);
        } else {
            // The request goes through the activity, so the result arrives in the activity's
            // onActivityResult, which forwards codes 1 and 2 here.
            activity.startActivityForResult(projectionManager.createScreenCaptureIntent(), 1);
        }
    }

    @OnClick(R.id.quick_back)
    public void onBackClick() {
        activity.finish();
    }

    private void startRecording(Intent data, int resultCode) {
        // The permission result travels in the config, not in the service intent.
        params.resultData = data;
        params.resultCode = resultCode;
        RecordService.start(activity, params);
    }

    void handleProjectionResult(int resultCode, @Nullable Intent data) {
        // The dialog is created once and reused; its listener is replaced on each call so it uses
        // the latest data and resultCode.
        if (timeDialog == null) {
            timeDialog = new TimeDialogFragment();
        }
        timeDialog.setListener(() -> {
            startRecording(data, resultCode);
            // The button label switches to "stop" as soon as the service is started, before the
            // recorder reports anything.
            recordStartTextV.setText(R.string.capture_action_stop);
            timeDialog.dismiss();
        });
        timeDialog.show(activity);
    }

    @Override
    public void onRecordStart() {
        recordStartTextV.setText(R.string.capture_action_stop);
    }

    @Override
    public void onRecordPause() {
        recordStartTextV.setText(R.string.capture_action_stop);
    }

    @Override
    public void onRecordStop() {
        recordStartTextV.setText(R.string.screen_capture_start);
        // Saving starts immediately after the label resets, with the overlay blocking the page
        // until it finishes.
        showProgress();
    }

    @Override
    public void onRecordTick(long time) {
        // The tick time is passed to the formatter as a double.
        captureTimeTextV.setText(TimeFormatter.format((double) time));
    }

    private void showProgress() {
        // bringToFront places the overlay above its sibling views so it covers the pickers while
        // saving runs.
        progressLayout.bringToFront();
        progressLayout.setVisibility(View.VISIBLE);

        Observable object = Observable.create((ObservableOnSubscribe<Object>) e -> {
            // saveRecording runs on the IO thread; the onNext afterwards is the completion signal
            // that hides the overlay on the main thread.
            capturer.saveRecording();
            e.onNext(1);
        });

        Consumer consumer = (Consumer<Integer>) integer -> progressLayout.setVisibility(View.GONE);

        // Replaces any earlier subscription; onDestroy disposes only the latest one.
        progressSubscription = object
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }
}
