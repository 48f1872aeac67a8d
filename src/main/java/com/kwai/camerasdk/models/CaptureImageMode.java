package com.kwai.camerasdk.models;

import com.google.protobuf.Internal;

/**
 * How a still image is captured while recording or previewing.
 * Protobuf-lite enum: the number is what the messages and the native engine carry.
 */
public enum CaptureImageMode implements Internal.EnumLite {
    kCaptureLastFrame(0),
    kCaptureSpecificFrame(1),
    UNRECOGNIZED(-1);

    private final int value;

    CaptureImageMode(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }

    /** The constant with this number, or null when there is none. */
    public static CaptureImageMode forNumber(int value) {
        for (CaptureImageMode v : values()) {
            if (v != UNRECOGNIZED && v.value == value) {
                return v;
            }
        }
        return null;
    }
}
