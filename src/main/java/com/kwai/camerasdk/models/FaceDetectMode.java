package com.kwai.camerasdk.models;

import com.google.protobuf.Internal;

/**
 * Face detection mode of the engine.
 * Protobuf-lite enum: the number is what the messages and the native engine carry.
 */
public enum FaceDetectMode implements Internal.EnumLite {
    kNormal(0),
    kTrackingFast(1);

    private final int value;

    FaceDetectMode(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
