/*
 * Declares the contract for an audio capture source built on MediaSource: a two-state lifecycle, a
 * callback for state changes and errors, and start, stop and dispose calls.
 */
package com.kwai.camerasdk.audioCapture;

import android.support.annotation.NonNull;

import com.kwai.camerasdk.models.ErrorCode;

import unnamed.MediaSource;

public abstract class AudioController extends MediaSource {

    public enum AudioState {
        IdleState, CapturingState
    }

    public interface StateCallback {
        /**
         * The new state is the first argument and the previous state the second.
         */
        void onStateChanged(AudioState newState, AudioState oldState);

        void onError(ErrorCode errorCode);
    }

    /*========================= public interface ================================*/

    public abstract void setStateCallback(@NonNull StateCallback callback);

    // start/stop methods are async!
    public abstract void startCapture();

    public abstract void stopCapture();

    // release AudioController
    public abstract void dispose();
}
