/*
 * Zoom control contract: a listener setter, a reset, and an empty listener interface.
 */
package unnamed;

import android.support.annotation.NonNull;

public interface ZoomController {

    void setOnZoomListener(@NonNull OnZoomListener listener);

    void reset();

    public interface OnZoomListener {
    }
}
