/*
 * Shows the result screen for a recorded audio asset right away, with no export step, then lets
 * the user play, share or close it. onCreate takes the asset from the quick-audio manager in the
 * callback registry and calls showResult. showResult fills the views and prepares a MediaPlayer on
 * the asset's path. clickPlay toggles playback and the equalizer animation. onPause releases the
 * player and finishes the activity.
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

import com.renledex.common.AdLayout;
import com.renledex.common.BaseActivity;
import com.renledex.common.manager.QuickAudioManager;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.VideoAudioAsset;

import unnamed.CallbackManager;
import unnamed.ShareHelper;
import unnamed.ToastHelper;

import zzf.com.common.widget.PlayView;
import zzf.com.thirduis.equalizerview.EqualizerView;

public class RecordExportActivity extends BaseActivity {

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
  /**
   * The play control is bound in this class, and clicks on it reach clickPlay through the view
   * binding.
   */
  @BindView(R.id.play_view) PlayView playView;

  private VideoAudioAsset audioAsset;

  private MediaPlayer mediaPlayer;
  /**
   * Tracks whether the player is running. clickPlay flips it, and the completion listener resets
   * it when playback ends.
   */
  private boolean playing;

  /**
   * Launches this screen and finishes the caller, so the back button does not return to it.
   */
  public static void start(Activity activity) {
    Intent starter = new Intent(activity, RecordExportActivity.class);
    activity.startActivity(starter);
    activity.finish();
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    QuickAudioManager quickAudioManager = (QuickAudioManager) CallbackManager.getInstance().getCallback("quickAudioKey");
    // The cast assumes a QuickAudioManager was registered under "quickAudioKey" before this screen
    // opened. Its record asset supplies the path and name used for playback, sharing and display.
    audioAsset = quickAudioManager.getRecordAsset();
    showResult();
  }

  /**
   * Returns early while no player exists, either before showResult has run or after preparation
   * failed.
   */
  @OnClick(R.id.play_view) public void clickPlay(View view) {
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
   * Any exception from setDataSource or prepare releases the player and sets it to null, which
   * turns off clickPlay.
   */
  private void preparePlayer(){
    mediaPlayer = new MediaPlayer();
    mediaPlayer.setOnCompletionListener(mp -> {
      playView.showPlayIcon();
      equalizerView.stopBars();
      playing = false;
    });
    try {
      mediaPlayer.setDataSource(audioAsset.getPath());
      mediaPlayer.prepare();
    } catch (Exception e) {
      mediaPlayer.release();
      mediaPlayer = null;
    }
  }

  @OnClick(R.id.to_audio_share) public void share(View view) {
    ShareHelper.share(this, audioAsset.getPath(), "audio/*");
  }

  @OnClick(R.id.audio_editor_export_back) public void close(View view) {
    finish();
  }

  @OnClick(R.id.audio_editor_export_done) public void done(View view) {
    finish();
  }

  @Override protected void loadBannerAd() {
    adLayout.loadAd("ca-app-pub-0000000000000000/0000000002");
  }

  /**
   * Leaving the screen stops and releases the player and then finishes the activity, so playback
   * never continues in the background.
   */
  @Override protected void onPause() {
    super.onPause();
    if (mediaPlayer != null) {
      mediaPlayer.stop();
      mediaPlayer.release();
      mediaPlayer = null;
    }
    finish();
  }

  @Override protected int getLayoutId() {
    return R.layout.audio_editor_activity_export;
  }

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
    // Unlike a directory-only display, this view shows the asset's full path.
    pathTextV.setText(audioAsset.getPath());
    titleTextV.setText(audioAsset.getName());
    ToastHelper.makeText(this, R.string.save_success).show();
    preparePlayer();
  }
}
