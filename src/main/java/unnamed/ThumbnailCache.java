/*
 * Groups the parts of a thumbnail pipeline. Key names a thumbnail by path, size and timestamp.
 * Cache stores bitmaps under such keys, with open() needed before put or get and close() after.
 * Processor fills in a ThumbnailRequest's bitmap, and release() frees whatever it has held between
 * calls.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import java.io.IOException;
import java.util.Objects;

public interface ThumbnailCache
{
	public class Key
	{
		public String path;
		public long width;
		public long height;
		public long timestampMs;

		@Override public boolean equals(Object o)
		{
			if (this == o)
			{
				return true;
			}
			if (o == null || getClass() != o.getClass())
			{
				return false;
			}
			Key key = (Key) o;
			// Compares the same four fields that hashCode combines, so equal keys always hash
			// alike and can serve as map keys.
			return width == key.width && height == key.height && timestampMs == key.timestampMs &&
				Objects.equals(path,key.path);
		}

		@Override public int hashCode()
		{
			return Objects.hash(path,width,height,timestampMs);
		}

		@Override public String toString()
		{
			// Width and height are left out, so two keys that differ only in size print the same.
			final StringBuilder sb = new StringBuilder("Key{");
			sb.append("path='").append(path).append('\'');
			sb.append(", timestampMs=").append(timestampMs);
			sb.append('}');
			return sb.toString();
		}
	}

	public interface Cache
	{
		public void open(Context context) throws PackageManager.NameNotFoundException, IOException;

		public void close() throws IOException;

		public void put(Key key, Bitmap bitmap) throws IOException;

		public Bitmap get(Key key) throws IOException;
	}

	public interface Processor
	{
		public ThumbnailRequest process(ThumbnailRequest key);

		public void release();
	}
}
