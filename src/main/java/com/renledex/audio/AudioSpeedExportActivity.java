/*
 * Runs three exports in a row on the editor project held by the shared quick-audio manager, then
 * shows a result screen where the user can play back and share the file. onCreate takes the
 * manager from the callback registry, builds a CovertMedia from the output directory and a
 * timestamped name, and starts the first stage. Each stage's finish listener detaches itself and
 * starts the next stage, so only one export runs at a time. After the third stage, a background
 * job calls notifyMediaScanner and the main thread then calls showResult. onPause releases
 * whatever is still running and finishes the activity.
 */
package com.renledex.audio;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldevo.video.editsdk.ExportTask;
import com.peldevo.video.editsdk.model.nano.EditorSdk2;
import com.renledex.common.AdLayout;
import com.renledex.common.PreviewTextureViewBaseActivity;
import com.renledex.common.manager.QuickAudioManager;
import com.renledex.convert.audio.CovertMedia;
import com.renledex.videoeditor.R;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.CallbackManager;
import unnamed.EditorStorage;
import unnamed.ExportEventLogger;
import unnamed.MediaExporter;
import unnamed.ProjectLoader;
import unnamed.ShareHelper;
import unnamed.ToastHelper;

import zzf.com.thirduis.equalizerview.EqualizerView;

public class AudioSpeedExportActivity extends PreviewTextureViewBaseActivity {

  @BindView(R.id.audio_editor_progress) ProgressBar progressBar;
  @BindView(R.id.audio_editor_export_progress_textV) TextView progressTextV;
  @BindView(R.id.to_audio_share) Button shareBtn;
  @BindView(R.id.audio_editor_export_done) Button doneBtn;
  @BindView(R.id.audio_editor_export_back) ImageView closeImageV;
  @BindView(R.id.audio_editor_export_audio_info_layout) ViewGroup infoLayout;
  @BindView(R.id.audio_editor_audio_path) TextView pathTextV;
  @BindView(R.id.audio_editor_audio_title) TextView titleTextV;
  @BindView(R.id.ad) AdLayout adLayout;
  @BindView(R.id.equalizer) EqualizerView equalizerView;

  private MediaExporter exportManager;
  private QuickAudioManager quickAudioManager;
  private EditorSdk2.VideoEditorProject project;

  private CovertMedia covertMedia;
  private MediaPlayer mediaPlayer;
  private Disposable subscription;
  private ExportTask exportTask;
  /**
   * True only while the player is running. onPlayClick toggles it, and the completion listener
   * resets it so that the next click starts playback again.
   */
  private boolean playing;

  /**
   * The stage output paths are kept in fields because the next stage reloads its input from them
   * once the previous task reports that it has finished.
   */
  private String firstOutputPath;
  private String secondOutputPath;

  /**
   * Finishing the caller means the back button does not return to the screen that launched this
   * one.
   */
  public static void start(Activity activity) {
    Intent starter = new Intent(activity, AudioSpeedExportActivity.class);
    activity.startActivity(starter);
    activity.finish();
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    exportManager = new MediaExporter(this);

    // The cast and the chained calls on the next line assume that a QuickAudioManager was
    // registered under this key before this activity started.
    quickAudioManager =
        (QuickAudioManager) CallbackManager.getInstance().getCallback("quickAudioKey");
    project = quickAudioManager.getVideoEditor().getEditorProject();
    // The "yyMMdd_HHmmss" pattern gives 13 characters (six digits, an underscore, six digits), so
    // the name is "FY" followed by those 13 characters, using Locale.US digits.
    String dateTaken = "FY"
            + new SimpleDateFormat("yyMMdd_HHmmss", Locale.US).format(new Date(System.currentTimeMillis()));
    String path = EditorStorage.getAudioEditorOutputDir();
    covertMedia = new CovertMedia(path, dateTaken, 0.0);

    exportFirstStage();
  }

  /**
   * If setDataSource or prepare throws, the player is released and set to null. onPlayClick then
   * ignores clicks, and onPause skips the player.
   */
  private void preparePlayer(){
    mediaPlayer = new MediaPlayer();
    // When playback ends, the icon, the equalizer and the flag go back to their stopped state, so
    // the UI matches the player.
    mediaPlayer.setOnCompletionListener(mp -> {
      playView.showPlayIcon();
      equalizerView.stopBars();
      playing = false;
    });
    try {
      String path = covertMedia.getMp3Path();
      mediaPlayer.setDataSource(path);
      mediaPlayer.prepare();
    } catch (Exception e) {
      mediaPlayer.release();
      mediaPlayer = null;
    }
  }

  @OnClick(R.id.to_audio_share) public void share(View view) {
    ShareHelper.share(this, covertMedia.getMp3Path(), "audio/*");
  }

  @OnClick(R.id.audio_editor_export_back) public void close(View view) {
    finish();
  }

  @OnClick(R.id.audio_editor_export_done) public void done(View view) {
    finish();
  }

  @Override protected void loadBannerAd() {
    adLayout.loadAd("ca-app-pub-0000000000000000/0000000001");
  }

  // Exports run one after another: the source project, then the speed-adjusted result, then the final file.
  private void exportFirstStage(){
    // The intermediate files are named by appending a fixed suffix to covertMedia's title path,
    // and the second stage reads this one back.
    firstOutputPath = covertMedia.getTitlePath() + "oneFY.mp4";
    exportTask = exportManager.createExportTask(project, firstOutputPath);
    exportTask.setExportEventListener(new ExportEventLogger() {
      @Override public void onFinished(ExportTask task, EditorSdk2.RenderRange[] renderRanges) {
        // The listener is cleared before the next stage starts, so this task sends no more
        // callbacks into the activity.
        task.setExportEventListener(null);
        exportSecondStage();
      }
    });
    exportTask.run();
  }

  private void exportSecondStage(){
    // Reloads the first stage's output with the speed from the manager and replaces the project
    // field, so this stage exports the result with the speed applied.
    project = ProjectLoader.load(firstOutputPath, previewTexture,
        quickAudioManager.getSpeed()).get().mProject;
    secondOutputPath = covertMedia.getTitlePath() + "twoFY.mp4";
    // The field always holds the task of the stage now running.
    exportTask = exportManager.createExportTask(project, secondOutputPath);
    exportTask.setExportEventListener(new ExportEventLogger() {
      @Override public void onFinished(ExportTask task, EditorSdk2.RenderRange[] renderRanges) {
        task.setExportEventListener(null);
        exportThirdStage();
      }
    });
    exportTask.run();
  }

  private void exportThirdStage(){
    // Reloads the second stage's output without a speed argument and exports it to covertMedia's
    // mp4 path, which is the final file.
    project = ProjectLoader.load(secondOutputPath, previewTexture).get().mProject;
    exportTask = exportManager.createExportTask(project, covertMedia.getMp4Path());
    exportTask.setExportEventListener(new ExportEventLogger() {
      @Override public void onFinished(ExportTask task, EditorSdk2.RenderRange[] renderRanges) {
        task.setExportEventListener(null);
        startRxExport();
      }
    });
    exportTask.run();
  }

  // Finishes the media conversion in the background, then shows the result on the main thread.
  private void startRxExport() {
    // The emitter sends a single value and never completes or fails. The consumer reacts only to
    // that onNext, so showResult runs once.
    Observable observable = Observable.create((ObservableOnSubscribe<Object>) emitter -> {
      exportManager.notifyMediaScanner(covertMedia);
      emitter.onNext(1);
    });
    // The emitted value (1) is ignored, because it serves only as a signal that the background
    // call has returned.
    Consumer consumer = (Consumer<Integer>) value -> showResult();
    // The Disposable is kept so that onPause can dispose of it. If the user leaves before the
    // background call finishes, showResult never runs on the finished activity.
    subscription =
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
  }

  /**
   * Leaving the screen for any reason ends it. The export task, the subscription, if one was
   * started, and the player are let go, then the activity finishes.
   */
  @Override protected void onPause() {
    super.onPause();
    // Releases the task of whichever stage is current, because each stage replaces the field with
    // its own task.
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

  @Override protected int getLayoutId() {
    return R.layout.audio_speed_activity_export;
  }

  /**
   * Does nothing until showResult has prepared a player, or when preparation failed.
   */
  @Override protected void onPlayClick() {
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

  /**
   * Hides the progress views and shows the result views. The path view shows covertMedia's parent
   * directory and the title shows the mp3 name. The player is prepared last, after the success
   * toast.
   */
  private void showResult() {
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
    ToastHelper.makeText(this, R.string.save_success).show();
    preparePlayer();
  }
}
