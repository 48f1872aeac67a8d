// Stand-in for com.kwai.video.ksffmpegandroid.KSFFmpegAARDistribution (the ksffmpeg AAR, not served):
// loads the FFmpeg native library through the SoLoader the caller gives.
package com.kwai.video.ksffmpegandroid;

public class KSFFmpegAARDistribution {

    /** Loads native libraries by name; the default uses System.loadLibrary. */
    public interface SoLoader {
        default void loadLibrary(String name) {
            System.loadLibrary(name);
        }
    }

    private static volatile boolean loaded;

    private KSFFmpegAARDistribution() {
    }

    /** Loads the FFmpeg library once; version names the build the caller was made against. */
    public static synchronized void checkVersionAndLoadFFmpeg(String version, SoLoader loader) {
        if (loaded) {
            return;
        }
        loader.loadLibrary("ffmpeg");
        loaded = true;
    }
}
