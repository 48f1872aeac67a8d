package com.kwai.camerasdk.models;

import com.google.protobuf.Internal;

/**
 * Audio encoder used for recording.
 * Protobuf-lite enum: the number is what the messages and the native engine carry.
 */
public enum AudioCodecType implements Internal.EnumLite {
    kFdkAac(0);

    private final int value;

    AudioCodecType(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
