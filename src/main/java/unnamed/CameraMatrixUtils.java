/*
 * Wraps CameraUtils helpers with the fixed square from -1000 to 1000 that Camera1 uses for focus
 * and metering area coordinates. It either builds a transform into that space or checks a rect
 * against it through clampRect.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.kwai.camerasdk.models.DisplayLayout;

public class CameraMatrixUtils {

  public static Matrix computeFocusMatrix(boolean frontFacing, int rotation, int cameraOrientation,
                                          CameraSize inputPreviewSize, CameraSize previewSize,
                                          CameraSize previewCropSize, DisplayLayout displayLayout) {
    return CameraUtils.computeTransform(frontFacing, rotation, cameraOrientation,
            inputPreviewSize, previewSize, previewCropSize, displayLayout,
            new Rect(-1000, -1000, 1000, 1000));
  }

  public static boolean isRectInBounds(Rect rect) {
    return CameraUtils.clampRect(rect, new Rect(-1000, -1000, 1000, 1000));
  }
}
