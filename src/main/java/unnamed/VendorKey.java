package unnamed;

import android.hardware.camera2.CaptureRequest;

/**
 * A vendor-specific camera2 capture request key, known by name and value type.
 */
public class VendorKey<T> {
    private final String name;
    private final Class<T> type;

    public VendorKey(String name, Class<T> type) {
        this.name = name;
        this.type = type;
    }

    public CaptureRequest.Key<T> getRequestKey() {
        return new CaptureRequest.Key<T>(name, type);
    }
}
