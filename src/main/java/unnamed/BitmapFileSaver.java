/*
 * Writes a bitmap to a file as JPEG or PNG, chosen by the path's extension, and offers a close
 * helper that ignores errors raised while closing.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapFileSaver {
    public static void saveBitmap(Bitmap bitmap, String path, int quality) throws IOException {
        // Upper-casing makes the extension check case-insensitive, so "photo.Jpg" gives JPEG; any
        // other extension throws before a file is opened or created.
        String upperPath = path.toUpperCase();
        Bitmap.CompressFormat format;
        if (upperPath.endsWith(".JPEG") || upperPath.endsWith(".JPG")) {
            format = Bitmap.CompressFormat.JPEG;
        } else if (upperPath.endsWith(".PNG")) {
            format = Bitmap.CompressFormat.PNG;
        } else {
            throw new IOException("Unknown file extension");
        }
        FileOutputStream output = new FileOutputStream(path);

        try {
            bitmap.compress(format, quality, output);
        } finally {
            // Closing in finally releases the file even when compress throws.
            closeQuietly(output);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // do nothing
            }
        }
    }
}
