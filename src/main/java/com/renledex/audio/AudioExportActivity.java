/*
 * Exports the current editor project, then offers playback, sharing and closing of the result.
 * start passes an operation type and finishes the caller. onCreate uses that type to pick which
 * CallbackManager entry ("proAudioKey", "quickAudioKey" or "mediaKey") supplies the
 * VideoProjectEditor, builds a timestamp-named CovertMedia in the audio output directory, and
 * starts the export at once. When the export finishes, observeExportResult runs notifyMediaScanner
 * on an io thread, then showResult swaps progress views for result views and prepares a
 * MediaPlayer on the MP3 path. onPause releases the task, subscription and player and finishes the
 * activity.
 */
package com.renledex.audio;

import android.app.Activity;
import android.content.Intent;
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

import com.peldevo.video.editsdk.ExportEventListener;
import com.peldevo.video.editsdk.ExportTask;
import com.peldevo.video.editsdk.model.nano.EditorSdk2;
import com.renledex.common.AdLayout;
import com.renledex.common.BaseActivity;
import com.renledex.common.manager.QuickAudioManager;
import com.renledex.convert.audio.CovertMedia;
import com.renledex.videoeditor.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.AudioEditTask;
import unnamed.CallbackManager;
import unnamed.EditorStorage;
import unnamed.MediaExporter;
import unnamed.QuickConvertTask;
import unnamed.ShareHelper;
import unnamed.ToastHelper;
import unnamed.VideoProjectEditor;

import zzf.com.common.widget.PlayView;
import zzf.com.thirduis.equalizerview.EqualizerView;

public class AudioExportActivity extends BaseActivity {
    private CallbackManager serviceLocator;
    @BindView(R.id.audio_editor_progress)
    ProgressBar progressBar;
    @BindView(R.id.audio_editor_export_progress_textV)
    TextView progressTextV;
    @BindView(R.id.play_view)
    PlayView playView;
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

    private MediaPlayer mediaPlayer;
    private EditorSdk2.VideoEditorProject project;
    /**
     * Kept so onPause can dispose of the pending scanner work if the screen is left early.
     */
    private Disposable subscription;
    private CovertMedia mediaConverter;
    /**
     * Tracks whether mediaPlayer is playing; clickPlay toggles it and the completion listener
     * clears it.
     */
    private boolean playing;
    private ExportTask exportTask;
    private MediaExporter exportManager;
    /**
     * Read again in showResult, where type 2 triggers saveRing.
     */
    private int operationType;

    public static void start(Activity from, int audioEditType) {
        Intent intent = new Intent(from, AudioExportActivity.class);
        intent.putExtra("operationType", audioEditType);
        from.startActivity(intent);

        // The launching activity finishes right after starting this one, so it does not remain
        // behind it.
        from.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.audio_editor_activity_export;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exportManager = new MediaExporter(this);
        // Defaults to 1, the "proAudioKey" path, when the intent has no extra.
        operationType = getIntent().getIntExtra("operationType", 1);

        serviceLocator = CallbackManager.getInstance();
        VideoProjectEditor videoEditor;

        switch (operationType) {
            case 1:
                AudioEditTask audioEditTask = (AudioEditTask) serviceLocator.getCallback("proAudioKey");
                videoEditor = audioEditTask.getEditor();
                break;
            case 2:
                QuickAudioManager recordDialogFragment = (QuickAudioManager) serviceLocator.getCallback("quickAudioKey");
                videoEditor = recordDialogFragment.getVideoEditor();
                break;
            case 3:
                QuickConvertTask convertHelper = (QuickConvertTask) serviceLocator.getCallback("mediaKey");
                videoEditor = convertHelper.getEditor();
                break;
            default:
                videoEditor = null;
                break;
        }
        project = videoEditor.getEditorProject();

        // Name is "FY" plus two-digit year, month, day, an underscore, then hour, minute and
        // second in 24-hour time; Locale.US keeps the digits ASCII. Two exports in the same second
        // get the same name.
        String timeName = "FY" + new SimpleDateFormat("yyMMdd_HHmmss", Locale.US).format(new Date(System.currentTimeMillis()));
        String parentPath = EditorStorage.getAudioEditorOutputDir();

        mediaConverter = new CovertMedia(parentPath, timeName, 0.0);

        // Export starts as soon as the screen is created; no user action is needed.
        startExport();
    }

    @OnClick(R.id.play_view)
    public void clickPlay(View view) {
        // Taps are ignored until preparePlayer succeeds, and also after it failed or onPause
        // released the player.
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

    private void preparePlayer() {
        mediaPlayer = new MediaPlayer();
        // When the track ends, the icon, the equalizer bars and the flag are reset to the stopped
        // state.
        mediaPlayer.setOnCompletionListener(mp -> {
            playView.showPlayIcon();
            equalizerView.stopBars();
            playing = false;
        });
        try {
            // prepare is synchronous, so the file must already exist when showResult calls this.
            String path = mediaConverter.getMp3Path();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
        } catch (Exception e) {
            Log.e("mCovertMedia", e.toString());
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @OnClick(R.id.to_audio_share)
    public void share(View view) {
        ShareHelper.share(this, mediaConverter.getMp3Path(), "audio/*");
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
        adLayout.loadAd("YOUR_EXPORT_AD_UNIT_ID");
    }

    private void startExport() {
        // The export writes to the converter's MP4 path, while the result screen, player and share
        // use its MP3 path.
        exportTask = exportManager.createExportTask(project, mediaConverter.getMp4Path());

        exportTask.setExportEventListener(new ExportEventListener() {
            @Override
            public void onFinished(ExportTask task, EditorSdk2.RenderRange[] failed) {
                // Each terminal callback detaches the listener first, so no further events reach
                // this activity.
                task.setExportEventListener(null);

                observeExportResult();
            }

            @Override
            public void onError(ExportTask exportTask) {
                // Error and cancel only detach the listener, so the progress views stay on screen.
                exportTask.setExportEventListener(null);
            }

            @Override
            public void onCancelled(ExportTask exportTask) {
                exportTask.setExportEventListener(null);
            }

            @Override
            public void onProgress(ExportTask exportTask, double v) {

            }
        });

        // run starts the export, and its outcome arrives only through the listener set above.
        exportTask.run();
    }

    // Converts the exported video off the main thread, then shows the result on it
    private void observeExportResult() {
        // notifyMediaScanner runs on the io scheduler, and its single emission triggers showResult on
        // the main thread.
        Observable<Integer> observable = Observable.create(emitter -> {
            exportManager.notifyMediaScanner(mediaConverter);

            // One value is emitted and onComplete is never called; the value itself is only a
            // trigger.
            emitter.onNext(1);
        });
        // The emitted integer is ignored, and showResult runs once per emission.
        Consumer<Integer> consumer = integer -> showResult();

        subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any pause, including one mid-export, releases the task, cancels the scanner work, frees
        // the player and then finishes the screen.
        if (exportTask != null) {
            exportTask.release();
        }
        if (subscription != null) {
            subscription.dispose();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        finish();
    }

    private void showResult() {
        // Result views appear and the progress widgets and back icon are hidden, leaving done and
        // share as the exits.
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
        pathTextV.setText(mediaConverter.getParentPath());
        titleTextV.setText(mediaConverter.getMp3Name());


        // Only type 2 looks the quick-audio manager up again and saves the converted file as a
        // ring.
        if (operationType == 2) {
            QuickAudioManager recordDialogFragment = (QuickAudioManager) serviceLocator.getCallback("quickAudioKey");
            recordDialogFragment.saveRing(this, mediaConverter);
        }

        ToastHelper.success(this, R.string.save_success).show();

        // The player is prepared last, after the result views are already visible.
        preparePlayer();
    }
}
