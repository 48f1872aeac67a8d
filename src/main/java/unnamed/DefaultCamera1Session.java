/*
 * Provides the concrete Camera1 session without any extra camera settings. applyCameraSettings
 * leaves the parameters unchanged, so configureParameters commits only the base sizes, format, fps
 * range and focus mode, and onCameraOpened only runs the base hook.
 */
package unnamed;

import android.content.Context;
import android.hardware.Camera;

public class DefaultCamera1Session extends AbstractCamera1Session {

  public DefaultCamera1Session(AbstractCamera1Session session, Context context,
                               SessionListener listener, VideoFrameListener frameListener,
                               boolean isFrontFacing, CameraParams cameraParams, int maxFrameRate) {
    super(session, context, listener, frameListener, isFrontFacing, cameraParams, maxFrameRate);
  }

  @Override
  protected void applyCameraSettings(Camera camera, Camera.Parameters parameters) {
  }

  @Override
  protected void onCameraOpened(Camera camera) {
    super.onCameraOpened(camera);
  }
}
