/*
 * Exports a GIF as soon as the screen is created and then shows the result. startExport builds a
 * timestamped file name under the GIF directory, fetches the QuickConvertTask registered under
 * "mediaKey" and runs its export on an io thread. When the single value is emitted,
 * showExportResult runs on the main thread, swaps the progress views for the result views, asks
 * the media scanner to index the file and loads it with Glide. The subscription is disposed in
 * onDestroy.
 */
package com.renledex.convert;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import butterknife.BindView;
import butterknife.OnClick;

import com.renledex.common.AdLayout;
import com.renledex.common.BaseActivity;
import com.renledex.videoeditor.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import unnamed.CallbackManager;
import unnamed.EditorStorage;
import unnamed.QuickConvertTask;
import unnamed.ShareHelper;
import unnamed.ToastHelper;

public class GifExportActivity extends BaseActivity {

    @BindView(R.id.gif_progress)
    ProgressBar progressBar;

    @BindView(R.id.gif_export_progress_textV)
    TextView progressTextV;

    @BindView(R.id.gif_share)
    Button mShare;

    @BindView(R.id.gif_export_back)
    ImageView closeImageV;

    @BindView(R.id.gif_export_done)
    Button doneBtn;

    @BindView(R.id.gif_info_layout)
    ViewGroup infoLayout;

    @BindView(R.id.gif_path)
    TextView pathTextV;

    @BindView(R.id.gif_title)
    TextView titleTextV;

    @BindView(R.id.gif_image_view)
    ImageView gifImageV;

    @BindView(R.id.ad)
    AdLayout adLayout;

    private String fileName;
    /**
     * Full output path, set in startExport and used later by share and showExportResult.
     */
    private String gifPath;

    private Observable<Integer> exportSubscription;

    private Consumer<Integer> exportDoneAction;

    /**
     * Disposed in onDestroy so that the result callback is not delivered once the activity is
     * being destroyed.
     */
    private Disposable exportDisposable;

    /**
     * Starts the export screen and finishes the calling activity, so going back skips the caller.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, GifExportActivity.class));
        activity.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startExport();
    }

    @Override
    protected void onDestroy() {
        if (exportDisposable != null) {
            exportDisposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick(R.id.gif_share)
    public void share(View view) {
        // Shares the file at gifPath with the image/gif MIME type.
        ShareHelper.share(this, gifPath, "image/gif");
    }

    @OnClick(R.id.gif_export_back)
    public void close(View view) {
        finish();
    }

    @OnClick(R.id.gif_export_done)
    public void done(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gif_activity_export;
    }

    @Override
    protected void loadBannerAd() {
        adLayout.loadAd("ca-app-pub-0000000000000000/0000000000");
    }

    private void startExport() {
        // Name is "FY" plus a two-digit year, month and day, an underscore and the 24-hour time,
        // then ".gif"; a time of 14:05:09 gives a name ending in "_140509.gif". Locale.US keeps
        // the digits ASCII.
        fileName = "FY" + new SimpleDateFormat("yyMMdd_HHmmss", Locale.US).format(new Date(System.currentTimeMillis())) + ".gif";
        gifPath = EditorStorage.getCovertGifDir() + File.separator + fileName;
        // Runs the whole export inside the emitter and emits one value only after exportWithName
        // returns; the value 1 itself is never read.
        exportSubscription = Observable.create(emitter -> {
            // Depends on a QuickConvertTask having been registered under "mediaKey" before this
            // screen opens.
            QuickConvertTask task = (QuickConvertTask) CallbackManager.getInstance().getCallback("mediaKey");
            task.exportWithName(this, gifPath);
            emitter.onNext(1);
        });
        exportDoneAction = integer -> {
            showExportResult();
        };

        // subscribeOn moves the export off the main thread, and observeOn brings the result back
        // to the main thread, where the views can be changed.
        exportDisposable = exportSubscription.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(exportDoneAction);
    }

    /**
     * Hides the back icon and the progress views, then shows the ad, done button, info panel and
     * share button together with the saved path and name.
     */
    private void showExportResult() {
        adLayout.setVisibility(View.VISIBLE);
        closeImageV.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        progressTextV.setVisibility(View.GONE);
        doneBtn.setVisibility(View.VISIBLE);
        infoLayout.setVisibility(View.VISIBLE);
        mShare.setVisibility(View.VISIBLE);
        pathTextV.setText(gifPath);
        titleTextV.setText(fileName);
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + gifPath)));
        ToastHelper.makeText(this, R.string.save_success).show();
        Glide.with(this).load(new File(gifPath)).into(gifImageV);
    }
}
