/*
 * Static helpers that feed the sensor's active array into metering math. One builds a transform
 * from view to sensor, and the other checks a rect against the array.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;

import com.kwai.camerasdk.models.DisplayLayout;

public class CameraRegionUtils {

  @TargetApi(21)
  public static Matrix computeMeteringMatrix(
      CameraCharacteristics characteristics,
      boolean isFrontFacing,
      int width,
      int height,
      CameraSize previewSize,
      CameraSize videoSize,
      CameraSize stillSize,
      DisplayLayout displayLayout,
      Rect activeRegion) {
    // A null activeRegion falls back to the full sensor active array.
    if (activeRegion == null) {
      activeRegion = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
    }
    return CameraUtils.computeTransform(
        isFrontFacing, width, height, previewSize, videoSize, stillSize, displayLayout, activeRegion);
  }

  @TargetApi(21)
  public static boolean isRectInBounds(CameraCharacteristics characteristics, Rect rect) {
    Rect activeRegion = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
    // The result is whatever CameraUtils.clampRect reports for the rect against the active array.
    return CameraUtils.clampRect(rect, activeRegion);
  }
}
