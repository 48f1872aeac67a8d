package com.kwai.camerasdk.models;

import com.google.protobuf.Internal;

/**
 * Error codes reported by the camera engine, the camera sessions and the audio capture.
 * Protobuf-lite enum: the number is what the messages and the native engine carry.
 */
public enum ErrorCode implements Internal.EnumLite {
    NO_ERROR(0),
    CAMERA_OPEN_FAILED(1),
    CAMERA_START_PREVIEW_FAILED(2),
    CAMERA_GET_CHARACTERISTICS_FAILED(3),
    CAMERA_DISCONNECTED(4),
    CAMREA_2_ONERROR(5),
    CAMERA_2_CREATE_CAPTURE_REQUEST_FAILED(6),
    CAMERA_2_CREATE_CAPTURE_SESSION_FAILED(7),
    CAMERA_2_CONFIGURE_CAPTURE_SESSION_FAILED(8),
    CAMERA_2_SET_CAPTURE_REQUEST_FAILED(9),
    AUDIO_MICROPHONE_OPEN_FAILED(101),
    AUDIO_DEVICE_READ_ERROR(102),
    CAPTURE_IMAGE_FAILED(201);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }

    /** The constant with this number, or null when there is none. */
    public static ErrorCode forNumber(int value) {
        for (ErrorCode v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
