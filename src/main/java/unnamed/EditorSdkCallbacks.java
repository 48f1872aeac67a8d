package unnamed;

/**
 * Bridge between the editing engine's native libraries and the app: loads the libraries and
 * holds the listener the engine reports to.
 */
public class EditorSdkCallbacks {

    /**
     * Receives callbacks from the editing engine.
     */
    public interface Listener {
    }

    /**
     * A listener that shows the engine's user-facing messages.
     */
    public interface MessageCallback extends Listener {
        void showMessage(String message);
    }

    private static volatile Listener sListener;

    public static void setListener(Listener listener) {
        sListener = listener;
    }

    /**
     * Loads one native library of the engine (c++_shared, ffmpeg, flyavsdk).
     */
    public static void loadLibrary(String name) {
        System.loadLibrary(name);
    }
}
