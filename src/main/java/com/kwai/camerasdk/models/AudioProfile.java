package com.kwai.camerasdk.models;

import com.google.protobuf.Internal;

/**
 * AAC profile of recorded audio.
 * Protobuf-lite enum: the number is what the messages and the native engine carry.
 */
public enum AudioProfile implements Internal.EnumLite {
    kAacLow(0),
    kAacHe(1);

    private final int value;

    AudioProfile(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
