package com.kwai.camerasdk.videoCapture.cameras;

import android.support.annotation.NonNull;

/**
 * Flash (and torch) control of a camera.
 */
public interface FlashController {

    enum FlashMode {
        FLASH_MODE_OFF,
        FLASH_MODE_ON,
        FLASH_MODE_AUTO,
        FLASH_MODE_RED_EYE,
        FLASH_MODE_TORCH
    }

    void setFlashMode(@NonNull FlashMode mode);

    /** Re-reads the supported modes and turns the flash off. */
    void reset();
}
