/*
 * Wraps an Android MediaCodec H.264 encoder whose input comes from a Surface rather than queued
 * byte buffers. initEncode configures and starts the codec. dequeueOutputBuffer pulls encoded
 * frames, and releaseOutputBuffer hands each buffer index back to the codec. The codec, its input
 * surface, the cached output buffer array and the saved codec-config bytes are shared state across
 * these methods, so initEncode must succeed before the others touch mediaCodec. Config output is
 * stored in configData and prepended to each key frame. release stops the codec on a helper thread
 * with a bounded wait.
 */
package com.kwai.camerasdk.encoder;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.view.Surface;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.render.OpengGL.EglBase14;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;

import unnamed.ThreadUtils;

@TargetApi(Build.VERSION_CODES.KITKAT)
@Keep
public class MediaCodecEncoder {
  final static private String TAG = "MediaCodecEncoder";
  private static final String H264_MIME_TYPE = "video/avc";
  private MediaCodec mediaCodec;
  /**
   * Direct copy of the latest codec-config output; its full capacity is prepended to every key
   * frame payload.
   */
  private ByteBuffer configData = null;
  private int profile;
  private int width;
  private int height;
  private int targetBitrateBps;
  private int targetFps;
  private Surface inputSurface;
  /**
   * Array fetched after start and refreshed on INFO_OUTPUT_BUFFERS_CHANGED; indexed by the
   * non-negative result of dequeueOutputBuffer.
   */
  private ByteBuffer[] outputBuffers;
  /**
   * Set to the thread that ran initEncode; a non-null value makes the next initEncode release the
   * previous codec first.
   */
  private Thread mediaCodecThread;
  private ByteBuffer[] ouputBuffers;

  /**
   * Values written to KEY_BITRATE_MODE; they equal MediaCodecInfo.EncoderCapabilities
   * BITRATE_MODE_VBR (1) and BITRATE_MODE_CBR (2).
   */
  final static private int H264_BITRATE_MODE_VBR = 1;
  final static private int H264_BITRATE_MODE_CBR = 2;

  /**
   * Integer profile codes accepted by initEncode; any code outside 0 to 2 leaves the H.264 profile
   * at Baseline.
   */
  enum H264Profile {
    BASELINE(0), MAIN(1), HIGH(2);

    private final int value;

    H264Profile(final int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }
  }

  /**
   * Bitrate arrives in kbps and is stored in bps, e.g. 2000 becomes 2,000,000. Returns false after
   * releasing partial state if the codec cannot be created, configured or started; on success
   * inputSurface is ready to receive frames.
   */
  private boolean initEncode(int profile, int iFrameInterval, int width, int height, int bitrate, int fps, EglBase14.Context shared_context) {
    Log.d(TAG, "Java Init Encode Profile: " + profile + " : " + width + "x" + height + " bitrate " + bitrate + " fps " + fps);

    // Re-initialising tears down the previous codec and surface before new ones are created.
    if (mediaCodecThread != null) {
      release();
    }
    this.profile = profile;
    this.width = width;
    this.height = height;
    targetBitrateBps = 1000 * bitrate;
    this.targetFps = fps;
    mediaCodecThread = Thread.currentThread();
    try {
      MediaFormat format =
              MediaFormat.createVideoFormat(H264_MIME_TYPE, width, height);
      // The literal key "bitrate" is the same string as MediaFormat.KEY_BIT_RATE.
      format.setInteger("bitrate", targetBitrateBps);
      format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities
              .COLOR_FormatSurface);
      format.setInteger(MediaFormat.KEY_FRAME_RATE, targetFps);
      format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);
      int maxh264profile = CodecProfileLevel.AVCProfileBaseline;
      if (profile == H264Profile.BASELINE.getValue())
        maxh264profile = CodecProfileLevel.AVCProfileBaseline;
      else if (profile == H264Profile.MAIN.getValue())
        maxh264profile = CodecProfileLevel.AVCProfileMain;
      else if (profile == H264Profile.HIGH.getValue())
        maxh264profile = CodecProfileLevel.AVCProfileHigh;

      format.setInteger(MediaFormat.KEY_PROFILE, maxh264profile);
      format.setInteger(MediaFormat.KEY_LEVEL, CodecProfileLevel.AVCLevel1);

      mediaCodec = MediaCodec.createEncoderByType(H264_MIME_TYPE);
      if (mediaCodec == null) {
        Log.e(TAG, "Cannot create media encoder");
        release();
        return false;
      }

      int bitrateMode;
      // Encoder capability queries need Lollipop; below it, or when VBR is not reported, CBR is
      // used.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        MediaCodecInfo.EncoderCapabilities encodeCaps = mediaCodec.getCodecInfo().
                getCapabilitiesForType(H264_MIME_TYPE).getEncoderCapabilities();
        if (encodeCaps != null && encodeCaps.isBitrateModeSupported(MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR)) {
          Log.d(TAG, "[MediaCodecEncoder] Use Vbr Bitrate Mode.");
          bitrateMode = H264_BITRATE_MODE_VBR;
        } else {
          bitrateMode = H264_BITRATE_MODE_CBR;
        }
      } else {
        bitrateMode = H264_BITRATE_MODE_CBR;
      }
      format.setInteger(MediaFormat.KEY_BITRATE_MODE, bitrateMode);

      // configure must come before createInputSurface, which must come before start, as the
      // MediaCodec state machine requires.
      mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
      inputSurface = mediaCodec.createInputSurface();
      mediaCodec.start();
      outputBuffers = mediaCodec.getOutputBuffers();
    } catch (IllegalStateException e) {
      Log.e(TAG, "Create media codec error " + e);
      release();
      return false;
    } catch (IOException e) {
      Log.e(TAG, "Create media codec error " + e);
      release();
      return false;
    } catch (IllegalArgumentException e) {
      Log.e(TAG, "Create media codec error " + e);
      release();
      return false;
    }
    return true;
  }

  /**
   * Frames reach the encoder through the input surface; this only optionally requests a sync frame
   * and reports false if that throws.
   */
  private boolean requestEncode(boolean forceKeyFrame) {
    try {
      if (forceKeyFrame) {
        forceKeyFrame();
      }
    } catch (RuntimeException e) {
      Log.e(TAG, "requestEncodeFromNative failed", e);
      return false;
    }
    return true;
  }

  /**
   * Any RuntimeException here, including a NullPointerException when no codec exists, is caught by
   * requestEncode.
   */
  private void forceKeyFrame() {
    Bundle params = new Bundle();
    params.putInt(android.media.MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
    mediaCodec.setParameters(params);
  }

  /**
   * Stops and releases the codec on a separate thread and waits on the latch with 5000 passed to
   * ThreadUtils.awaitTimeout; a false result counts as a timeout. The field is cleared either way,
   * and a stuck helper thread is left running.
   */
  private void release() {
    Log.d(TAG, "Java release encoder");
    boolean is_timeout = false;
    if (mediaCodec != null) {
      final CountDownLatch latch = new CountDownLatch(1);
      // Captured in a final local so the runnable keeps the codec after the field is set to null
      // below.
      final MediaCodec codec = mediaCodec;
      Runnable r = new Runnable() {
        @Override
        public void run() {
          try {
            codec.stop();
            codec.release();
          } catch (Exception e) {
            Log.e(TAG, "Media codec stop failed.", e);
          }
          // Counted down even when stop or release throws, so the caller does not wait out the
          // full timeout on failure.
          latch.countDown();
        }
      };

      Thread t = new Thread(r, "mediaCodec release");
      t.start();
      is_timeout = !ThreadUtils.awaitTimeout(latch,5000);
      if(is_timeout)
        Log.e(TAG,"Media codec release timeout");
      mediaCodec = null;
    }
    mediaCodecThread = null;
    // The input surface is released after the codec, whether or not the wait timed out.
    if (inputSurface != null) {
      inputSurface.release();
      inputSurface = null;
    }
    if(is_timeout)
      Log.e(TAG,"Media codec release timeout!!!!!!");
  }

  /**
   * Stores the target even with no codec; a running codec gets it live via
   * PARAMETER_KEY_VIDEO_BITRATE, e.g. 1500 kbps becomes 1,500,000 bps.
   */
  private void setBitrate(int bitrateKbps) {
    targetBitrateBps = 1000 * bitrateKbps;

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      return;
    }

    if (mediaCodec == null) {
      return;
    }

    try {
      Bundle params = new Bundle();
      params.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, this.targetBitrateBps);
      mediaCodec.setParameters(params);
    } catch (IllegalStateException e) {
      Log.e(TAG, "MediaCodec set bitrate failed", e);
    }
  }

  @Keep
  static class OutputBufferInfo {
    public OutputBufferInfo(int index, ByteBuffer buffer, boolean isKeyFrame, long timestampUs) {
      this.index = index;
      this.buffer = buffer;
      this.isKeyFrame = isKeyFrame;
      this.timestamp = timestampUs;
    }

    public final int index;
    public final ByteBuffer buffer;
    public final boolean isKeyFrame;
    public final long timestamp;
  }

  /**
   * Returns null when nothing is ready in time, an info with index -1 and a null buffer on
   * IllegalStateException, and otherwise one encoded frame. Buffer-changed and format-changed
   * results trigger a recursive retry with the same timeout.
   */
  OutputBufferInfo dequeueOutputBuffer(int dequeueTimeoutMs) {
    try {
      MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
      int result =
              mediaCodec.dequeueOutputBuffer(info, dequeueTimeoutMs);

      if (result >= 0) {
        // A config buffer (SPS/PPS for H.264) is copied out and returned to the codec at once,
        // then a second dequeue fetches the actual frame.
        boolean isConfigFrame = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
        if (isConfigFrame) {
          configData = ByteBuffer.allocateDirect(info.size);
          outputBuffers[result].position(info.offset);
          outputBuffers[result].limit(info.offset + info.size);
          // Copies info.size bytes from info.offset, e.g. offset 0 and size 30 fill the 30-byte
          // configData exactly.
          configData.put(outputBuffers[result]);
          mediaCodec.releaseOutputBuffer(result, false);
          result = mediaCodec.dequeueOutputBuffer(info, dequeueTimeoutMs);
        }
      }

      if (result >= 0) {
        // duplicate gives its own position and limit, leaving the codec buffer's markers
        // untouched.
        ByteBuffer outputBuffer = outputBuffers[result].duplicate();
        outputBuffer.position(info.offset);
        outputBuffer.limit(info.offset + info.size);
        boolean isKeyFrame = (info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;

        if (isKeyFrame) {
          // The key frame is copied into a new direct buffer sized config plus frame, e.g. 30 +
          // 5000 = 5030 bytes; the codec buffer must still be released by index.
          ByteBuffer keyframeBuffer = ByteBuffer.allocateDirect(configData.capacity() + info.size);
          configData.rewind();
          keyframeBuffer.put(configData);
          keyframeBuffer.put(outputBuffer);
          keyframeBuffer.position(0);
          return new OutputBufferInfo(result, keyframeBuffer, isKeyFrame, info.presentationTimeUs);
        } else {
          // Non-key frames are a zero-copy slice of the codec buffer, usable only until
          // releaseOutputBuffer is called with its index.
          return new OutputBufferInfo(result, outputBuffer.slice(), isKeyFrame,
                  info.presentationTimeUs);
        }
      } else if (result == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
        outputBuffers = mediaCodec.getOutputBuffers();
        return dequeueOutputBuffer(dequeueTimeoutMs);
      } else if (result == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
        return dequeueOutputBuffer(dequeueTimeoutMs);
      } else if (result == MediaCodec.INFO_TRY_AGAIN_LATER) {
        return null;
      }
      // Any other negative code propagates as a RuntimeException, which the catch below does not
      // handle.
      throw new RuntimeException("dequeue output buffer : " + result);
    } catch (IllegalStateException e) {
      Log.e(TAG, "dequeue output buffer failed", e);
      return new OutputBufferInfo(-1, null, false, -1);
    }
  }

  /**
   * Returns the buffer to the codec without rendering; false if the codec is not in a state to
   * accept it.
   */
  boolean releaseOutputBuffer(int index) {
    try {
      mediaCodec.releaseOutputBuffer(index, false);
    } catch (IllegalStateException e) {
      return false;
    }
    return true;
  }
}
