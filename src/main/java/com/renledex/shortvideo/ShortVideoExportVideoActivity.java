/*
 * Shows progress and then the result of exporting a short video as an MP4. onCreate takes the task
 * shared under "shortVideo", and startExport shows the progress layout, previews the target file
 * with Glide and installs a listener on the task. That listener maps download progress onto a 0 to
 * 100 bar. On completion it calls onExportFinished, which asks for a media scan, reloads the
 * preview and reveals the title, folder, share and play controls. On error it shows a toast and
 * finishes. exportFinished holds Back until completion, and onDestroy installs a bare listener.
 */
package com.renledex.shortvideo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renledex.common.AdLayout;
import com.renledex.common.BaseActivity;
import com.renledex.convert.audio.CovertMedia;
import com.renledex.videoeditor.R;

import java.io.File;

import unnamed.CallbackManager;
import unnamed.ClickGuard;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.BaseDownloadTask;
import unnamed.EditorStorage;
import com.bumptech.glide.Glide;
import unnamed.ShortVideoTask;
import unnamed.ToastHelper;

import com.daimajia.numberprogressbar.NumberProgressBar;

public class ShortVideoExportVideoActivity extends BaseActivity {
    @BindView(R.id.video_edit_share_view_layout)
    View shareLayout;
    @BindView(R.id.progress_layout)
    View mProgressLayout;
    @BindView(R.id.preview_view)
    ImageView mImageView;
    @BindView(R.id.progress)
    NumberProgressBar mProgressBar;
    @BindView(R.id.export_close)
    ImageView exportCloseImageV;
    @BindView(R.id.export_title)
    TextView titleTextV;
    @BindView(R.id.export_path)
    TextView pathTextV;
    @BindView(R.id.preview_controller)
    ImageView preStartImageV;
    @BindView(R.id.ad)
    AdLayout adLayout;
    /**
     * False while the export runs; onBackPressed ignores Back until it becomes true.
     */
    private boolean exportFinished;

    /**
     * Saved on completion so showResultViews can put it in the title view.
     */
    private String title;
    private ShortVideoTask exportService;
    private CovertMedia covertMedia;

    @Override
    protected void loadBannerAd() {
        adLayout.loadAd("ca-app-pub-0000000000000000/0000000001");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.short_video_activity_export_video;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exportService = (ShortVideoTask) CallbackManager.getInstance().getCallback("shortVideo");
        covertMedia = exportService.getCovertMedia();
        startExport();
    }

    private void startExport() {
        exportFinished = false;
        mProgressLayout.setVisibility(View.VISIBLE);
        // The preview is loaded from the MP4 path before the export ends; onExportFinished loads
        // the same path again once the file is complete.
        Glide.with(this).load(Uri.fromFile(new File(covertMedia.getMp4Path())))
                .into(mImageView);
        exportService.setListener(new FileDownloadSampleListener() {
            @Override
            protected void completed(BaseDownloadTask item) {
                super.completed(item);
                onExportFinished(covertMedia.getMp4Path(), covertMedia.getTitle());
            }

            @Override
            protected void progress(BaseDownloadTask item, int current, int total) {
                super.progress(item, current, total);
                // The percentage is computed in long arithmetic: current 30,000,000 of total
                // 40,000,000 gives 3,000,000,000 before the division, which overflows an int but
                // yields 75 as a long.
                updateProgress((int) (current * 100L / total));
            }

            @Override
            protected void error(BaseDownloadTask item, Throwable throwable) {
                super.error(item, throwable);
                onExportError();
            }
        });
        // The maximum matches the 0 to 100 range produced by the progress callback.
        mProgressBar.setMax(100);
        mProgressBar.setProgress(0);
    }

    public void onExportError() {
        ToastHelper.error(this, R.string.export_error).show();
        finish();
    }

    public void onExportFinished(String path, String title) {
        this.title = title;
        // Let the media scanner pick up the saved file.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + path)));
        ToastHelper.success(this, R.string.save_success).show();
        Glide.with(this).load(Uri.fromFile(new File(path)))
                .into(mImageView);

        showResultViews();
        // Set only after the result views are shown, so Back stays blocked for the whole export.
        exportFinished = true;
    }

    public void updateProgress(final int progress) {
        mProgressBar.setProgress(progress);
    }

    public void showResultViews() {
        adLayout.setVisibility(View.VISIBLE);
        titleTextV.setText(title);
        // Shows EditorStorage's DCIM root as the location, not the path passed to
        // onExportFinished.
        pathTextV.setText(EditorStorage.getDcimRoot());
        titleTextV.setVisibility(View.VISIBLE);
        pathTextV.setVisibility(View.VISIBLE);
        mProgressLayout.setVisibility(View.GONE);
        preStartImageV.setVisibility(View.VISIBLE);
        shareLayout.setVisibility(View.VISIBLE);
        exportCloseImageV.setVisibility(View.GONE);
    }

    @OnClick(R.id.export_close)
    public void clickExportClose(View view) {
        if (ClickGuard.isDoubleClick(view)) {
            return;
        }
    }

    @OnClick(R.id.preview_controller)
    public void clickEditorPlay(View view) {
        if (ClickGuard.isDoubleClick(view)) {
            return;
        }
    }

    @OnClick(R.id.export_ok)
    public void clickEditorOk(View view) {
        // ClickGuard drops a repeated tap; otherwise OK closes the screen.
        if (ClickGuard.isDoubleClick(view)) {
            return;
        }
        finish();
    }

    @OnClick(R.id.share_more)
    public void clickMore(View view) {
        // A repeated tap is dropped before the menu is shown.
        if (ClickGuard.isDoubleClick(view)) {
            return;
        }
        showMoreMenu();
    }

    @Override
    public void onBackPressed() {
        // While the export is running, Back is consumed with no effect.
        if (exportFinished) {
            super.onBackPressed();
            finish();
        }
    }

    private void showMoreMenu() {
    }

    @Override
    protected void onDestroy() {
        // Swaps out the progress, completion and error listener so the shared task no longer calls
        // into this activity.
        exportService.setListener(new FileDownloadSampleListener());
        super.onDestroy();
    }
}
