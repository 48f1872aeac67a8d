package com.kwai.camerasdk.models;

import com.google.protobuf.Internal;

/**
 * How a still image is captured while recording or previewing.
 * Protobuf-lite enum: the number is what the messages and the native engine carry.
 */
public enum CaptureImageMode implements Internal.EnumLite {
    kCaptureLastFrame(0);

    private final int value;

    CaptureImageMode(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
