// Stand-in for the native camera engine under the Robolectric host: supplies exactly the native
// methods of com.kwai.camerasdk.videoCapture.CameraControllerImpl: the engine-side controller handle.
package com.kwai.camerasdk.shadows;

import com.kwai.camerasdk.videoCapture.CameraControllerImpl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Shadow of {@link CameraControllerImpl}'s native methods.
 */
@Implements(CameraControllerImpl.class)
public class ShadowCameraControllerImpl {

    @Implementation
    protected long nativeCreateCameraController() {
        return CameraEngineStandIn.newHandle();
    }

    @Implementation
    protected void nativeDestroyCameraController(long handle) {
    }
}
