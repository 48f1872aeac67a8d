package com.kwai.camerasdk.videoCapture.cameras;

import android.graphics.Rect;

import com.kwai.camerasdk.models.DisplayLayout;

/**
 * Auto focus / auto exposure control of a camera: continuous (Auto) or at tapped regions (Tap).
 */
public interface AFAEController {

    enum AFAEMode {
        Auto,
        Tap
    }

    /** Back to continuous focus and exposure; enableAutoFace lets face regions drive them. */
    void setAFAEAutoMode(boolean enableAutoFace);

    /** Focus and exposure stay on the regions last given to setAFAEMeteringRegions. */
    void setAFAETapMode();

    /**
     * Regions in view coordinates of a surfaceWidth x surfaceHeight view shown with layout, each
     * with a metering weight.
     */
    void setAFAEMeteringRegions(Rect[] rects, int[] weights, int surfaceWidth, int surfaceHeight,
                                DisplayLayout layout);

    /** Re-reads the camera's abilities and returns to Auto mode. */
    void reset();
}
