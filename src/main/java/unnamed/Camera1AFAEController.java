/*
 * Drives Camera1 focus, metering and face detection for one camera session, switching between an
 * automatic mode and a tap mode. The public setters first check that the session holds an open
 * camera, then read the session's current parameters, change them and write them back through the
 * session. afaeMode and faceDetecting remember the last applied state so repeated calls skip
 * redundant driver work. reset only restores the auto mode and a zero exposure compensation in
 * memory and does not touch the camera.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.support.annotation.NonNull;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.DisplayLayout;
import com.kwai.camerasdk.videoCapture.cameras.AFAEController;

import java.util.Arrays;
import java.util.List;

public class Camera1AFAEController implements AFAEController {

    /**
     * Last state set by setFaceDetection, compared against each request so a start or stop already
     * applied is not sent again.
     */
    boolean faceDetecting = false;
    float exposureCompensation = 0f; // 曝光补偿值
    /**
     * Starts as Auto, so a first setAFAEAutoMode call only toggles face detection and leaves areas
     * and focus mode alone.
     */
    AFAEMode afaeMode = AFAEMode.Auto;

    private final AbstractCamera1Session cameraHolder;

    /**
     * Initialize with a {@link AbstractCamera1Session} reference.
     */
    public Camera1AFAEController(@NonNull AbstractCamera1Session camera) {
        this.cameraHolder = camera;
    }

    @Override
    public void setAFAEAutoMode(boolean enableAutoFace) {
        if (!isReady()) {
            return;
        }
        Log.d("Camera1AFAEController", "setAFAEAutoMode enableAutoFace = " + enableAutoFace);
        // Coming from tap mode, the tapped metering and focus areas are cleared before the
        // continuous focus mode is restored.
        if (afaeMode == AFAEMode.Auto) {
            // Keep auto AFAE mode, only change face detection function.
            setFaceDetection(enableAutoFace);
        } else {
            // Reset metering and focus area, apply auto focus mode.
            afaeMode = AFAEMode.Auto;
            clearAreas();
            applyFocusMode(afaeMode);
            setFaceDetection(enableAutoFace);
        }
    }

    @Override
    public void setAFAETapMode() {
        if (!isReady()) {
            return;
        }
        if (afaeMode == AFAEMode.Tap) {
            return;
        }
        afaeMode = AFAEMode.Tap;
        // Face detection is stopped because tap mode relies on explicit focus and metering areas
        // rather than detected faces.
        setFaceDetection(false);
        applyFocusMode(afaeMode);
    }

    @Override
    public void setAFAEMeteringRegions(Rect[] rects, int[] weights, int surfaceWidth, int surfaceHeight, DisplayLayout layout) {
        if (!isReady()) {
            return;
        }
        // Cancel previous autoFocus task before get camera parameters.
        try {
            // A failing cancel is only logged and the region update still goes ahead.
            cameraHolder.camera.cancelAutoFocus();
        } catch (RuntimeException e) {
            Log.e("Camera1AFAEController", "cancelAutoFocus failed");
        }
        Camera.Parameters parameters = cameraHolder.getCameraParameters();
        if (parameters == null) {
            return;
        }
        Matrix matrix = cameraHolder.getDisplayMatrix(new CameraSize(surfaceWidth, surfaceHeight), layout);
        RectF rect = new RectF();
        matrix.mapRect(rect, CameraUtils.toRectF(rects[0]));
        Rect rectInDriver = CameraUtils.toRect(rect);
        // A mapped rect that CameraMatrixUtils rejects leaves the parameters untouched, and no
        // autoFocus is triggered.
        if (!CameraMatrixUtils.isRectInBounds(rectInDriver)) {
            return;
        }
        Log.d("Camera1AFAEController", "max metering regions: " + parameters.getMaxNumMeteringAreas());
        // Each area list is set only when the driver reports room for at least one area of that
        // kind.
        if (parameters.getMaxNumMeteringAreas() > 0) {
            parameters.setMeteringAreas(Arrays.asList(new Camera.Area(rectInDriver, weights[0])));
        }
        if (parameters.getMaxNumFocusAreas() > 0) {
            parameters.setFocusAreas(Arrays.asList(new Camera.Area(rectInDriver, weights[0])));
        }
        cameraHolder.applyParameters(parameters);
        try {
            // With a null callback, focus completion is not reported back, and failures are only
            // logged.
            cameraHolder.camera.autoFocus(null);
        } catch (RuntimeException e) {
            // ignore autofocus exception
            Log.e("Camera1AFAEController", "autoFocus failed");
        }
    }

    @Override
    public void reset() {
        exposureCompensation = 0;
        afaeMode = AFAEMode.Auto;
    }

    /**
     * Under Camera1, a null area list hands the choice of areas back to the driver.
     */
    private void clearAreas() {
        Camera.Parameters parameters = cameraHolder.getCameraParameters();
        if (parameters == null) {
            return;
        }
        if (parameters.getMaxNumMeteringAreas() > 0) {
            parameters.setMeteringAreas(null);
        }
        if (parameters.getMaxNumFocusAreas() > 0) {
            parameters.setFocusAreas(null);
        }
        cameraHolder.applyParameters(parameters);
    }

    /**
     * Auto maps to continuous video for DefaultCamera1Session and continuous picture for any other
     * session; Tap maps to FOCUS_MODE_AUTO. If the device does not list the chosen mode, the
     * current mode stays, and parameters are written back only when the mode actually changes.
     */
    private void applyFocusMode(AFAEMode afaeMode) {
        Camera.Parameters parameters = cameraHolder.getCameraParameters();
        if (parameters == null) {
            return;
        }
        String currentFocus = parameters.getFocusMode();
        String focusMode = currentFocus;

        switch (afaeMode) {
            case Auto :
                if (cameraHolder instanceof DefaultCamera1Session) {
                    focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO;
                } else {
                    focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
                }
                break;
            case Tap:
                // Tap focus mode should be auto
                focusMode = Camera.Parameters.FOCUS_MODE_AUTO;
                break;
            default:
        }
        List<String> availableFocusMode = parameters.getSupportedFocusModes();
        if (!availableFocusMode.contains(focusMode)) {
            return;
        }
        if (!focusMode.equals(currentFocus)) {
            parameters.setFocusMode(focusMode);
            cameraHolder.applyParameters(parameters);
        }
    }

    /**
     * Nothing happens when the state is unchanged, parameters are unavailable or the device
     * reports zero detectable faces; start and stop exceptions are swallowed.
     */
    private void setFaceDetection(boolean enable) {
        if (faceDetecting == enable) {
            return;
        }
        Camera.Parameters parameters = cameraHolder.getCameraParameters();
        if (parameters == null) {
            return;
        }
        if (parameters.getMaxNumDetectedFaces() <= 0) {
            return;
        }
        try {
            if (enable) {
                cameraHolder.camera.startFaceDetection();
            } else {
                cameraHolder.camera.stopFaceDetection();
            }
        } catch (Exception e) {
            // ignore
        }
        faceDetecting = enable;
    }

    /**
     * Every public setter returns early unless this holds.
     */
    private boolean isReady() {
        return cameraHolder != null && cameraHolder.camera != null;
    }
}
