/*
 * Poolable wrapper around a ByteBuffer for frame data, either allocated at a given capacity or
 * wrapping a buffer passed in. reset rewinds the position to 0 for reuse. getByteArray returns the
 * backing array of a heap buffer or a copy of a direct buffer's contents.
 */
package com.kwai.camerasdk.videoCapture;

import android.support.annotation.Keep;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import unnamed.ObjectPool;

@Keep
public class FrameBuffer extends ObjectPool.PooledObject {

    public ByteBuffer byteBuffer;

    public FrameBuffer(int capacity) {
        byteBuffer = ByteBuffer.allocateDirect(capacity);
        if (byteBuffer == null) {
            byteBuffer = ByteBuffer.allocate(capacity);
        }
    }

    public FrameBuffer(ByteBuffer buffer) {
        byteBuffer = buffer;
    }

    public FrameBuffer put(byte[] bytes) {
        byteBuffer.put(bytes);
        return this;
    }

    public boolean isDirect() {
        return byteBuffer.isDirect();
    }

    /**
     * For a heap buffer this returns the whole backing array itself, not a copy, so writes to it
     * change the buffer.
     */
    public byte[] getByteArray() {
        return !byteBuffer.isDirect() ? byteBuffer.array() : getDirectByteArray();
    }

    @Override
    public void reset() {
        ((Buffer) byteBuffer).position(0);
    }

    /**
     * Copies from position 0 up to the limit and then sets the position back to 0, so later puts
     * still start at the beginning.
     */
    private byte[] getDirectByteArray() {
        ((Buffer) byteBuffer).position(0);
        byte[] data = new byte[byteBuffer.remaining()];
        byteBuffer.get(data);
        ((Buffer) byteBuffer).position(0);
        return data;
    }
}
