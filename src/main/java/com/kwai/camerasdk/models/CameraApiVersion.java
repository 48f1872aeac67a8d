package com.kwai.camerasdk.models;

import com.google.protobuf.Internal;

/**
 * Which Android camera API a session uses; kAndroidCameraAuto picks by device support.
 * Protobuf-lite enum: the number is what the messages and the native engine carry.
 */
public enum CameraApiVersion implements Internal.EnumLite {
    kAndroidCameraAuto(0),
    kAndroidCamera1(1),
    kAndroidCamera2(2);

    private final int value;

    CameraApiVersion(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
