/*
 * Glide decoder that turns android.resource URIs into Bitmaps: ResourceDrawableDecoder first loads
 * the resource as a Drawable, then DrawableToBitmapConverter produces the bitmap at the requested
 * size with the shared BitmapPool. handles filters by URI scheme before decode is used.
 */
package unnamed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;

public class ResourceUriBitmapDecoder implements ResourceDecoder<Uri, Bitmap> {
    private final ResourceDrawableDecoder drawableDecoder;
    private final BitmapPool bitmapPool;
    public ResourceUriBitmapDecoder(ResourceDrawableDecoder drawableDecoder
            , BitmapPool bitmapPool) {
        this.drawableDecoder = drawableDecoder;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean handles(@NonNull Uri source, @NonNull Options options) {
        // Accepts only the android.resource scheme; file, content and http URIs are rejected here.
        return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(source.getScheme());
    }

    @Nullable
    @Override
    public Resource<Bitmap> decode(@NonNull Uri source, int width, int height
            , @NonNull Options options) {
        Resource<Drawable> drawableResource = drawableDecoder.decode(source, width, height, options);
        // A null drawable result is passed on as null, so this decoder yields no resource.
        if (drawableResource == null) {
            return null;
        }
        Drawable drawable = drawableResource.get();
        // The pool and Glide's target width and height go to the converter, which builds the
        // returned Resource<Bitmap>.
        return DrawableToBitmapConverter.convert(bitmapPool, drawable, width, height);
    }
}
