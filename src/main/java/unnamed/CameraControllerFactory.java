/*
 * Builds a camera controller from a capture config and a state listener, as a static helper that
 * keeps no state and cannot be instantiated.
 */
package unnamed;

import android.content.Context;

import com.kwai.camerasdk.videoCapture.CameraController;
import com.kwai.camerasdk.videoCapture.CameraControllerImpl;

/**
 * Creates the camera controller for a capture config.
 */
public class CameraControllerFactory {
    private CameraControllerFactory() {
    }

    public static CameraController create(Context context, CaptureConfig config,
                                          CameraController.StateListener stateListener) {
        return new CameraControllerImpl(context, config, stateListener);
    }
}
