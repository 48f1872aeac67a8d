// Stand-in for the native camera engine under the Robolectric host: supplies exactly the native
// methods of com.kwai.camerasdk.DaenerysUtils: format conversion (NV21 -> RGBA) and error text.
package com.kwai.camerasdk.shadows;

import com.kwai.camerasdk.DaenerysUtils;
import com.kwai.camerasdk.video.VideoFrame;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Shadow of {@link DaenerysUtils}'s native methods.
 */
@Implements(DaenerysUtils.class)
public class ShadowDaenerysUtils {

    /** Only type 3 (RGBA) is asked for by the app; other types return the frame unchanged. */
    @Implementation
    protected static VideoFrame nativeConvertToFormat(VideoFrame videoFrame, int type) {
        return type == VideoFrame.RGBA ? CameraEngineStandIn.convertToRgba(videoFrame) : videoFrame;
    }

    @Implementation
    protected static String nativeGetErrorMessage(int errCode) {
        return "camera engine error " + errCode;
    }
}
