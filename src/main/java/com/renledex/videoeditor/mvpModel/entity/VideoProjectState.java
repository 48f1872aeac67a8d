/*
 * Lists the project states with the integer each one stores, and maps an integer back to a state
 * through fromValue.
 */
package com.renledex.videoeditor.mvpModel.entity;

import java.io.Serializable;

/**
 * Project State values
 */
public enum VideoProjectState implements Serializable {
    STATE_CREATE(0),
    STATE_DRAFT(1),
    STATE_EXPORTED(2),
    STATE_PUBLISHED(3),
    STATE_DELETED(4);


    private final int value;
    private VideoProjectState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any value other than 0 to 3, including 4, negatives and unknown numbers, maps to
     * STATE_DELETED.
     */
    public static VideoProjectState fromValue(int value) {
        switch (value) {
            case 0:
                return STATE_CREATE;
            case 1:
                return STATE_DRAFT;
            case 2:
                return STATE_EXPORTED;
            case 3:
                return STATE_PUBLISHED;
            default:
                return STATE_DELETED;
        }
    }
}
