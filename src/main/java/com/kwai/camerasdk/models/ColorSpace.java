package com.kwai.camerasdk.models;

import com.google.protobuf.Internal;

/**
 * YUV colour range of camera frames.
 * Protobuf-lite enum: the number is what the messages and the native engine carry.
 */
public enum ColorSpace implements Internal.EnumLite {
    kBt601VideoRange(0),
    kBt601FullRange(1);

    private final int value;

    ColorSpace(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
