package unnamed;

import android.Manifest;

/**
 * The runtime permissions the app needs before its main screen opens: storage (projects and
 * exports under /sdcard), the camera and the microphone (camera, recording, voice tools).
 */
public class PermissionList {

    public static final String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };
}
