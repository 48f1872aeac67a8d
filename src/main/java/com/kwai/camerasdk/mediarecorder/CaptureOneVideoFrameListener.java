package com.kwai.camerasdk.mediarecorder;

import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.kwai.camerasdk.video.VideoFrame;

/**
 * Called by the camera engine with the one preview frame it captured, or null when it failed.
 */
@Keep
interface CaptureOneVideoFrameListener {
    void onCaptureOneVideoFrame(@Nullable VideoFrame videoFrame);
}
