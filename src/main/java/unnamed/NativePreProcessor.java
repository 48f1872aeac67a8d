/*
 * Ties a native handle to a Java object: the constructor asks the subclass to create it, and
 * release asks the subclass to free it, ignoring calls after the first.
 */
package unnamed;

public abstract class NativePreProcessor {
    private static final String TAG = "AbstractPreProcessor";
    private volatile boolean released = false;
    protected long nativeProcessor;
    public NativePreProcessor() {
        // Called from the base constructor, so a subclass's createNativeResource runs before that
        // subclass's own field initializers.
        nativeProcessor = createNativeResource();
    }

    public abstract long createNativeResource();

    public abstract void releaseNativeResource();

    public long getNativeProcessor() {
        return nativeProcessor;
    }

    protected boolean released() {
        return released;
    }

    public void release() {
        // Once the flag is set, later calls return at once.
        if (released) return;
        released = true;
        releaseNativeResource();
    }
}
