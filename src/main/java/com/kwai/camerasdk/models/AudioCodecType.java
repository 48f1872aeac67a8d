package com.kwai.camerasdk.models;

import com.google.protobuf.Internal;

/**
 * Audio encoder used for recording.
 * Protobuf-lite enum: the number is what the messages and the native engine carry.
 */
public enum AudioCodecType implements Internal.EnumLite {
    kFdkAac(0),
    kMediaCodecAac(1),
    UNRECOGNIZED(-1);

    private final int value;

    AudioCodecType(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }

    /** The constant with this number, or null when there is none. */
    public static AudioCodecType forNumber(int value) {
        for (AudioCodecType v : values()) {
            if (v != UNRECOGNIZED && v.value == value) {
                return v;
            }
        }
        return null;
    }
}
