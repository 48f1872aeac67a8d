/*
 * Keeps a process-wide registry of named Callback objects so screens can look up shared tasks by
 * key, and holds a Context. Registering under a key calls onFinish on the object it replaces, and
 * clear calls onFinish on every entry, empties the map and drops the singleton so the next
 * getInstance builds a fresh one.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class CallbackManager {
    private Map<String, Callback> callbacks = new HashMap<>();
    private static CallbackManager instance = new CallbackManager();
    private Context context;

    public static CallbackManager getInstance() {
        if (instance == null) {
            instance = new CallbackManager();
        }
        return instance;
    }

    /**
     * cancel callback reference
     */
    private void cancelCallback(String key) {
        // Runs onFinish on the current holder of the key, if any, before removing it.
        Callback callback = callbacks.get(key);
        if (callback != null) {
            callback.onFinish();
        }
        callbacks.remove(key);
    }

    public void registerCallback(String name, Callback callback) {
        cancelCallback(name);
        callbacks.put(name, callback);
    }

    public Callback getCallback(String key) {
        if (key != null) {
            return callbacks.get(key);
        }
        return null;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void clear() {
        for (String key : callbacks.keySet()) {
            Callback callback = callbacks.get(key);
            if (callback != null) {
                callback.onFinish();
            }
        }
        callbacks.clear();
        instance = null;
    }

    public interface Callback {
        /**
         * when callback is canceled
         */
        void onFinish();
    }

}
