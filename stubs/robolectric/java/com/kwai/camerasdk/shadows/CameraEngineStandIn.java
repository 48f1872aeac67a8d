// Stand-in for the native camera engine (daenerys, ksaudioprocesslib, megface) under the
// Robolectric host: the state its shadows share. Frames pushed to the engine are accepted and the
// last one is kept (as RGBA); a recording collects the frames it sees as JPEG images and writes
// them to its output file when it stops; a capture returns the last frame.
package com.kwai.camerasdk.shadows;

import android.graphics.Bitmap;

import com.google.protobuf.CodedOutputStream;
import com.kwai.camerasdk.video.VideoFrame;
import com.kwai.camerasdk.videoCapture.FrameBuffer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Engine state shared by the camera shadows. All methods are thread-safe.
 */
public final class CameraEngineStandIn {
    private static final AtomicLong HANDLES = new AtomicLong(0x5000);
    private static final int DEFAULT_WIDTH = 720;
    private static final int DEFAULT_HEIGHT = 1280;

    private static byte[] lastRgba;
    private static int lastWidth;
    private static int lastHeight;

    private static Recording recording;

    private CameraEngineStandIn() {
    }

    /** A new non-zero handle for an engine object. */
    public static long newHandle() {
        return HANDLES.incrementAndGet();
    }

    /** A recording in progress: its output path, listener (MediaRecorderImpl.InternalListener) and frames. */
    public static final class Recording {
        public final String path;
        public final Object listener;
        public final long startMs;
        final ByteArrayOutputStream frames = new ByteArrayOutputStream();
        int frameCount;
        long lastFrameMs;

        Recording(String path, Object listener, long startMs) {
            this.path = path;
            this.listener = listener;
            this.startMs = startMs;
            this.lastFrameMs = startMs;
        }

        public long elapsedMs() {
            return Math.max(0, lastFrameMs - startMs);
        }
    }

    /** Accepts a camera frame: keeps it as the last frame, and adds it to a recording in progress. */
    public static Recording onVideoFrame(VideoFrame frame) {
        if (frame == null) {
            return null;
        }
        byte[] rgba = toRgba(frame);
        synchronized (CameraEngineStandIn.class) {
            if (rgba != null) {
                lastRgba = rgba;
                lastWidth = frame.width;
                lastHeight = frame.height;
            }
            Recording current = recording;
            if (current != null && rgba != null) {
                current.lastFrameMs = System.currentTimeMillis();
                current.frameCount++;
                byte[] jpeg = toJpeg(rgba, frame.width, frame.height);
                current.frames.write(jpeg, 0, jpeg.length);
            }
            return current;
        }
    }

    public static synchronized Recording startRecording(String path, Object listener) {
        recording = new Recording(path, listener, System.currentTimeMillis());
        return recording;
    }

    /**
     * Ends the recording: its output file holds the recorded frames as a sequence of JPEG images
     * (Motion JPEG); with no frame recorded, one frame of the last (or a blank) picture. Returns
     * the ended recording, or null when none was running.
     */
    public static Recording stopRecording() throws IOException {
        Recording ended;
        byte[] data;
        synchronized (CameraEngineStandIn.class) {
            ended = recording;
            recording = null;
            if (ended == null) {
                return null;
            }
            if (ended.frameCount == 0) {
                byte[] rgba = lastRgba != null ? lastRgba : blank(DEFAULT_WIDTH, DEFAULT_HEIGHT);
                int w = lastRgba != null ? lastWidth : DEFAULT_WIDTH;
                int h = lastRgba != null ? lastHeight : DEFAULT_HEIGHT;
                byte[] jpeg = toJpeg(rgba, w, h);
                ended.frames.write(jpeg, 0, jpeg.length);
                ended.frameCount = 1;
            }
            data = ended.frames.toByteArray();
        }
        File out = new File(ended.path);
        File parent = out.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream stream = new FileOutputStream(out)) {
            stream.write(data);
        }
        return ended;
    }

    /**
     * The recording's stats as a serialized LayerParams: label (1) = output path, scaleX (2) =
     * average fps, scaleY (4) = average bitrate in kbps, startTime (9) and endTime (10) in ms.
     */
    public static byte[] recordingStats(Recording ended) {
        try {
            long durationMs = Math.max(1, ended.elapsedMs());
            float fps = ended.frameCount * 1000f / durationMs;
            float kbps = new File(ended.path).length() * 8f / durationMs;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream output = CodedOutputStream.newInstance(bytes);
            output.writeString(1, ended.path);
            output.writeFloat(2, fps);
            output.writeFloat(4, kbps);
            output.writeInt64(9, ended.startMs);
            output.writeInt64(10, ended.startMs + ended.elapsedMs());
            output.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            return new byte[0];
        }
    }

    /** The last frame as an RGBA VideoFrame of width x height (0 x 0 keeps its size). */
    public static VideoFrame captureFrame(int width, int height) {
        byte[] rgba;
        int w;
        int h;
        synchronized (CameraEngineStandIn.class) {
            if (lastRgba != null) {
                rgba = lastRgba;
                w = lastWidth;
                h = lastHeight;
            } else {
                w = DEFAULT_WIDTH;
                h = DEFAULT_HEIGHT;
                rgba = blank(w, h);
            }
        }
        if (width > 0 && height > 0 && (width != w || height != h)) {
            rgba = scale(rgba, w, h, width, height);
            w = width;
            h = height;
        }
        return rgbaFrame(rgba, w, h, System.currentTimeMillis());
    }

    /** The frame as RGBA: RGBA frames as they are, YUV frames converted from NV21. */
    public static VideoFrame convertToRgba(VideoFrame frame) {
        if (frame == null) {
            return null;
        }
        if (frame.type == VideoFrame.RGBA) {
            return frame;
        }
        byte[] rgba = toRgba(frame);
        if (rgba == null) {
            rgba = blank(Math.max(1, frame.width), Math.max(1, frame.height));
        }
        return rgbaFrame(rgba, Math.max(1, frame.width), Math.max(1, frame.height), frame.timestamp);
    }

    private static VideoFrame rgbaFrame(byte[] rgba, int w, int h, long timestamp) {
        ByteBuffer buffer = ByteBuffer.allocate(rgba.length);
        buffer.put(rgba);
        buffer.position(0);
        return VideoFrame.fromCpuFrame(new FrameBuffer(buffer), w, h, 3, timestamp);
    }

    private static byte[] toRgba(VideoFrame frame) {
        int w = frame.width;
        int h = frame.height;
        if (w <= 0 || h <= 0 || frame.data == null || frame.data.byteBuffer == null) {
            return null;
        }
        ByteBuffer src = frame.data.byteBuffer.duplicate();
        src.position(0);
        if (frame.type == VideoFrame.RGBA) {
            if (src.remaining() < w * h * 4) {
                return null;
            }
            byte[] rgba = new byte[w * h * 4];
            src.get(rgba);
            return rgba;
        }
        if (src.remaining() < w * h * 3 / 2) {
            return null;
        }
        byte[] yuv = new byte[w * h * 3 / 2];
        src.get(yuv);
        return nv21ToRgba(yuv, w, h);
    }

    private static byte[] nv21ToRgba(byte[] yuv, int w, int h) {
        byte[] rgba = new byte[w * h * 4];
        int frameSize = w * h;
        for (int j = 0; j < h; j++) {
            int uvRow = frameSize + (j >> 1) * w;
            for (int i = 0; i < w; i++) {
                int y = (yuv[j * w + i] & 0xff);
                int uvIndex = uvRow + (i & ~1);
                int v = (yuv[uvIndex] & 0xff) - 128;
                int u = (yuv[uvIndex + 1] & 0xff) - 128;
                int r = clamp(y + (int) (1.402f * v));
                int g = clamp(y - (int) (0.344f * u + 0.714f * v));
                int b = clamp(y + (int) (1.772f * u));
                int o = (j * w + i) * 4;
                rgba[o] = (byte) r;
                rgba[o + 1] = (byte) g;
                rgba[o + 2] = (byte) b;
                rgba[o + 3] = (byte) 0xff;
            }
        }
        return rgba;
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }

    private static byte[] blank(int w, int h) {
        byte[] rgba = new byte[w * h * 4];
        for (int i = 0; i < rgba.length; i += 4) {
            rgba[i] = (byte) 0x30;
            rgba[i + 1] = (byte) 0x30;
            rgba[i + 2] = (byte) 0x30;
            rgba[i + 3] = (byte) 0xff;
        }
        return rgba;
    }

    private static byte[] scale(byte[] rgba, int w, int h, int nw, int nh) {
        byte[] out = new byte[nw * nh * 4];
        for (int j = 0; j < nh; j++) {
            int sj = j * h / nh;
            for (int i = 0; i < nw; i++) {
                int si = i * w / nw;
                System.arraycopy(rgba, (sj * w + si) * 4, out, (j * nw + i) * 4, 4);
            }
        }
        return out;
    }

    private static byte[] toJpeg(byte[] rgba, int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(rgba));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        return out.toByteArray();
    }
}
