/*
 * Shows the result of turning the shared short-video task into an MP3. onCreate fetches the task
 * registered under "shortVideo" and hooks its listener. When the download completes, startExport
 * runs convert() on an io thread and hands control back to the main thread. onExportSuccess then
 * swaps the progress views for the result views, fills in the file's folder and name, and builds a
 * MediaPlayer that clickPlay toggles together with the equalizer animation. onPause disposes the
 * conversion, releases the player and finishes the screen, and onDestroy swaps in a bare listener.
 */
package com.renledex.shortvideo;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renledex.common.AdLayout;
import com.renledex.common.BaseActivity;
import com.renledex.convert.audio.CovertMedia;
import com.renledex.videoeditor.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.CallbackManager;
import io.reactivex.disposables.Disposable;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.BaseDownloadTask;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import unnamed.ShareHelper;
import unnamed.ShortVideoTask;
import unnamed.ToastHelper;

import zzf.com.common.widget.PlayView;
import zzf.com.thirduis.equalizerview.EqualizerView;

public class ShortVideoExportAudioActivity extends BaseActivity {

    @BindView(R.id.audio_editor_progress)
    ProgressBar progressBar;
    @BindView(R.id.audio_editor_export_progress_textV)
    TextView progressTextV;
    @BindView(R.id.to_audio_share)
    Button shareBtn;
    @BindView(R.id.audio_editor_export_back)
    ImageView closeImageV;
    @BindView(R.id.audio_editor_export_done)
    Button doneBtn;
    @BindView(R.id.audio_editor_export_audio_info_layout)
    ViewGroup infoLayout;
    @BindView(R.id.audio_editor_audio_path)
    TextView pathTextV;
    @BindView(R.id.audio_editor_audio_title)
    TextView titleTextV;
    @BindView(R.id.ad)
    AdLayout adLayout;
    @BindView(R.id.equalizer)
    EqualizerView equalizerView;
    @BindView(R.id.play_view)
    PlayView playView;

    /**
     * Conversion result taken from the task; it supplies the MP3 path, its parent folder and its
     * file name.
     */
    private CovertMedia covertMedia;
    /**
     * Handle on the background conversion; onPause disposes it so onExportSuccess does not run
     * after the screen is paused.
     */
    private Disposable exportSubscription;
    private ShortVideoTask exportService;
    /**
     * Exists only after a successful export and a successful prepare(); it is null before that,
     * after a failed prepare and after onPause, which is why clickPlay checks it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Mirrors whether the player is running; clickPlay toggles it and the completion callback
     * clears it.
     */
    private boolean playing;

    @Override
    protected int getLayoutId() {
        return R.layout.audio_editor_activity_export;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The task is shared through CallbackManager under the "shortVideo" key, and the cast
        // assumes a ShortVideoTask was registered there.
        exportService = (ShortVideoTask) CallbackManager.getInstance().getCallback("shortVideo");
        covertMedia = exportService.getCovertMedia();
        // The export does not start in onCreate; it waits until the task's download reports
        // completed.
        exportService.setListener(new FileDownloadSampleListener() {
            @Override
            protected void completed(BaseDownloadTask item) {
                super.completed(item);
                startExport();
            }
        });
    }

    @OnClick(R.id.play_view)
    public void clickPlay(View view) {
        // Taps before the export finishes, or after prepare failed, do nothing.
        if (mediaPlayer == null) {
            return;
        }
        if (playing) {
            mediaPlayer.pause();
            playView.showPlayIcon();
            playing = false;
            equalizerView.stopBars();
        } else {
            playView.showPauseIcon();
            mediaPlayer.start();
            playing = true;
            equalizerView.animateBars();
        }
    }

    private void initPlayer() {
        mediaPlayer = new MediaPlayer();
        // At the end of playback the icon, bars and flag return to the paused state, so the next
        // tap starts playing again.
        mediaPlayer.setOnCompletionListener(mediaPlayer -> {
            playView.showPlayIcon();
            equalizerView.stopBars();
            playing = false;
        });
        // prepare() is synchronous. A bad path or format is logged and the player let go.
        try {
            String audio = covertMedia.getMp3Path();
            mediaPlayer.setDataSource(audio);
            mediaPlayer.prepare();
        } catch (Exception e) {
            Log.e("mCovertMedia", e.toString());
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @OnClick(R.id.to_audio_share)
    public void share(View view) {
        ShareHelper.share(this, covertMedia.getMp3Path(), "audio/*");
    }

    @OnClick(R.id.audio_editor_export_back)
    public void close(View view) {
        finish();
    }

    @OnClick(R.id.audio_editor_export_done)
    public void done(View view) {
        finish();
    }

    @Override
    protected void loadBannerAd() {
        adLayout.loadAd("ca-app-pub-0000000000000000/0000000000");
    }

    private void startExport() {
        // Convert on a background thread, then show the result on the main thread.
        exportSubscription = Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            // convert() blocks the io thread until it returns; the emitted 1 is ignored, and only
            // its arrival matters.
            exportService.convert();
            emitter.onNext(1);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    onExportSuccess();
                });
    }

    private void onExportSuccess() {
        // Hides the progress views and close icon, and shows the ad, player controls, share and
        // done buttons, and file details.
        adLayout.setVisibility(View.VISIBLE);
        playView.setVisibility(View.VISIBLE);
        equalizerView.setVisibility(View.VISIBLE);
        closeImageV.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        progressTextV.setVisibility(View.GONE);

        shareBtn.setVisibility(View.VISIBLE);
        doneBtn.setVisibility(View.VISIBLE);
        infoLayout.setVisibility(View.VISIBLE);
        pathTextV.setVisibility(View.VISIBLE);
        titleTextV.setVisibility(View.VISIBLE);

        pathTextV.setText(covertMedia.getParentPath());
        titleTextV.setText(covertMedia.getMp3Name());
        ToastHelper.success(this, R.string.save_success).show();
        // The player is prepared only now, because the MP3 exists only after convert() has
        // returned.
        initPlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (exportSubscription != null) {
            exportSubscription.dispose();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Any pause, including moving to the background, ends this screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Replaces the listener set in onCreate with a bare one, so later completions of the
        // shared task no longer call startExport here.
        exportService.setListener(new FileDownloadSampleListener());
        super.onDestroy();
    }
}
