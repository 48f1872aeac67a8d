/*
 * Keeps zoom state for one Camera1 session and reads the zoom capability from the session's
 * current parameters when reset is called. Until then it assumes zoom is supported, with a maximum
 * index of 0 and a level of 0.
 */
package unnamed;

import android.hardware.Camera;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

final class ZoomControllerImpl implements ZoomController {

  private final AbstractCamera1Session session;
  private boolean zoomSupported = true;
  private int maxZoom = 0;
  private float zoomLevel = 0;
  private float minZoomLevel = 0;
  private int zoomIndex = 0;

  @Nullable
  private OnZoomListener zoomListener;

  ZoomControllerImpl(@NonNull AbstractCamera1Session session) {
    this.session = session;
  }

  @Override
  public void setOnZoomListener(@NonNull OnZoomListener listener) {
    zoomListener = listener;
  }

  /**
   * Without a camera nothing changes. zoomLevel is the ratio at the maximum zoom index, in
   * hundredths, so a ratio of 400 gives 4.0. A missing or too-short ratio list gives 1, and a
   * runtime error also gives 1 and marks zoom unsupported.
   */
  @Override
  public void reset() {
    try {
      Camera.Parameters parameters = session.getCameraParameters();
      if (parameters == null) {
        return;
      }
      // Get the maximum zoom.
      zoomSupported = parameters.isZoomSupported();
      maxZoom = parameters.getMaxZoom();
      List<Integer> ratios = parameters.getZoomRatios();
      if (maxZoom >= 0 && ratios != null && maxZoom < ratios.size()) {
        zoomLevel = ratios.get(maxZoom) / 100f;
      } else {
        zoomLevel = 1;
      }
    } catch (RuntimeException e) {
      e.printStackTrace();
      zoomSupported = false;
      maxZoom = 0;
      zoomLevel = 1;
    }
  }
}
