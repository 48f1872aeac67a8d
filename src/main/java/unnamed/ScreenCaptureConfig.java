/*
 * Public fields for the projection result, video size, density, rotation and audio source that
 * ScreenRecorder reads.
 */
package unnamed;

import android.content.Intent;

public class ScreenCaptureConfig {

    public int resultCode;
    public Intent resultData;
    public int width;
    public int height;
    public int densityDpi;
    public int rotation;
    public int audioSource;

}
