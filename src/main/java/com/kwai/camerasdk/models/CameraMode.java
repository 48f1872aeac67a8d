package com.kwai.camerasdk.models;

import com.google.protobuf.Internal;

/**
 * Whether the camera runs for video recording or for still pictures.
 * Protobuf-lite enum: the number is what the messages and the native engine carry.
 */
public enum CameraMode implements Internal.EnumLite {
    kVideoMode(0),
    kPictureMode(1);

    private final int value;

    CameraMode(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
