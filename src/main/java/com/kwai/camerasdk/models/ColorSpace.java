package com.kwai.camerasdk.models;

import com.google.protobuf.Internal;

/**
 * YUV colour range of camera frames.
 * Protobuf-lite enum: the number is what the messages and the native engine carry.
 */
public enum ColorSpace implements Internal.EnumLite {
    kBt601VideoRange(0),
    kBt601FullRange(1),
    UNRECOGNIZED(-1);

    private final int value;

    ColorSpace(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }

    /** The constant with this number, or null when there is none. */
    public static ColorSpace forNumber(int value) {
        for (ColorSpace v : values()) {
            if (v != UNRECOGNIZED && v.value == value) {
                return v;
            }
        }
        return null;
    }
}
