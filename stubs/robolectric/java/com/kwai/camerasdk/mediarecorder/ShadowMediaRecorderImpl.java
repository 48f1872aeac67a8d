// Stand-in for the native camera engine under the Robolectric host: supplies exactly the native
// methods of com.kwai.camerasdk.mediarecorder.MediaRecorderImpl. Starting a recording always
// succeeds; each frame pushed meanwhile is recorded and reported as progress; stopping writes the
// output file (the recorded frames as Motion JPEG) and reports the last progress and the end, with
// LayerParams stats whose label is the output path. Capturing one frame returns the last frame
// pushed (a blank 720x1280 frame when none was). (In this package because InternalListener and
// CaptureOneVideoFrameListener are package-private.)
package com.kwai.camerasdk.mediarecorder;

import com.kwai.camerasdk.shadows.CameraEngineStandIn;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;

/**
 * Shadow of {@link MediaRecorderImpl}'s native methods.
 */
@Implements(MediaRecorderImpl.class)
public class ShadowMediaRecorderImpl {

    @Implementation
    protected int nativeStartRecording(long nativeDaenerys, String path, long timestamp,
                                       float speed, int timeout, boolean discardEnabled,
                                       MediaRecorderImpl.InternalListener listener) {
        if (path == null || path.isEmpty()) {
            return -1;
        }
        CameraEngineStandIn.startRecording(path, listener);
        return 0;
    }

    @Implementation
    protected void nativeStopRecording(long nativeDaenerys, long timestamp) {
        CameraEngineStandIn.Recording ended;
        try {
            ended = CameraEngineStandIn.stopRecording();
        } catch (IOException e) {
            ended = null;
        }
        if (ended == null || ended.listener == null) {
            return;
        }
        MediaRecorderImpl.InternalListener listener = (MediaRecorderImpl.InternalListener) ended.listener;
        listener.onProgress(ended.elapsedMs(), true, null);
        listener.onFinished(0, CameraEngineStandIn.recordingStats(ended));
    }

    @Implementation
    protected void nativeUpdateSpeed(long nativeDaenerys, float speed) {
    }

    @Implementation
    protected boolean nativeCaptureOneVideoFrame(long nativeDaenerys,
                                                 CaptureOneVideoFrameListener listener,
                                                 int width, int height, int drawLayout,
                                                 int drawScaleMode) {
        listener.onCaptureOneVideoFrame(CameraEngineStandIn.captureFrame(width, height));
        return true;
    }
}
