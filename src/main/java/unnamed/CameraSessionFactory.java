/*
 * Builds the CameraSession implementation for a requested camera API, first resolving
 * kAndroidCameraAuto through CameraUtils.getCameraApiVersionByAuto. The Camera2 branch goes
 * through createCamera2Session, which picks either a CompatibleHelper-built session or a
 * Camera2PreviewSession. Camera1 and any other API value produce a DefaultCamera1Session. The
 * session, listeners, mirror flag, params and hashcode are passed unchanged to whichever
 * constructor is chosen.
 */
package unnamed;

import android.content.Context;

import com.kwai.camerasdk.models.CameraApiVersion;
import com.kwai.camerasdk.videoCapture.CameraSession;

public final class CameraSessionFactory {

    public static CameraSession createSession(CameraApiVersion apiVersion, CameraSession.Modes mode, CameraSession session, Context context, CameraSession.SessionListener listener, CameraSession.VideoFrameListener videoFrameListener, boolean frontMirrorPreview, CameraParams params, int hashcode) {
        CameraApiVersion cameraApiVersion = apiVersion == CameraApiVersion.kAndroidCameraAuto
                ? CameraUtils.getCameraApiVersionByAuto(context) : apiVersion;

        switch (cameraApiVersion) {
            case kAndroidCamera2:
                // The given session must match the resolved API, so a non-null session of another
                // class throws ClassCastException here. Both mode switches have only a default
                // branch, so mode never changes the result.
                Camera2Session session2 = (Camera2Session) session;
                switch (mode) {
                    default:
                        return createCamera2Session(session2, context, listener,
                                videoFrameListener, frontMirrorPreview, params, hashcode);
                }
            case kAndroidCamera1:
            default:
                AbstractCamera1Session session1 = (AbstractCamera1Session) session;
                switch (mode) {
                    default:
                        return new DefaultCamera1Session(session1, context, listener,
                                videoFrameListener, frontMirrorPreview, params, hashcode);
                }
        }
    }

    private static Camera2Session createCamera2Session(Camera2Session session, Context context, CameraSession.SessionListener listener, CameraSession.VideoFrameListener videoFrameListener, boolean enableFrontMirror, CameraParams params, int hashcode) {
        // Short-circuit evaluation means CompatibleHelper.isSpecialModel is consulted only when
        // front mirroring is off.
        boolean isSpecialModel = !enableFrontMirror && CompatibleHelper.isSpecialModel();
        return isSpecialModel ?
                CompatibleHelper.createSession(session, context, listener, videoFrameListener, enableFrontMirror, params, hashcode)
                : new Camera2PreviewSession(session, context, listener, videoFrameListener, enableFrontMirror, params, hashcode);

    }
}
