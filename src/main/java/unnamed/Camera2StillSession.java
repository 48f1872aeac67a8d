package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import com.kwai.camerasdk.KSCameraSDKException;
import com.kwai.camerasdk.videoCapture.CameraSession;

import java.util.List;

/**
 * Camera2 session whose requests come from the still-capture template, for the models
 * CompatibleHelper picks. Not a Camera2PreviewSession, so Auto focus maps to CONTINUOUS_PICTURE.
 */
@TargetApi(21)
public class Camera2StillSession extends Camera2Session {

    public Camera2StillSession(Camera2Session baseSession, Context context, CameraSession.SessionListener sessionListener, CameraSession.VideoFrameListener frameListener, boolean isFrontFacing, CameraParams params, int mediaScene) {
        super(baseSession, context, sessionListener, frameListener, isFrontFacing, params, mediaScene);
    }

    /** Every failure is rethrown as CreateCaptureRequestFailedException with its message. */
    @Override
    protected CaptureRequest.Builder createRequestBuilder(
            CameraDevice cameraDevice, List<Surface> previewSurfaces)
            throws KSCameraSDKException.CreateCaptureRequestFailedException {
        try {
            return cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
        } catch (CameraAccessException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            throw new KSCameraSDKException.CreateCaptureRequestFailedException(e.getMessage());
        }
    }
}
