package com.kwai.camerasdk.models;

import com.google.protobuf.Internal;

/**
 * How a frame is fitted into the display view.
 * Protobuf-lite enum: the number is what the messages and the native engine carry.
 */
public enum DisplayLayout implements Internal.EnumLite {
    LAYOUT_NONE(0),
    FIX_WIDTH_HEIGHT(1),
    FIX_WIDTH(2),
    FIX_HEIGHT(3),
    CENTER(4);

    private final int value;

    DisplayLayout(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
