/*
 * Makes Camera2Session build its request builder from the TEMPLATE_PREVIEW template, passing every
 * constructor argument to the base class unchanged. Camera2AFAEController checks for this type to
 * choose continuous-video focus over continuous-picture focus.
 */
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

@TargetApi(21)
public class Camera2PreviewSession extends Camera2Session {

    public Camera2PreviewSession(Camera2Session baseSession, Context context, CameraSession.SessionListener sessionListener, CameraSession.VideoFrameListener frameListener, boolean isFrontFacing, CameraParams params, int mediaScene) {
        super(baseSession, context, sessionListener, frameListener, isFrontFacing, params, mediaScene);
    }
    
    @Override
    protected CaptureRequest.Builder createRequestBuilder(
        CameraDevice cameraDevice, List<Surface> previewSurfaces)
        throws KSCameraSDKException.CreateCaptureRequestFailedException {
      // Access, argument, state and security failures are each printed and rethrown as
      // CreateCaptureRequestFailedException with the original message, so callers deal with a
      // single checked type.
      try {
        return cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
      } catch (CameraAccessException e) {
        e.printStackTrace();
        throw new KSCameraSDKException.CreateCaptureRequestFailedException(e.getMessage());
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
        throw new KSCameraSDKException.CreateCaptureRequestFailedException(e.getMessage());
      } catch (IllegalStateException e) {
        e.printStackTrace();
        throw new KSCameraSDKException.CreateCaptureRequestFailedException(e.getMessage());
      } catch (SecurityException e) {
        e.printStackTrace();
        throw new KSCameraSDKException.CreateCaptureRequestFailedException(e.getMessage());
      }
    }

}
