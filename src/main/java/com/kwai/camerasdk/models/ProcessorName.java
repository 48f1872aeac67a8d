package com.kwai.camerasdk.models;

import com.google.protobuf.Internal;

/**
 * Name of a frame processor in a processor pipeline.
 * Protobuf-lite enum: the number is what the messages and the native engine carry.
 */
public enum ProcessorName implements Internal.EnumLite {
    kNone(0),
    UNRECOGNIZED(-1);

    private final int value;

    ProcessorName(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }

    /** The constant with this number, or null when there is none. */
    public static ProcessorName forNumber(int value) {
        for (ProcessorName v : values()) {
            if (v != UNRECOGNIZED && v.value == value) {
                return v;
            }
        }
        return null;
    }
}
