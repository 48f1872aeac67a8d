package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * App-level GIF export (not the engine's com.peldevo ExportTask): grabs a frame of the input video
 * every frameIntervalMs between startTime and endTime and writes them as a looping GIF89a, each
 * frame with its own palette from ColorQuantizer and its pixels packed by LzwEncoder.
 */
public class ExportTask {

    private static final String TAG = "GifExportTask";
    /**
     * Frames are scaled down so their longer side is at most this many pixels.
     */
    private static final int MAX_SIDE = 480;

    /**
     * Sample factor handed to ColorQuantizer (1 = every pixel learnt, larger = faster, coarser).
     */
    private final int sampleFactor;

    public ExportTask(int sampleFactor) {
        this.sampleFactor = Math.max(1, sampleFactor);
    }

    /**
     * @return true when the GIF was written to params.fileName (a full path)
     */
    public boolean export(Context context, ExportParams params) {
        List<Bitmap> frames = grabFrames(params);
        if (frames.isEmpty()) {
            Log.w(TAG, "no frame read from " + params.inputPath);
            return false;
        }
        File out = new File(params.fileName);
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        long interval = params.frameIntervalMs > 0 ? params.frameIntervalMs : 1000L;
        OutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(out));
            writeGif(frames, (int) (interval / 10), os);
            return true;
        } catch (IOException e) {
            Log.e(TAG, "gif write failed", e);
            out.delete();
            return false;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
            for (Bitmap frame : frames) {
                frame.recycle();
            }
        }
    }

    private List<Bitmap> grabFrames(ExportParams params) {
        List<Bitmap> frames = new ArrayList<>();
        long interval = params.frameIntervalMs > 0 ? params.frameIntervalMs : 1000L;
        long end = Math.max(params.startTime, params.endTime);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(params.inputPath);
            int width = 0, height = 0;
            for (long t = params.startTime; t <= end; t += interval) {
                Bitmap frame = retriever.getFrameAtTime(t * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame == null) {
                    continue;
                }
                if (width == 0) {
                    float scale = Math.min(1f, (float) MAX_SIDE / Math.max(frame.getWidth(), frame.getHeight()));
                    width = Math.max(1, Math.round(frame.getWidth() * scale));
                    height = Math.max(1, Math.round(frame.getHeight() * scale));
                }
                // Every frame gets the size of the first one.
                Bitmap scaled = Bitmap.createScaledBitmap(frame, width, height, true);
                if (scaled != frame) {
                    frame.recycle();
                }
                frames.add(scaled);
            }
        } catch (Exception e) {
            Log.e(TAG, "frame grab failed", e);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return frames;
    }

    private void writeGif(List<Bitmap> frames, int delayCs, OutputStream out) throws IOException {
        int width = frames.get(0).getWidth();
        int height = frames.get(0).getHeight();
        out.write("GIF89a".getBytes("US-ASCII"));
        // Logical screen descriptor: global colour table of 256 entries, colour resolution 8 bits.
        writeShort(out, width);
        writeShort(out, height);
        out.write(0x80 | 0x70 | 0x07);
        out.write(0);
        out.write(0);
        boolean first = true;
        for (Bitmap frame : frames) {
            byte[] bgr = toBgr(frame);
            ColorQuantizer quantizer = new ColorQuantizer(bgr, bgr.length, sampleFactor);
            byte[] palette = toRgbPalette(quantizer.quantize());
            byte[] indexed = new byte[width * height];
            for (int i = 0, k = 0; i < indexed.length; i++) {
                int b = bgr[k++] & 0xff;
                int g = bgr[k++] & 0xff;
                int r = bgr[k++] & 0xff;
                indexed[i] = (byte) quantizer.findClosest(b, g, r);
            }
            if (first) {
                // The first palette is the global one, followed by the NETSCAPE2.0 loop block
                // (0 = loop forever).
                out.write(palette);
                out.write(0x21);
                out.write(0xff);
                out.write(11);
                out.write("NETSCAPE2.0".getBytes("US-ASCII"));
                out.write(3);
                out.write(1);
                writeShort(out, 0);
                out.write(0);
            }
            // Graphic control extension: no transparency, frame delay in 1/100 s.
            out.write(0x21);
            out.write(0xf9);
            out.write(4);
            out.write(0);
            writeShort(out, delayCs);
            out.write(0);
            out.write(0);
            // Image descriptor, with a local colour table after the first frame.
            out.write(0x2c);
            writeShort(out, 0);
            writeShort(out, 0);
            writeShort(out, width);
            writeShort(out, height);
            if (first) {
                out.write(0);
            } else {
                out.write(0x80 | 0x07);
                out.write(palette);
            }
            new LzwEncoder(width, height, indexed, 8).writeHeader(out);
            first = false;
        }
        out.write(0x3b);
        out.flush();
    }

    private static byte[] toBgr(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] argb = new int[width * height];
        frame.getPixels(argb, 0, width, 0, 0, width, height);
        byte[] bgr = new byte[argb.length * 3];
        for (int i = 0, k = 0; i < argb.length; i++) {
            int c = argb[i];
            bgr[k++] = (byte) (c & 0xff);
            bgr[k++] = (byte) ((c >> 8) & 0xff);
            bgr[k++] = (byte) ((c >> 16) & 0xff);
        }
        return bgr;
    }

    /**
     * ColorQuantizer's map is b,g,r per entry; GIF colour tables are r,g,b.
     */
    private static byte[] toRgbPalette(byte[] bgrMap) {
        byte[] rgb = new byte[bgrMap.length];
        for (int i = 0; i + 2 < bgrMap.length; i += 3) {
            rgb[i] = bgrMap[i + 2];
            rgb[i + 1] = bgrMap[i + 1];
            rgb[i + 2] = bgrMap[i];
        }
        return rgb;
    }

    private static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }

    /**
     * Times are in milliseconds; fileName is the full output path.
     */
    public static class ExportParams {
        public String fileName;
        public String inputPath;
        public long startTime;
        public long endTime;
        public long frameIntervalMs;
    }
}
