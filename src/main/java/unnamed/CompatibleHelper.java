/*
 * Device checks and small request workarounds keyed on the build's brand, manufacturer and model.
 * applySamsungMetering writes a vendor metering key into a request when the device looks like
 * Samsung and the key can be read. createSession always returns a still session.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.videoCapture.CameraSession;

public class CompatibleHelper {

  public static boolean enabled = true;

  /**
   * Read once from Build when the class loads.
   */
  private static String brand = Build.BRAND;
  private static String manufacturer = Build.MANUFACTURER;
  private static String model = Build.MODEL;

  public static boolean isSamsung() {
    // True when the brand or the manufacturer equals Samsung, ignoring case.
    return ((brand != null && manufacturer != null
        && brand.compareToIgnoreCase("Samsung") == 0)
            || manufacturer.compareToIgnoreCase("Samsung") == 0);
  }

  public static boolean isSpecialModel() {
    // isSupportedDevice returns false, so this method returns false on every device.
    if (isSupportedDevice()) {
      return model != null && model.compareToIgnoreCase("BLA-AL00") == 0;
    }
    return false;
  }

  public static void applySamsungMetering(CaptureRequest.Builder builder) {
    if (builder == null) {
      return;
    }

    if (!isSamsung() || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      return;
    }

    try {
      VendorKey<Integer> METERING_MODE = new VendorKey<>(
          "samsung.android.control.meteringMode", Integer.TYPE);

      // to verify that this is available on this device, use the VendorKey
      // to read the CaptureRequest value (this throws a RuntimeException)
      builder.get(METERING_MODE.getRequestKey());

      // Set the metering mode
      builder.set(METERING_MODE.getRequestKey(), 2);
    } catch (RuntimeException e) {
      // A RuntimeException from either the read or the write is logged, and no metering key is
      // written.
      Log.e("CompatibleHelper", "METERING_MODE is not valid");
    }
  }

  /**
   * Always builds a Camera2StillSession, passing the base session and every setting through
   * unchanged.
   */
  public static Camera2Session createSession(Camera2Session baseSession, Context context, CameraSession.SessionListener sessionListener, CameraSession.VideoFrameListener frameListener, boolean isFrontFacing, CameraParams params, int mediaScene) {
    return new Camera2StillSession(baseSession, context, sessionListener, frameListener, isFrontFacing, params,mediaScene);
  }

  public static boolean isSupportedDevice() {
    return false;
  }
  
}
