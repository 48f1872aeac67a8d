/*
 * Supplies bitmaps and byte and int buffers to Glide's GIF decoder from Glide's pools, so decoded
 * frames reuse memory. Bitmaps always go through the bitmap pool. The array pool is optional:
 * without it, arrays are newly allocated and released arrays are simply dropped.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class PoolAllocator implements GifDecoder.BitmapProvider {
    private final BitmapPool bitmapPool;
    @Nullable
    private final ArrayPool arrayPool;

    public PoolAllocator(BitmapPool bitmapPool, @Nullable ArrayPool arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    @Override
    @NonNull
    public Bitmap obtain(int width, int height, @NonNull Bitmap.Config config) {
        // getDirty does not clear pixels, so a reused bitmap may still hold old content until the
        // decoder draws over it.
        return this.bitmapPool.getDirty(width, height, config);
    }

    @Override
    public void release(@NonNull Bitmap bitmap) {
        this.bitmapPool.put(bitmap);
    }

    @Override
    @NonNull
    public byte[] obtainByteArray(int size) {
        return this.arrayPool == null ? new byte[size] : this.arrayPool.get(size, byte[].class);
    }

    @Override
    public void release(@NonNull byte[] bytes) {
        if(this.arrayPool != null) {
            this.arrayPool.put(bytes);
        }

    }

    @Override
    @NonNull
    public int[] obtainIntArray(int size) {
        return this.arrayPool == null ? new int[size] : this.arrayPool.get(size, int[].class);
    }

    @Override
    public void release(@NonNull int[] array) {
        if(this.arrayPool != null) {
            this.arrayPool.put(array);
        }

    }
}
