/*
 * Single-method callback through which a captured Bitmap is handed on.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapCaptured(Bitmap bitmap);
}
