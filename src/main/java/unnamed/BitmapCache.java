package unnamed;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

public class BitmapCache {

    /**
     * Each entry is sized by its pixel count, so this limits the total number of pixels
     * cached, not the number of bitmaps.
     */
    private static final int CACHE_SIZE = EditorDimens.thumbnailIndicesPerSecond * 2000 * EditorDimens.thumbnailHeight;

    private volatile LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(CACHE_SIZE) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getWidth() * value.getHeight();
        }
    };

    public synchronized void put(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }

    public synchronized Bitmap get(String key) {
        return cache.get(key);
    }

}
