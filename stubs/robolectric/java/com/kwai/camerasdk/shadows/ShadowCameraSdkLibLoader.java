// Stand-in for the native camera engine under the Robolectric host: supplies exactly the native
// libraries step of unnamed.CameraSdkLibLoader. No .so is loaded: the engine's native methods are
// supplied by the other camera shadows, so loadLibraries has nothing to load.
package com.kwai.camerasdk.shadows;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import unnamed.CameraSdkLibLoader;

/**
 * Shadow of {@link CameraSdkLibLoader#loadLibraries()}.
 */
@Implements(CameraSdkLibLoader.class)
public class ShadowCameraSdkLibLoader {

    @Implementation
    protected static void loadLibraries() {
    }
}
