// Stand-in for the native camera engine under the Robolectric host: supplies exactly the native
// methods of com.kwai.camerasdk.log.Log that the app reaches: lines go to android.util.Log.
package com.kwai.camerasdk.shadows;

import com.kwai.camerasdk.log.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Shadow of {@link Log}'s native methods.
 */
@Implements(Log.class)
public class ShadowCameraLog {

    @Implementation
    protected static void nativeLog(int level, String msg) {
        // Levels 0..3 are debug, info, warn, error.
        android.util.Log.println(android.util.Log.DEBUG + Math.max(0, Math.min(3, level)), "Daenerys", String.valueOf(msg));
    }
}
