/*
 * Bridges recording and preview capture to native code identified by the daenerys handle.
 * startRecording stores the caller's listener and gives native code an internal listener. That
 * listener relays progress and turns the finish payload into a parsed LayerParams plus an error
 * message. An optional stats listener, held weakly, is told about start, stop and capture events.
 * capturePreview asks native code for one frame and converts it to a Bitmap for the callback.
 */
package com.kwai.camerasdk.mediarecorder;

import android.graphics.Bitmap;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.protobuf.InvalidProtocolBufferException;
import com.kwai.camerasdk.DaenerysUtils;
import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.CaptureImageMode;
import com.kwai.camerasdk.models.DisplayLayout;
import com.kwai.camerasdk.video.VideoFrame;

import java.lang.ref.WeakReference;

import unnamed.Clock;
import unnamed.BitmapCallback;
import unnamed.LayerParams;
import unnamed.MediaRecorder;
import unnamed.MediaRecorderListener;
import unnamed.StatsListener;

@Keep
public class MediaRecorderImpl implements MediaRecorder {
  private static final String TAG = "MediaRecorderImpl";
  private MediaRecorderListener mediaRecorderListener;
  /**
   * Starts as an empty weak reference, so get() returns null rather than throwing before any
   * listener is set.
   */
  private WeakReference<StatsListener> statsListener = new WeakReference<>(null);
  /**
   * Native handle passed unchanged into every native call.
   */
  private long daenerys;

  public MediaRecorderImpl(long daenerys) {
    this.daenerys = daenerys;
  }

  /**
   * Reads mediaRecorderListener on each callback, so a later startRecording redirects callbacks to
   * the new listener.
   */
  private InternalListener internalListener = new InternalListener() {
    @Override
    public void onProgress(long timeMills, boolean isKeyFrame, @Nullable VideoFrame videoFrame) {
      if (mediaRecorderListener != null) {
        mediaRecorderListener.onProgress(timeMills, isKeyFrame, videoFrame);
      }
    }

    @Override
    public void onFinished(int error_code, byte[] data) {
      if (mediaRecorderListener != null) {
        LayerParams result;
        try {
          // A payload that fails to parse yields a null result, but the finish callback still
          // fires.
          result = LayerParams.parseFrom(data);
        } catch (InvalidProtocolBufferException e) {
          e.printStackTrace();
          result = null;
        }
        String msg = "";
        // Code 0 means success and keeps msg empty; any other code is looked up for a message.
        if(error_code != 0) {
          msg = DaenerysUtils.getErrorMessage(error_code);
        }
        mediaRecorderListener.onFinished(error_code, msg, result);
      }
    }
  };

  @Override
  public void setStatesListener(StatsListener statsListener) {
    this.statsListener = new WeakReference<>(statsListener);
  }

  /**
   * @param speed          速度
   * @param callback       录制进度回调
   */
  @Override
  public boolean startRecording(
      String path,
      float speed,
      int timeout,
      boolean discardEnabled,
      MediaRecorderListener callback) {
    mediaRecorderListener = callback;
    Log.d(TAG, "startRecording: " + path);
    StatsListener stats = statsListener.get();
    if (stats != null) {
      // With a stats listener present, onStartRecording must return true or native recording never
      // starts (short-circuit &&); success also needs native code to return 0.
      return stats.onStartRecording() &&
          nativeStartRecording(daenerys, path, Clock.monotonicMillis(),
              speed, timeout, discardEnabled, internalListener) == 0;
    } else {
      return nativeStartRecording(daenerys, path, Clock.monotonicMillis(),
          speed, timeout, discardEnabled, internalListener) == 0;
    }
  }

  public void updateSpeed(float speed) {
    nativeUpdateSpeed(daenerys, speed);
  }

  @Override
  public void stopRecording(boolean discard) {
    // Discarding sends timestamp 0 in place of the current monotonic time.
    long timestamp = discard ? 0 : Clock.monotonicMillis();
    nativeStopRecording(daenerys, timestamp);
    StatsListener stats = statsListener.get();
    // Stats are notified after the native stop call, including on discard.
    if (stats != null) {
      stats.onStopRecording();
    }
  }

  private native int nativeStartRecording(long nativeDaenerys, String path, long timestamp,
                                          float speed, int timeout, boolean discardEnabled,
                                          InternalListener listener);

  private native void nativeStopRecording(long nativeDaenerys, long timestamp);

  private native void nativeUpdateSpeed(long nativeDaenerys, float speed);

  @Override
  public boolean capturePreview(@NonNull final BitmapCallback callback, int width, int height,
                                DisplayLayout displayLayout, CaptureImageMode captureMode) {
    StatsListener currentStats = statsListener.get();
    if (currentStats != null) {
      currentStats.onCapturePreview();
    }
    // Either dimension negative resets both to 0, e.g. (-1, 720) becomes (0, 0).
    if (width < 0 || height < 0) {
      width = 0;
      height = 0;
    }

    // Returns whether native code accepted the request; the bitmap arrives later through the
    // listener, null when no frame was captured.
    return nativeCaptureOneVideoFrame(daenerys, new CaptureOneVideoFrameListener() {
      @Override
      public void onCaptureOneVideoFrame(@Nullable VideoFrame videoFrame) {
        // The weak reference is read again at completion, since the stats listener may have been
        // replaced or collected since the request.
        StatsListener stats = statsListener.get();
        if (stats != null) {
          stats.onCapturePreviewFinished();
        }
        if (videoFrame == null) {
          callback.onBitmapCaptured(null);
        } else {
          Bitmap bitmap = DaenerysUtils.toBitmap(videoFrame);
          callback.onBitmapCaptured(bitmap);
        }
      }
    }, width, height, displayLayout.getNumber(), captureMode.getNumber());
  }

  private native boolean nativeCaptureOneVideoFrame(
      long nativeDaenerys, CaptureOneVideoFrameListener listener, int width, int height,
      int drawLayout, int drawScaleMode);

  @Keep
  interface InternalListener {
    void onProgress(long timeMills, boolean isKeyFrame, @Nullable VideoFrame videoFrame);

    void onFinished(int error_code, byte[] data);
  }
}
