// Stand-in for the native camera engine under the Robolectric host: supplies exactly the native
// methods of com.kwai.camerasdk.videoCapture.DaenerysFrameObserver: frames pushed to the engine
// are accepted (the last one is kept, a recording in progress gets them and reports progress).
package com.kwai.camerasdk.shadows;

import com.kwai.camerasdk.audio.AudioFrame;
import com.kwai.camerasdk.video.VideoFrame;
import com.kwai.camerasdk.videoCapture.DaenerysFrameObserver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Shadow of {@link DaenerysFrameObserver}'s native methods.
 */
@Implements(DaenerysFrameObserver.class)
public class ShadowDaenerysFrameObserver {

    @Implementation
    protected long nativeCreateMediaSource(long handle) {
        return CameraEngineStandIn.newHandle();
    }

    @Implementation
    protected void nativeOnVideoFrameCaptured(long handle, VideoFrame videoFrame) {
        CameraEngineStandIn.Recording recording = CameraEngineStandIn.onVideoFrame(videoFrame);
        if (recording != null && recording.listener != null) {
            ReflectionHelpers.callInstanceMethod(recording.listener, "onProgress",
                    ClassParameter.from(long.class, recording.elapsedMs()),
                    ClassParameter.from(boolean.class, false),
                    ClassParameter.from(VideoFrame.class, null));
        }
    }

    @Implementation
    protected void nativeOnAudioFrameCaptured(long handle, AudioFrame audioFrame) {
        // the stand-in records pictures only; audio frames are accepted and dropped
    }
}
