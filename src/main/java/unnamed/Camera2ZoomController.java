/*
 * Tracks digital zoom limits for a Camera2 session. reset marks zoom as supported only when the
 * reported max digital zoom is above 1.0, clamps maxZoom to at least 1.0, sets the current zoom to
 * 1.0, and sets the crop region to the full active array size.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

@TargetApi(21)
class Camera2ZoomController implements ZoomController {
  @NonNull
  private final Camera2Session session;

  private boolean zoomSupported = true;

  private float maxZoom = 0;
  private float currentZoom = 0;
  private int zoomIndex = 0;

  /**
   * Stays null until reset runs.
   */
  private Rect cropRegion;

  @Nullable private OnZoomListener zoomListener;

  Camera2ZoomController(@NonNull Camera2Session session) {
    this.session = session;
  }

  public Rect getCropRegion() {
    return cropRegion;
  }

  @Override
  public void setOnZoomListener(@NonNull OnZoomListener zoomListener) {
    this.zoomListener = zoomListener;
  }

  @Override
  public void reset() {
    Float availableMaxDigitalZoom = session.characteristics.get(
        CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
    // Zoom is supported only when the max digital zoom exceeds 1.0
    if (availableMaxDigitalZoom != null && availableMaxDigitalZoom > 1.0f) {
      zoomSupported = true;
    } else {
      zoomSupported = false;
    }

    Float max = session.characteristics.get(
        CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
    // Example: a reported max of 4.0 gives 4.0, while null or 1.0 gives 1.0, so maxZoom never
    // falls below no zoom.
    maxZoom = (max != null && max > 1.0f) ? max : 1.0f;
    currentZoom = 1.0f;
    zoomIndex = 0;

    Rect rect =
        session.characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
    // The crop keeps the active array's width and height but starts at 0,0, dropping any offset
    // the array reports.
    cropRegion = new Rect(0, 0, rect.width(), rect.height());
  }

}
