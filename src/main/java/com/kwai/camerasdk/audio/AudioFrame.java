/*
 * Holds one chunk of recorded PCM audio (bytes, channel count, sample rate and a millisecond
 * timestamp) as a media frame tagged with type 1.
 */
package com.kwai.camerasdk.audio;

import android.support.annotation.Keep;

import unnamed.BaseVideoFrame;

@Keep
public class AudioFrame extends BaseVideoFrame {
  public byte[] data;
  public int channels;
  public int sampleRate;
  public long pts;

  public AudioFrame(byte[] data, int channels, int sampleRate, long pts) {
    // Stores the array reference without copying it; AudioControllerImpl passes the same array for
    // every frame it publishes.
    this.data = data;
    this.channels = channels;
    this.sampleRate = sampleRate;
    this.pts = pts;
  }

  @Override
  public int mediaType() {
    // Daenerys.onMediaFrame sends frames of type 1 to the audio path.
    return 1;
  }
}
