/*
 * Keeps the camera's focus and exposure in one of two modes, Auto or Tap, by writing keys into the
 * shared session's request builder and restarting the repeating request after each change.
 * Switching to Auto clears the metering regions, picks a continuous AF mode and may turn face
 * detection on. Switching to Tap turns face detection off and picks AF_MODE_AUTO. Tap rectangles
 * from the view are mapped to sensor coordinates, written as AE and AF regions, and sent with a
 * one-shot AF trigger. The mode and region setters do nothing until the session has a request
 * builder.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.support.annotation.NonNull;

import com.kwai.camerasdk.KSCameraSDKException;
import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.DisplayLayout;
import com.kwai.camerasdk.videoCapture.cameras.AFAEController;

/**
 * Wrapper around auto focus and auto exposure functionality in Camera2 API.
 */
@TargetApi(21)
public class Camera2AFAEController implements AFAEController{
  @NonNull
  private final Camera2Session session;

  /**
   * Mirrors the face-detect state last written to the builder, so setFaceDetection can skip
   * requests that change nothing; reset clears it without touching the builder.
   */
  private boolean faceDetectEnabled = false;

  float exposureCompensation = 0;
  /**
   * The two mode setters return early when this already matches, so it has to agree with what the
   * builder holds.
   */
  AFAEMode aeAfMode = AFAEMode.Auto;

  public Camera2AFAEController(@NonNull Camera2Session session) {
    this.session = session;
  }

  @Override
  public void setAFAEAutoMode(boolean enabled) {
    if (!isReady())
      return;

    Log.d("Camera2AFAEController", "setAFAEAutoMode enableAutoFace = " + enabled);

    if (aeAfMode == AFAEMode.Auto) {
      // already in auto mode, only toggle face detection
      setFaceDetection(enabled);
      return;
    }

    // Regions are cleared before the AF mode switch. Each helper restarts the repeating request on
    // its own, so leaving Tap can restart it up to three times.
    aeAfMode = AFAEMode.Auto;
    resetMeteringRegions();
    applyAfMode(aeAfMode);
    setFaceDetection(enabled);
  }

  @Override
  public void setAFAETapMode() {
    if (!isReady())
      return;

    if (aeAfMode == AFAEMode.Tap) {
      // nothing is done
      return;
    }
    aeAfMode = AFAEMode.Tap;
    // Turning face detection off also removes the face-priority scene mode before the AF mode
    // changes to AUTO.
    setFaceDetection(false);
    applyAfMode(aeAfMode);
  }

  /**
   * focusRect holds view-space rectangles and focusWidth the matching metering weights, one per
   * rectangle, so the two arrays must be the same length.
   */
  @Override
  public void setAFAEMeteringRegions(Rect[] focusRect, int[] focusWidth, int viewWidth, int viewHeight, DisplayLayout displayLayout) {
    if (!isReady())
      return;
    assert focusRect.length == focusWidth.length;
    MeteringRectangle[] meteringRectangles = new MeteringRectangle[focusRect.length];
    for (int i = 0; i < focusRect.length; i++) {
      // The display matrix depends only on the view size and layout, so each pass of the loop gets
      // the same transform from view to sensor space.
      Matrix matrix = session.getDisplayMatrix(new CameraSize(viewWidth, viewHeight), displayLayout);
      RectF rectF = new RectF();
      matrix.mapRect(rectF, CameraUtils.toRectF(focusRect[i]));
      // The float result is turned back into the integer Rect that MeteringRectangle needs. A
      // single rectangle that fails the bounds check makes the whole call return with nothing
      // written or sent.
      Rect rect = CameraUtils.toRect(rectF);
      // If the rect is outside the bounds ignore
      if (!CameraRegionUtils.isRectInBounds(session.characteristics, rect)) return;

      Log.d(
          "Camera2AFAEController",
          "setFocusRegions rect = "
              + focusRect[0].left
              + " x "
              + focusRect[0].top
              + " : "
              + focusRect[0].right
              + " x "
              + focusRect[0].bottom
              + " viewWidth = " + viewWidth + " viewHeight = " + viewHeight);

      // focusWidth[i] becomes the metering weight of this rectangle.
      meteringRectangles[i] = new MeteringRectangle(rect, focusWidth[i]);
    }

    Log.d("Camera2AFAEController", "metering rect: " + meteringRectangles[0].getRect());

    Log.d(
        "Camera2AFAEController",
        "max ae regions: " + session.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE));

    // afSupported is read from the AE region limit and guards the AE regions. aeSupported is read
    // from the AF limit and guards the AF regions, mode and trigger.
    boolean afSupported =
        session.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) > 0;
    boolean aeSupported =
        session.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) > 0;
    // If neither kind of region is supported, the builder is left untouched and no request is
    // sent.
    if (!afSupported && !aeSupported) {
      return;
    }

    if (afSupported) {
      // applySamsungMetering only acts on Samsung devices. When both flags are true it runs twice
      // and writes the same value each time.
      CompatibleHelper.applySamsungMetering(session.requestBuilder);
      session.requestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, meteringRectangles);
    }
    if (aeSupported) {
      CompatibleHelper.applySamsungMetering(session.requestBuilder);
      session.requestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, meteringRectangles);
      // AF_MODE_AUTO plus a START trigger asks for one focus scan over the new regions instead of
      // continuous focusing.
      session.requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
      session.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START);
    }

    try {
      // Sends the builder once, carrying the START trigger. A failure is only logged; the trigger
      // is reset and repeating restarts either way.
      session.sendCaptureRequest(false);
    } catch (KSCameraSDKException.SetCaptureRequestFailedException e) {
      e.printStackTrace();
      Log.e("Camera2AFAEController", e.getMessage());
    }

    // The trigger goes back to IDLE before repeating restarts, so the repeating request does not
    // start a new focus scan on every frame.
    session.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
    session.startRepeating();
  }

  @Override
  public void reset() {
    // Only the fields change here; the builder keeps every key written so far.
    exposureCompensation = 0;
    aeAfMode = AFAEMode.Auto;
    faceDetectEnabled = false;
  }

  private void setFaceDetection(boolean enabled) {
    // Returning early when the state already matches avoids restarting the repeating request for
    // no change.
    if (faceDetectEnabled == enabled) return;

    int[] faceDetectModes =
        session.characteristics.get(CameraCharacteristics.STATISTICS_INFO_AVAILABLE_FACE_DETECT_MODES);
    Integer maxNumFaces =
        session.characteristics.get(CameraCharacteristics.STATISTICS_INFO_MAX_FACE_COUNT);

    // Face detection needs SIMPLE in the device's list of modes. A face-count limit of 0 or less
    // also rules it out, while a missing limit does not.
    if (enabled) {
      // check whether face detect available
      if (!CameraUtils.containsValue(faceDetectModes, CameraMetadata.STATISTICS_FACE_DETECT_MODE_SIMPLE)
          || (maxNumFaces != null && maxNumFaces <= 0)) {
        return;
      }

      // enable face detect
      session.requestBuilder.set(CaptureRequest.STATISTICS_FACE_DETECT_MODE,
          CameraMetadata.STATISTICS_FACE_DETECT_MODE_SIMPLE);
      // Face-priority scene mode is set only when the device lists it. Otherwise face detection
      // still runs and the scene mode is left as it is.
      if (CameraUtils.containsValue(session.characteristics.get(CameraCharacteristics.CONTROL_AVAILABLE_SCENE_MODES),
          CaptureRequest.CONTROL_SCENE_MODE_FACE_PRIORITY)) {
        session.requestBuilder.set(CaptureRequest.CONTROL_SCENE_MODE,
            CameraMetadata.CONTROL_SCENE_MODE_FACE_PRIORITY);
      }
    } else {
      // Back to auto mode
      session.requestBuilder.set(CaptureRequest.STATISTICS_FACE_DETECT_MODE,
          CameraMetadata.STATISTICS_FACE_DETECT_MODE_OFF);
      // Setting a builder key to null removes it from the request.
      session.requestBuilder.set(CaptureRequest.CONTROL_SCENE_MODE, null);
    }
    // faceDetectEnabled is updated only after the builder has been changed. The early return for
    // missing support leaves it unchanged.
    session.startRepeating();
    faceDetectEnabled = enabled;
  }

  private void applyAfMode(AFAEMode mode) {
    // This is the AF mode currently in the builder, and it can be null if none has been set.
    Integer afMode = session.requestBuilder.get(CaptureRequest.CONTROL_AF_MODE);
    int expectedAfMode = -1;
    switch (mode) {
      case Auto:
        // Auto picks continuous-video focus for a preview session and continuous-picture focus for
        // any other session type.
        if (session instanceof Camera2PreviewSession)
          expectedAfMode = CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO;
        else
          expectedAfMode = CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE;
        break;
      case Tap:
        expectedAfMode = CaptureRequest.CONTROL_AF_MODE_AUTO;
        break;
    }
    // If the device does not list the wanted mode, the builder stays as it is, while the caller
    // has already recorded the new mode.
    if (!CameraUtils.containsValue(
        session.characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES), expectedAfMode)) {
      return;
    }
    if (afMode != null && afMode == expectedAfMode) {
      return;
    }
    // The builder is rewritten and repeating restarted only when the AF mode actually differs.
    session.requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, expectedAfMode);
    session.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, 0);
    session.startRepeating();
  }

  private void resetMeteringRegions() {
    // A single zero-size rectangle with weight 0 replaces any tap regions. With every weight at 0,
    // the camera is free to meter without a specific area.
    MeteringRectangle[] meteringRectangles = new MeteringRectangle[]{
        new MeteringRectangle(0, 0, 0, 0, 0)
    };
    session.requestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, meteringRectangles);
    session.requestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, meteringRectangles);
    session.startRepeating();
  }

  /**
   * The builder check is what gates the public setters, because without a builder there is nowhere
   * to write keys.
   */
  private boolean isReady() {
    return session != null && session.requestBuilder != null;
  }
}
