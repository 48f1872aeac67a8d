/*
 * Keeps one shared MediaPlayer for previewing audio files: play tears down whatever is loaded,
 * then prepares the new path asynchronously and starts it once ready, while stop only releases it.
 * Both methods read and replace the same field, so only the most recent path can be heard.
 */
package unnamed;

import android.media.MediaPlayer;

import java.io.IOException;

public class AudioPreviewPlayer {
  private static AudioPreviewPlayer instance;
  private MediaPlayer mediaPlayer;

  public static synchronized AudioPreviewPlayer getInstance() {
    if (instance == null) {
      instance = new AudioPreviewPlayer();
    }
    return instance;
  }

  private AudioPreviewPlayer() {

  }

  public void play(String path) {
    if (mediaPlayer != null) {
      if (mediaPlayer.isPlaying()) {
        mediaPlayer.stop();
      }
      mediaPlayer.release();
      mediaPlayer = null;
    }

    if (path == null) {
      return;
    }

    mediaPlayer = new MediaPlayer();
    try {
      mediaPlayer.setDataSource(path);
      // Preparation finishes later on the listener, so nothing starts here; a setup failure
      // releases the player and leaves the field null, the same end state as play(null).
      mediaPlayer.prepareAsync();
    } catch (IOException e) {
      e.printStackTrace();
      mediaPlayer.release();
      mediaPlayer = null;
      return;
    } catch (IllegalStateException e) {
      e.printStackTrace();
      mediaPlayer.release();
      mediaPlayer = null;
      return;
    }
    // The callback starts the prepared player only if it is still the one the field holds.
    mediaPlayer.setOnPreparedListener(player -> {
      if (player == mediaPlayer) {
        player.start();
      }
    });
  }

  public void stop() {
    if (mediaPlayer != null) {
      if (mediaPlayer.isPlaying()) {
        mediaPlayer.stop();
      }
      mediaPlayer.release();
      mediaPlayer = null;
    }
  }
}
