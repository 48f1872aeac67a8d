package com.kwai.camerasdk.models;

import com.google.protobuf.Internal;

/**
 * Which Android camera API a session uses; kAndroidCameraAuto picks by device support.
 * Protobuf-lite enum: the number is what the messages and the native engine carry.
 */
public enum CameraApiVersion implements Internal.EnumLite {
    kAndroidCameraAuto(0),
    kAndroidCamera1(1),
    kAndroidCamera2(2),
    UNRECOGNIZED(-1);

    private final int value;

    CameraApiVersion(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }

    /** The constant with this number, or null when there is none. */
    public static CameraApiVersion forNumber(int value) {
        for (CameraApiVersion v : values()) {
            if (v != UNRECOGNIZED && v.value == value) {
                return v;
            }
        }
        return null;
    }
}
