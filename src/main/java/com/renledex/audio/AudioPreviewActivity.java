/*
 * Plays one audio file, given by the "pathKey" extra, with a single play/pause button and an
 * animated equalizer. The MediaPlayer is prepared synchronously in onCreate. On failure it is
 * released and left null, which makes the button do nothing. Leaving the foreground stops and
 * releases the player and finishes the activity.
 */
package com.renledex.audio;

import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renledex.common.BaseActivity;
import com.renledex.videoeditor.R;

import unnamed.TimeFormatter;

import zzf.com.thirduis.equalizerview.EqualizerView;

public class AudioPreviewActivity extends BaseActivity{


    @BindView(R.id.audio_play_image)
    ImageView mPlayImage;

    @BindView(R.id.audio_preview_name)
    TextView durationTV;

    @BindView(R.id.audio_preview_time)
    TextView nameTV;

    @BindView(R.id.audio_preview_seek_bar)
    SeekBar mSeekBar;

    @BindView(R.id.equalizer)
    EqualizerView equalizerView;

    private String path;
    /**
     * Track length in milliseconds from the prepared player, or 0 when preparation failed.
     */
    private int durationMs;
    MediaPlayer player;
    private Visualizer visualizer = null;
    public float volume = 0f;

  /**
   * Called before the play state flips, so it shows the icon for the state that is about to
   * follow. A playing track shows the play icon because it is about to be paused.
   */
  protected void updatePlayImage() {
    if(player.isPlaying())
      mPlayImage.setImageResource(R.drawable.ic_play);
    else
      mPlayImage.setImageResource(R.drawable.ic_pause);
  }

  @OnClick(R.id.audio_play_image)
  public void onPreviewClick() {
    if (player == null) {
      return;
    }
    updatePlayImage();
    if(player.isPlaying()) {
      player.pause();
      equalizerView.stopBars();
    } else {
      equalizerView.animateBars();
      player.start();
    }
  }

  /**
   * Releasing here and finishing means the preview never resumes. Returning to it requires a new
   * launch.
   */
  @Override
  protected void onPause() {
    super.onPause();
    if (player != null) {
      player.stop();
      player.release();
      player = null;
    }
    finish();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupPlayer();
  }

  /**
   * Writes to the view fields, so they must already be bound when this runs. The seek bar is
   * hidden and never updated.
   */
  private void setupPlayer() {
      player = new MediaPlayer();
      player.setOnCompletionListener((mp)-> {
          mPlayImage.setImageResource(R.drawable.ic_play);
      });
      path = getIntent().getStringExtra("pathKey");
      try {
        player.setDataSource(path);
        player.prepare();
      } catch (Exception e) {
        player.release();
        player = null;
      }

      // A failed prepare leaves the player null, so the duration shows as zero.
      durationMs = player == null ? 0 : player.getDuration();
      durationTV.setText(TimeFormatter.format(durationMs));
      nameTV.setText(path);
      mSeekBar.setVisibility(View.GONE);
  }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_preview;
    }


}
