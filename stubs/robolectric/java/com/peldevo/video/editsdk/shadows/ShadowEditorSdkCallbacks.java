// Stand-in for the native editing engine under the Robolectric host: the engine's libraries
// (c++_shared, ffmpeg, flyavsdk) do not exist, so loading them through
// unnamed.EditorSdkCallbacks.loadLibrary only records the name.
package com.peldevo.video.editsdk.shadows;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

import unnamed.EditorSdkCallbacks;

/**
 * Shadow of {@link EditorSdkCallbacks#loadLibrary(String)}.
 */
@Implements(EditorSdkCallbacks.class)
public class ShadowEditorSdkCallbacks {

    private static final List<String> sLoaded = new ArrayList<>();

    @Resetter
    public static void reset() {
        sLoaded.clear();
    }

    /** Names of the engine libraries the app asked for, in order. */
    public static List<String> getLoadedLibraries() {
        return new ArrayList<>(sLoaded);
    }

    @Implementation
    protected static void loadLibrary(String name) {
        if (!sLoaded.contains(name)) {
            sLoaded.add(name);
        }
    }
}
