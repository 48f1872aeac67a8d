package unnamed;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

public class BitmapCache {

    /**
     * The LruCache is not subclassed, so each entry counts as one: this limits the number of
     * bitmaps, not bytes.
     */
    private static final int CACHE_SIZE = EditorDimens.thumbnailIndicesPerSecond * 2000 * EditorDimens.thumbnailHeight;

    private volatile LruCache<String, Bitmap> cache = new LruCache<>(CACHE_SIZE);

    public synchronized void put(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }

    public synchronized Bitmap get(String key) {
        return cache.get(key);
    }

}
