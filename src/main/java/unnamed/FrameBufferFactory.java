/*
 * ObjectPool factory that allocates FrameBuffer objects of the size given at construction; create
 * and allocate produce the same thing.
 */
package unnamed;

import com.kwai.camerasdk.videoCapture.FrameBuffer;

public class FrameBufferFactory implements ObjectPool.ObjectFactory {

    private int bufferSize;

    @Override
    public ObjectPool.PooledObject create() {
        return allocate();
    }

    public FrameBufferFactory(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public FrameBuffer allocate() {
        return new FrameBuffer(bufferSize);
    }
}
