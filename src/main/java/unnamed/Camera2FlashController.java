/*
 * Holds the chosen flash mode and writes it into capture requests on two paths. For the repeating
 * request, setFlashMode writes torch or off into the session builder and restarts repeating when a
 * capture session exists. For a still capture, applyFlashToRequest picks the AE flash mode and
 * applyFlashForCapture decides whether the flash fires once. setAeModeOn then puts AE back to
 * plain ON.
 */
package unnamed;

import android.annotation.TargetApi;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.support.annotation.NonNull;

import com.kwai.camerasdk.videoCapture.cameras.FlashController;

@TargetApi(21)
final class Camera2FlashController implements FlashController {
  @NonNull
  private final Camera2Session session;

  /**
   * Starts at OFF, so calling setFlashMode(OFF) on a new controller returns without writing
   * anything.
   */
  private FlashMode flashMode = FlashMode.FLASH_MODE_OFF;

  private FlashMode[] supportedModes = new FlashMode[0];

  Camera2FlashController(@NonNull Camera2Session session) {
    this.session = session;
  }

  @Override
  public void setFlashMode(@NonNull FlashMode mode) {
    // The same mode returns early, leaving the builder and the repeating request alone.
    if (flashMode == mode) {
      return;
    }
    flashMode = mode;
    updateRepeatingFlash();
  }

  @Override
  public void reset() {
    // supportedModes becomes every FlashMode value when the device reports a flash unit, and empty
    // otherwise.
    Boolean available = session.characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
    if (available) {
      supportedModes = FlashMode.values();
    } else {
      supportedModes = new FlashMode[0];
    }
  }

  private void updateRepeatingFlash() {
    // Without a builder the mode is only stored. It is written the next time setFlashMode changes
    // it.
    if (session.requestBuilder == null) {
      return;
    }
    switch (flashMode) {
      case FLASH_MODE_TORCH:
        session.requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
        session.requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
        break;

      case FLASH_MODE_OFF:
      // ON, AUTO and RED_EYE land here too, so the preview stream runs with the flash off for
      // them. Their flash is applied only on a still capture.
      default:
        session.requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
        session.requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
        break;
    }

    // Builder keys are set even without a capture session, so they take effect when repeating next
    // starts.
    if (session.captureSession != null) {
      session.startRepeating();
    }
  }

  public void applyFlashToRequest(CaptureRequest.Builder builder) {
    if (builder == null) {
      return;
    }

    // OFF and TORCH leave CONTROL_AE_MODE as it is in this method.
    switch (flashMode) {
      case FLASH_MODE_ON:
        builder.set(CaptureRequest.CONTROL_AE_MODE,
            CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH);
        break;
      case FLASH_MODE_AUTO:
        builder.set(CaptureRequest.CONTROL_AE_MODE,
            CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
        break;
      case FLASH_MODE_RED_EYE:
        builder.set(CaptureRequest.CONTROL_AE_MODE,
            CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH_REDEYE);
        break;
    }

  }

  public void setAeModeOn(CaptureRequest.Builder builder) {
    if (builder == null) {
      return;
    }
    builder.set(CaptureRequest.CONTROL_AE_MODE,
        CaptureRequest.CONTROL_AE_MODE_ON);
  }

  /**
   * Example: mode ON forces SINGLE whatever isEnable says. AUTO and RED_EYE pass isEnable through,
   * so the AE flash-required state decides. OFF, TORCH and any other mode force the flash OFF.
   */
  public void applyFlashForCapture(CaptureRequest.Builder builder, boolean isEnable) {
    if (builder == null) {
      return;
    }
    switch (flashMode) {
      case FLASH_MODE_ON:
        isEnable = true;
        break;
      case FLASH_MODE_AUTO:
        break;
      case FLASH_MODE_RED_EYE:
        break;
      default:
        isEnable = false;
    }
    builder.set(CaptureRequest.FLASH_MODE,
        isEnable ? CaptureRequest.FLASH_MODE_SINGLE : CaptureRequest.FLASH_MODE_OFF);
  }
}
