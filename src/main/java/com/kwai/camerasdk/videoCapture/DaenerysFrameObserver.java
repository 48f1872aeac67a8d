/*
 * Forwards captured video and audio frames to a native media source created from the handle given
 * to the constructor. Each send passes the frame to native code only while disabled is false.
 */
package com.kwai.camerasdk.videoCapture;

import com.kwai.camerasdk.audio.AudioFrame;
import com.kwai.camerasdk.video.VideoFrame;

public class DaenerysFrameObserver {

    private final long mediaSourceHandle;
    private final Object lock = new Object();
    private volatile boolean disabled;

    /**
     * The given handle is used only to create the media source. The send methods pass on the
     * source handle that is returned.
     */
    public DaenerysFrameObserver(long handle) {
        mediaSourceHandle = nativeCreateMediaSource(handle);
        disabled = false;
    }

    public void sendVideoFrame(VideoFrame videoFrame) {
        if (!disabled) {
            nativeOnVideoFrameCaptured(mediaSourceHandle, videoFrame);
        }
    }

    public void sendAudioFrame(AudioFrame audioFrame) {
        if (!disabled) {
            nativeOnAudioFrameCaptured(mediaSourceHandle, audioFrame);
        }
    }

    private native void nativeOnVideoFrameCaptured(long handle, VideoFrame videoFrame);
    private native void nativeOnAudioFrameCaptured(long handle, AudioFrame audioFrame);
    private native long nativeCreateMediaSource(long handle);
}
