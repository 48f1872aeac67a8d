package com.kwai.camerasdk.models;

import com.google.protobuf.Internal;

/**
 * Name of a frame processor in a processor pipeline.
 * Protobuf-lite enum: the number is what the messages and the native engine carry.
 */
public enum ProcessorName implements Internal.EnumLite {
    kNone(0);

    private final int value;

    ProcessorName(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
