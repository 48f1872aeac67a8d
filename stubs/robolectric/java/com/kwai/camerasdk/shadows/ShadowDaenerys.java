// Stand-in for the native camera engine under the Robolectric host: supplies exactly the native
// methods of com.kwai.camerasdk.Daenerys: the engine handle, its init, render thread and configs.
package com.kwai.camerasdk.shadows;

import com.kwai.camerasdk.Daenerys;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Shadow of {@link Daenerys}'s native methods.
 */
@Implements(Daenerys.class)
public class ShadowDaenerys {

    @Implementation
    protected long nativeStormBorn(Object context, Object eglContext) {
        return CameraEngineStandIn.newHandle();
    }

    @Implementation
    protected void nativeInit(long handle, byte[] config, Object context) {
    }

    @Implementation
    protected long nativeGetRenderThread(long handle) {
        return CameraEngineStandIn.newHandle();
    }

    @Implementation
    protected void nativeSetFaceDetectConfig(long handle, byte[] config) {
    }

    @Implementation
    protected void nativeSetCameraController(long handle, long cameraController) {
    }
}
