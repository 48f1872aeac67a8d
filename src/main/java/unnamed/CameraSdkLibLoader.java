/*
 * Loads native libraries by name in a fixed order, starting with the shared C++ runtime, through
 * the SoLoader kept in a static volatile field that starts out as DefaultSoLoader.
 */
package unnamed;

import android.util.Log;

import com.kwai.video.ksffmpegandroid.KSFFmpegAARDistribution;

public class CameraSdkLibLoader {
    private static volatile SoLoader loader = new DefaultSoLoader();

    public static void loadLibrary(String lib) {
        loader.load(lib);
    }

    public static void loadLibraries() {
        loadLibrary("c++_shared");
        KSFFmpegAARDistribution.checkVersionAndLoadFFmpeg("b7b34068f271055555155107a541f5fe73a8df5c", new KSFFmpegAARDistribution.SoLoader() {
        });
        loadLibrary("ksaudioprocesslib");
        // The two face libraries load only when CompatibleHelper.enabled is true; every other
        // library loads on each call.
        if (CompatibleHelper.enabled) {
            loadLibrary("megface-new");
            loadLibrary("MegviiFacepp-0.5.2");
        }
        loadLibrary("daenerys");
        loadLibrary("daeneryswrapper");
    }

    public static class DefaultSoLoader implements SoLoader {
        @Override
        public void load(String lib) {
            // Logs a warning on every call, then delegates to System.loadLibrary.
            Log.e("CameraSDKSoLoader", "WARNING! USING DEFAULT So Loader Now! it is not Robust!!!");
            System.loadLibrary(lib);
        }
    }

    public interface SoLoader {
        void load(String name);
    }
}
