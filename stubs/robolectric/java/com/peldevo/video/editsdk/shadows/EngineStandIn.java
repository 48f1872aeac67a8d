// Stand-in for the native editing engine (libraries c++_shared, ffmpeg, flyavsdk) under the
// Robolectric host: the shared logic behind the Shadow* classes of this package, which supply the
// native methods of com.peldevo.video.editsdk. Files are probed as the platform reports them
// (android.media.MediaMetadataRetriever for media, BitmapFactory for pictures).
package com.peldevo.video.editsdk.shadows;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.peldevo.video.editsdk.model.nano.EditorSdk2;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Probing, project loading and time arithmetic shared by the engine shadows.
 */
public final class EngineStandIn {

    /** Error code of a file that cannot be opened or probed. */
    public static final int ERROR_OPEN_FAILED = -1;

    private static final double DEFAULT_FPS = 30;
    private static final AtomicLong sNextAddress = new AtomicLong(0x1000);
    private static final AtomicLong sNextId = new AtomicLong(1);

    private EngineStandIn() {
    }

    /** A fresh non-zero "native address". */
    static long newAddress() {
        return sNextAddress.incrementAndGet();
    }

    static long newId() {
        return System.currentTimeMillis() * 1000 + sNextId.incrementAndGet();
    }

    static boolean isImagePath(String path) {
        if (path == null) {
            return false;
        }
        String name = new File(path).getName();
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        return ext.equals("jpg") || ext.equals("jpeg") || ext.equals("png") || ext.equals("gif")
                || ext.equals("bmp") || ext.equals("webp") || ext.equals("heic")
                || ext.equals("heif");
    }

    /**
     * Probes a file.
     *
     * @return the probed file, or null when it cannot be opened
     */
    public static EditorSdk2.ProbedFile probe(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        File file = new File(path);
        if (isImagePath(path)) {
            return probeImage(path, file);
        }
        if (!file.isFile()) {
            return null;
        }
        String duration;
        String hasVideo;
        String hasAudio;
        String width;
        String height;
        String rotation;
        String bitrate;
        String frameRate;
        String mimeType;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            hasVideo = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO);
            hasAudio = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
            width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            frameRate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE);
            mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // release failures do not matter to the probe
            }
        }
        int w = parseInt(width);
        int h = parseInt(height);
        boolean video = "yes".equalsIgnoreCase(hasVideo) || (w > 0 && h > 0);
        boolean audio = "yes".equalsIgnoreCase(hasAudio) || !video;
        double seconds = parseLong(duration) / 1000.0;
        double fps = parseDouble(frameRate);
        if (fps <= 0) {
            fps = DEFAULT_FPS;
        }

        EditorSdk2.ProbedFile probed = new EditorSdk2.ProbedFile();
        probed.path = path;
        probed.formatName = formatName(path, mimeType);
        probed.probeScore = 100;
        probed.duration = seconds;
        probed.videoStreamIndex = -1;
        probed.audioStreamIndex = -1;
        int count = (video ? 1 : 0) + (audio ? 1 : 0);
        probed.streams = new EditorSdk2.ProbedStream[count];
        int index = 0;
        if (video) {
            EditorSdk2.ProbedStream stream = new EditorSdk2.ProbedStream();
            stream.codecType = "video";
            stream.width = w;
            stream.height = h;
            stream.rotation = parseInt(rotation);
            stream.avgFrameRate = rational(Math.round(fps * 1000), 1000);
            stream.timeBase = rational(1, 90000);
            stream.durationTs = Math.round(seconds * 90000);
            stream.nbFrames = (int) Math.round(seconds * fps);
            stream.bitRate = parseLong(bitrate);
            stream.sampleAspectRatio = rational(1, 1);
            probed.videoStreamIndex = index;
            probed.streams[index++] = stream;
        }
        if (audio) {
            EditorSdk2.ProbedStream stream = new EditorSdk2.ProbedStream();
            stream.codecType = "audio";
            stream.timeBase = rational(1, 44100);
            stream.durationTs = Math.round(seconds * 44100);
            stream.bitRate = video ? 0 : parseLong(bitrate);
            probed.audioStreamIndex = index;
            probed.streams[index] = stream;
        }
        probed.nbStreams = count;
        return probed;
    }

    private static EditorSdk2.ProbedFile probeImage(String path, File file) {
        if (!file.isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        EditorSdk2.ProbedFile probed = new EditorSdk2.ProbedFile();
        probed.path = path;
        probed.formatName = "image2";
        probed.probeScore = 100;
        probed.duration = 0;
        EditorSdk2.ProbedStream stream = new EditorSdk2.ProbedStream();
        stream.codecType = "video";
        stream.width = Math.max(options.outWidth, 0);
        stream.height = Math.max(options.outHeight, 0);
        stream.avgFrameRate = rational((long) DEFAULT_FPS, 1);
        stream.timeBase = rational(1, (long) DEFAULT_FPS);
        stream.nbFrames = 1;
        stream.sampleAspectRatio = rational(1, 1);
        probed.streams = new EditorSdk2.ProbedStream[] {stream};
        probed.nbStreams = 1;
        probed.videoStreamIndex = 0;
        probed.audioStreamIndex = -1;
        return probed;
    }

    private static String formatName(String path, String mimeType) {
        String lower = path.toLowerCase(Locale.US);
        if (lower.endsWith(".mp3") || "audio/mpeg".equals(mimeType)) {
            return "mp3";
        }
        if (lower.endsWith(".wav")) {
            return "wav";
        }
        if (lower.endsWith(".aac")) {
            return "aac";
        }
        return "mov,mp4,m4a,3gp,3g2,mj2";
    }

    static EditorSdk2.Rational rational(long num, long den) {
        EditorSdk2.Rational r = new EditorSdk2.Rational();
        r.num = num;
        r.den = den;
        return r;
    }

    static EditorSdk2.TimeRange timeRange(double start, double duration) {
        EditorSdk2.TimeRange range = new EditorSdk2.TimeRange();
        range.start = start;
        range.duration = duration;
        range.id = newId();
        return range;
    }

    private static int parseInt(String s) {
        return (int) parseLong(s);
    }

    private static long parseLong(String s) {
        if (s == null) {
            return 0;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return (long) parseDouble(s);
        }
    }

    private static double parseDouble(String s) {
        if (s == null) {
            return 0;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ------------------------------------------------------------------ assets

    /** What openTrackAssetWithOptionsNative gives: a probed track asset with engine defaults. */
    static EditorSdk2.TrackAsset openTrackAsset(String path, EditorSdk2.InputFileOptions options) {
        EditorSdk2.ProbedFile probed = probe(path);
        if (probed == null) {
            return null;
        }
        EditorSdk2.TrackAsset asset = new EditorSdk2.TrackAsset();
        asset.assetId = newId();
        asset.assetPath = path;
        asset.probedAssetFile = probed;
        asset.assetSpeed = 1.0;
        asset.volume = 1.0;
        asset.assetPathOptions = options;
        if (probed.duration > 0) {
            asset.clippedRange = timeRange(0, probed.duration);
        }
        return asset;
    }

    static EditorSdk2.AudioAsset openAudioAsset(String path) {
        EditorSdk2.ProbedFile probed = probe(path);
        if (probed == null) {
            return null;
        }
        EditorSdk2.AudioAsset asset = new EditorSdk2.AudioAsset();
        asset.assetId = newId();
        asset.assetPath = path;
        asset.probedAssetFile = probed;
        asset.assetSpeed = 1.0;
        asset.volume = 1.0;
        asset.clippedRange = timeRange(0, probed.duration);
        return asset;
    }

    static EditorSdk2.SubAsset openSubAsset(String path) {
        EditorSdk2.ProbedFile probed = probe(path);
        if (probed == null) {
            return null;
        }
        EditorSdk2.SubAsset asset = new EditorSdk2.SubAsset();
        asset.assetId = newId();
        asset.assetPath = path;
        asset.probedAssetFile = probed;
        return asset;
    }

    /** A project of one track asset per file, or null when a file cannot be opened. */
    static EditorSdk2.VideoEditorProject createProject(String[] files,
            EditorSdk2.InputFileOptions options) {
        EditorSdk2.VideoEditorProject project = new EditorSdk2.VideoEditorProject();
        project.trackAssets = new EditorSdk2.TrackAsset[files == null ? 0 : files.length];
        for (int i = 0; i < project.trackAssets.length; i++) {
            project.trackAssets[i] = openTrackAsset(files[i], options);
            if (project.trackAssets[i] == null) {
                return null;
            }
        }
        project.projectId = newId();
        return load(project) == 0 ? project : null;
    }

    // ------------------------------------------------------------------ project

    /**
     * Probes every asset not yet probed and fills the project's computed (private) data.
     *
     * @return 0, or {@link #ERROR_OPEN_FAILED} when a file cannot be opened
     */
    static int load(EditorSdk2.VideoEditorProject project) {
        int error = 0;
        if (project.trackAssets != null) {
            for (EditorSdk2.TrackAsset asset : project.trackAssets) {
                if (asset == null) {
                    continue;
                }
                if (asset.probedAssetFile == null || !sameFile(asset.probedAssetFile, asset.assetPath)) {
                    asset.probedAssetFile = probe(asset.assetPath);
                    if (asset.probedAssetFile == null) {
                        error = ERROR_OPEN_FAILED;
                    }
                }
                if (asset.assetAudioPath != null && !asset.assetAudioPath.isEmpty()
                        && (asset.probedAssetAudioFile == null
                        || !sameFile(asset.probedAssetAudioFile, asset.assetAudioPath))) {
                    asset.probedAssetAudioFile = probe(asset.assetAudioPath);
                }
            }
        }
        if (project.audioAssets != null) {
            for (EditorSdk2.AudioAsset asset : project.audioAssets) {
                if (asset != null && (asset.probedAssetFile == null
                        || !sameFile(asset.probedAssetFile, asset.assetPath))) {
                    asset.probedAssetFile = probe(asset.assetPath);
                }
            }
        }
        if (project.subAssets != null) {
            for (EditorSdk2.SubAsset asset : project.subAssets) {
                if (asset != null && (asset.probedAssetFile == null
                        || !sameFile(asset.probedAssetFile, asset.assetPath))) {
                    asset.probedAssetFile = probe(asset.assetPath);
                }
            }
        }
        EditorSdk2.VideoEditorProjectPrivate data = project.privateData != null
                ? project.privateData : new EditorSdk2.VideoEditorProjectPrivate();
        int[] size = computedSize(project);
        data.computedWidth = size[0];
        data.computedHeight = size[1];
        data.computedDuration = displayDuration(project);
        data.computedFps = DEFAULT_FPS;
        data.inputTrackAssetsNumber = project.trackAssets == null ? 0 : project.trackAssets.length;
        project.privateData = data;
        return error;
    }

    private static boolean sameFile(EditorSdk2.ProbedFile probed, String path) {
        return path != null && path.equals(probed.path);
    }

    private static int[] computedSize(EditorSdk2.VideoEditorProject project) {
        if (project.projectOutputWidth > 0 && project.projectOutputHeight > 0) {
            return new int[] {project.projectOutputWidth, project.projectOutputHeight};
        }
        if (project.trackAssets != null) {
            for (EditorSdk2.TrackAsset asset : project.trackAssets) {
                if (asset == null || asset.probedAssetFile == null
                        || asset.probedAssetFile.videoStreamIndex < 0
                        || asset.probedAssetFile.streams == null
                        || asset.probedAssetFile.videoStreamIndex >= asset.probedAssetFile.streams.length) {
                    continue;
                }
                EditorSdk2.ProbedStream stream =
                        asset.probedAssetFile.streams[asset.probedAssetFile.videoStreamIndex];
                int rotation = ((stream.rotation + asset.rotationDeg) % 360 + 360) % 360;
                boolean swap = rotation % 180 != 0;
                int w = swap ? stream.height : stream.width;
                int h = swap ? stream.width : stream.height;
                // even sizes, as an encoder needs
                return new int[] {w + w % 2, h + h % 2};
            }
        }
        return new int[] {0, 0};
    }

    /** Display length of one track asset, in seconds, with its speed applied. */
    static double trackDuration(EditorSdk2.TrackAsset asset) {
        double duration;
        if (asset.clippedRange != null) {
            duration = asset.clippedRange.duration;
        } else if (asset.probedAssetFile != null) {
            duration = asset.probedAssetFile.duration;
        } else {
            duration = 0;
        }
        double speed = asset.assetSpeed > 0 ? asset.assetSpeed : 1.0;
        return duration / speed;
    }

    /**
     * The project's length in seconds: its track assets end to end, or, without any, the end of
     * its last audio asset.
     */
    static double displayDuration(EditorSdk2.VideoEditorProject project) {
        if (project == null) {
            return 0;
        }
        double total = 0;
        if (project.trackAssets != null) {
            for (EditorSdk2.TrackAsset asset : project.trackAssets) {
                if (asset != null) {
                    total += trackDuration(asset);
                }
            }
        }
        if (total > 0 || project.audioAssets == null) {
            return total;
        }
        double end = 0;
        for (EditorSdk2.AudioAsset asset : project.audioAssets) {
            if (asset == null) {
                continue;
            }
            double length;
            if (asset.clippedRange != null && asset.clippedRange.duration > 0) {
                length = asset.clippedRange.duration;
            } else if (asset.probedAssetFile != null) {
                length = asset.probedAssetFile.duration;
            } else {
                length = 0;
            }
            length /= asset.assetSpeed > 0 ? asset.assetSpeed : 1.0;
            double start = asset.displayRange != null ? asset.displayRange.start : 0;
            if (asset.displayRange != null && asset.displayRange.duration > 0) {
                length = asset.displayRange.duration;
            }
            end = Math.max(end, start + length);
        }
        return end;
    }

    /** Index of the track asset shown at pts (seconds), or -1. */
    static int trackIndexAt(EditorSdk2.VideoEditorProject project, double pts) {
        if (project == null || project.trackAssets == null || project.trackAssets.length == 0) {
            return -1;
        }
        double start = 0;
        for (int i = 0; i < project.trackAssets.length; i++) {
            double length = project.trackAssets[i] == null ? 0 : trackDuration(project.trackAssets[i]);
            if (pts < start + length) {
                return pts < 0 ? 0 : i;
            }
            start += length;
        }
        return project.trackAssets.length - 1;
    }

    // ------------------------------------------------------------------ bytes

    static <T extends MessageNano> T parse(T message, byte[] data) {
        if (data == null) {
            return message;
        }
        try {
            return MessageNano.mergeFrom(message, data);
        } catch (InvalidProtocolBufferNanoException e) {
            return message;
        }
    }

    static byte[] bytes(MessageNano message) {
        return MessageNano.toByteArray(message);
    }
}
