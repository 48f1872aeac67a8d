/*
 * Applies flash modes to a Camera1 session by translating between the FlashMode enum and Camera1
 * flash strings. setFlashMode reads the session parameters, lets applyMode update them and
 * currentMode, and writes them back only when applyMode reports a change. reset sets the cached
 * mode to off and rebuilds supportedModes from the modes the device lists.
 */
package unnamed;

import android.hardware.Camera;
import android.support.annotation.NonNull;

import com.kwai.camerasdk.videoCapture.cameras.FlashController;

import java.util.List;

final class Camera1FlashController implements FlashController {

    private final AbstractCamera1Session holder;

    /**
     * Mode taken to be active; setFlashMode returns at once when asked for it again.
     */
    private FlashMode currentMode = FlashMode.FLASH_MODE_OFF;

    /**
     * Empty until reset fills it from the device's flash mode list.
     */
    private FlashMode[] supportedModes = new FlashMode[]{};

    Camera1FlashController(@NonNull AbstractCamera1Session holder) {
        this.holder = holder;
    }

    @Override
    public void setFlashMode(@NonNull FlashMode mode) {
        if (currentMode == mode) {
            return;
        }

        Camera.Parameters parameters = holder.getCameraParameters();
        if (parameters == null) {
            return;
        }
        // No matter flash is on or off, switch to new one
        if (applyMode(parameters, mode)) {
            holder.applyParameters(parameters);
        }
    }

    /**
     * Returns true when the parameters were changed and must be applied. A supported mode is set
     * directly. For an unsupported mode, if the current mode is still supported nothing changes
     * and false is returned; otherwise flash falls back to off. Example: asking for TORCH on a
     * device listing only off and on while the current mode is ON returns false and keeps ON. A
     * null support list always ends in off.
     */
    private boolean applyMode(@NonNull Camera.Parameters parameters, @NonNull FlashMode mode) {
        if (parameters == null) {
            currentMode = mode;
            return false;
        }
        String flashMode = toFlashString(mode);
        List<String> flashModes = parameters.getSupportedFlashModes();

        if (flashModes != null && flashModes.contains(flashMode)) {
            parameters.setFlashMode(flashMode);
            currentMode = mode;
        } else {
            String requestedMode = toFlashString(currentMode);
            if (flashModes != null && flashModes.contains(requestedMode)) {
                return false;
            }
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            currentMode = FlashMode.FLASH_MODE_OFF;
        }
        return true;
    }

    @Override
    public void reset() {
        Camera.Parameters parameters = holder.getCameraParameters();
        if (parameters == null) {
            return;
        }

        // The cached mode is cleared before the query, so it stays off even if reading the
        // supported list throws.
        currentMode = FlashMode.FLASH_MODE_OFF;
        try {
            List<String> flashModes = parameters.getSupportedFlashModes();
            if (flashModes != null) {
                FlashMode[] modes = new FlashMode[flashModes.size()];
                int i = 0;
                // Strings parseMode does not know become FLASH_MODE_OFF, so the array can hold OFF
                // more than once.
                for (String flashMode : flashModes) {
                    modes[i] = parseMode(flashMode);
                    ++i;
                }
                supportedModes = modes;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inverse of toFlashString for the five known modes; any other string maps to off.
     */
    @NonNull
    private static FlashMode parseMode(@NonNull String flashModeString) {
        switch (flashModeString) {
            case Camera.Parameters.FLASH_MODE_ON:
                return FlashMode.FLASH_MODE_ON;
            case Camera.Parameters.FLASH_MODE_AUTO:
                return FlashMode.FLASH_MODE_AUTO;
            case Camera.Parameters.FLASH_MODE_TORCH:
                return FlashMode.FLASH_MODE_TORCH;
            case Camera.Parameters.FLASH_MODE_RED_EYE:
                return FlashMode.FLASH_MODE_RED_EYE;
            case Camera.Parameters.FLASH_MODE_OFF:
            default:
                return FlashMode.FLASH_MODE_OFF;
        }
    }

    @NonNull
    private static String toFlashString(@NonNull FlashMode mode) {
        switch (mode) {
            case FLASH_MODE_ON:
                return Camera.Parameters.FLASH_MODE_ON;
            case FLASH_MODE_AUTO:
                return Camera.Parameters.FLASH_MODE_AUTO;
            case FLASH_MODE_TORCH:
                return Camera.Parameters.FLASH_MODE_TORCH;
            case FLASH_MODE_RED_EYE:
                return Camera.Parameters.FLASH_MODE_RED_EYE;
            case FLASH_MODE_OFF:
            default:
                return Camera.Parameters.FLASH_MODE_OFF;
        }
    }
}
