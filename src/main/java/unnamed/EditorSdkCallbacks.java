package unnamed;

import android.support.annotation.Keep;

/**
 * Bridge between the editing engine's native libraries and the app: loads the libraries and
 * routes the engine's messages to the registered listener.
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

    public static Listener getListener() {
        return sListener;
    }

    /**
     * Loads one native library of the engine (c++_shared, ffmpeg, flyavsdk).
     */
    public static void loadLibrary(String name) {
        System.loadLibrary(name);
    }

    /**
     * Called by the engine with a message for the user.
     */
    @Keep
    public static void onNativeMessage(String message) {
        Listener listener = sListener;
        if (listener instanceof MessageCallback) {
            ((MessageCallback) listener).showMessage(message);
        }
    }
}
