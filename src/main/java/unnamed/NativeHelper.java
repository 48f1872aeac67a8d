package unnamed;

/**
 * Holds the camera engine handle for helper calls made on it.
 */
public class NativeHelper {
    private final long nativeHandle;

    public NativeHelper(long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }

    public long getNativeHandle() {
        return nativeHandle;
    }
}
