/*
 * Builder writes into a private working instance, and build() copies all fourteen fields into a
 * fresh CaptureConfig, so configs already built never see later builder calls. Defaults come from
 * the field initialisers: automatic camera API, 30 fps and auto focus on, with everything else
 * zero or false. Readers use the getters only, since no field is exposed and nothing outside the
 * builder writes them.
 */
package unnamed;

import com.kwai.camerasdk.models.CameraApiVersion;

/**
 * What the camera and the microphone capture: camera API, facing, preview size bounds, frame rate
 * and audio format. Immutable; made through Builder.
 */
public final class CaptureConfig {
    /**
     * Auto lets the camera layer pick the API version unless setCameraApiVersion overrides it.
     */
    private CameraApiVersion apiVersion = CameraApiVersion.kAndroidCameraAuto;
    /**
     * Requested frame rate, 30 unless setTargetFps is called, and read back through getFrameRate.
     */
    private int targetFps = 30;
    private boolean useFrontCamera;
    private int previewWidth;
    private int previewHeight;
    /**
     * Edge size bounds for the preview, set through setPreviewMaxEdgeSize and
     * setPreviewMinEdgeSize, and 0 when not set.
     */
    private int previewMaxEdgeSize;
    private int previewMinEdgeSize;
    private int audioSampleRate;
    private int audioChannelCount;
    private int audioBytesPerSample;
    private boolean enableVideoStabilization;
    /**
     * Starts true, and build() carries it over unchanged, so isAutoFocusEnabled reports true for
     * configs made through Builder.
     */
    private boolean enableAutoFocus = true;
    private int rotation;
    private int displayAngle;

    /**
     * Private, so instances come only from the nested Builder, which can reach it as a nested
     * class.
     */
    private CaptureConfig() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public CameraApiVersion getApiVersion() {
        return apiVersion;
    }

    public int getFrameRate() {
        return targetFps;
    }

    public boolean isFrontFacing() {
        return useFrontCamera;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public int getAudioSampleRate() {
        return audioSampleRate;
    }

    public int getAudioChannels() {
        return audioChannelCount;
    }

    public boolean isAutoFocusEnabled() {
        return enableAutoFocus;
    }

    public int getRotation() {
        return rotation;
    }

    public int getDisplayAngle() {
        return displayAngle;
    }

    public static final class Builder {
        /**
         * The builder's working instance. Setters write into it, and it is only ever copied out,
         * never handed out.
         */
        private final CaptureConfig config = new CaptureConfig();

        private Builder() {
        }

        public Builder setCameraApiVersion(CameraApiVersion value) {
            config.apiVersion = value;
            return this;
        }

        public Builder setTargetFps(int value) {
            config.targetFps = value;
            return this;
        }

        public Builder setUseFrontCamera(boolean value) {
            config.useFrontCamera = value;
            return this;
        }

        public Builder setPreviewWidth(int value) {
            config.previewWidth = value;
            return this;
        }

        public Builder setPreviewHeight(int value) {
            config.previewHeight = value;
            return this;
        }

        public Builder setPreviewMaxEdgeSize(int value) {
            config.previewMaxEdgeSize = value;
            return this;
        }

        public Builder setPreviewMinEdgeSize(int value) {
            config.previewMinEdgeSize = value;
            return this;
        }

        public Builder setAudioSampleRate(int value) {
            config.audioSampleRate = value;
            return this;
        }

        public Builder setAudioChannelCount(int value) {
            config.audioChannelCount = value;
            return this;
        }

        public Builder setAudioBytesPerSample(int value) {
            config.audioBytesPerSample = value;
            return this;
        }

        public Builder setEnableVideoStabilization(boolean value) {
            config.enableVideoStabilization = value;
            return this;
        }

        /** Returns a copy, so the builder can go on changing without touching it. */
        public CaptureConfig build() {
            // Example: build(), then setTargetFps(60), then build() again yields two separate
            // configs at 30 and 60 fps.
            CaptureConfig copy = new CaptureConfig();
            copy.apiVersion = config.apiVersion;
            copy.targetFps = config.targetFps;
            copy.useFrontCamera = config.useFrontCamera;
            copy.previewWidth = config.previewWidth;
            copy.previewHeight = config.previewHeight;
            copy.previewMaxEdgeSize = config.previewMaxEdgeSize;
            copy.previewMinEdgeSize = config.previewMinEdgeSize;
            copy.audioSampleRate = config.audioSampleRate;
            copy.audioChannelCount = config.audioChannelCount;
            copy.audioBytesPerSample = config.audioBytesPerSample;
            copy.enableVideoStabilization = config.enableVideoStabilization;
            copy.enableAutoFocus = config.enableAutoFocus;
            copy.rotation = config.rotation;
            copy.displayAngle = config.displayAngle;
            return copy;
        }
    }
}
