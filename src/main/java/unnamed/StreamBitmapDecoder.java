/*
 * Decodes an InputStream into a Bitmap by handing a layered stream to a Downsampler: a buffered
 * stream, an exception-recording stream and a mark-enforcing stream. The buffered stream is
 * borrowed when the source already is one; otherwise it is built on the byte array pool and
 * released after decoding. DecodeCallbacks lets the Downsampler fix the mark limit once the bounds
 * are read, and turns a recorded read error into an IOException after decoding.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ExceptionCatchingInputStream;
import com.bumptech.glide.util.MarkEnforcingInputStream;

import java.io.IOException;
import java.io.InputStream;

public class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {

    private final Downsampler downsampler;

    private final ArrayPool byteArrayPool;

    public StreamBitmapDecoder(Downsampler downsampler, ArrayPool byteArrayPool) {
        this.downsampler = downsampler;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) {
        return downsampler.handles(source);
    }

    @Override
    public Resource<Bitmap> decode(@NonNull InputStream source, int width, int height,
                                       @NonNull Options options)
                    throws IOException {
        final RecyclableBufferedInputStream bufferedStream;
        final boolean ownsBufferedStream;
        // Ownership rule: a caller-supplied buffered stream is reused and left for the caller to
        // release.
        if (source instanceof RecyclableBufferedInputStream) {
            bufferedStream = (RecyclableBufferedInputStream) source;
            ownsBufferedStream = false;
        } else {
            bufferedStream = new RecyclableBufferedInputStream(source, byteArrayPool);
            ownsBufferedStream = true;
        }

        // Read errors are recorded here rather than thrown, so onDecodeComplete can report them
        // once decoding ends.
        ExceptionCatchingInputStream exceptionStream = ExceptionCatchingInputStream.obtain(bufferedStream);
        MarkEnforcingInputStream invalidatingStream = new MarkEnforcingInputStream(exceptionStream);
        DecodeCallbacks callbacks = new DecodeCallbacks(bufferedStream, exceptionStream);
        try {
            return downsampler.decode(invalidatingStream, width, height, options, callbacks);
        } finally {
            // Runs even when decode throws, so the pooled exception stream is always returned.
            exceptionStream.release();

            // Only release the buffered stream that was created here.
            if (ownsBufferedStream) {
                bufferedStream.release();
            }
        }
    }


    static class DecodeCallbacks implements Downsampler.DecodeCallbacks {
        private final RecyclableBufferedInputStream stream;

        private final ExceptionCatchingInputStream exceptionStream;

        DecodeCallbacks(RecyclableBufferedInputStream stream, ExceptionCatchingInputStream exceptionStream) {
            this.stream = stream;
            this.exceptionStream = exceptionStream;
        }

        @Override
        public void onObtainBounds() {
            stream.fixMarkLimit();
        }

        @Override
        public void onDecodeComplete(BitmapPool bitmapPool, Bitmap downsampled)
                throws IOException {
            // Rethrow a read failure caught by the stream, returning the bitmap to the pool first.
            IOException e = exceptionStream.getException();
            if (e != null) {
                // The bitmap can be null when decoding produced nothing.
                if (downsampled != null) {
                    bitmapPool.put(downsampled);
                }
                throw e;
            }
        }
    }
}
