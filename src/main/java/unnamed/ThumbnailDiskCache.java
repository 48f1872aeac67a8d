/*
 * Stores thumbnail bitmaps on disk through DiskLruCache as JPEG at quality 80. They go in a
 * "thumb" folder under the external cache directory, or under the internal one when external
 * storage can't be used. open() must run first: it chooses the digest, creates the folder and
 * opens a 30 MB cache tied to the app's versionCode. Each Key becomes a file key, either the
 * lowercase hex of an MD5 over its four fields or its hashCode when MD5 is unavailable.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ThumbnailDiskCache implements ThumbnailCache.Cache
{
	private MessageDigest digest;
	private DiskLruCache cache;

	@Override public void open(Context context) throws PackageManager.NameNotFoundException, IOException
	{
		try
		{
			digest = MessageDigest.getInstance("MD5");
		}
		catch (NoSuchAlgorithmException e)
		{
			digest = null; // just use the hashcode if MD5 is missing
		}
		File directory = cacheDir(context,"thumb");
		if (!directory.exists())
		{
			directory.mkdirs();
		}
		// 30 MB
		cache = DiskLruCache.open(directory,appVersion(context), 1, 31457280L);
	}

	@Override public void close() throws IOException
	{
		cache.close();
	}

	@Override public void put(ThumbnailCache.Key key, Bitmap bitmap) throws IOException
	{
		// DiskLruCache returns null from edit while another editor holds the same entry, and in
		// that case the write is skipped.
		DiskLruCache.Editor entry = cache.edit(keyOf(key));
		if (entry==null)
		{
			return;
		}
		OutputStream out = entry.newOutputStream(0);
		try
		{
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
			// Commit happens only after the compress succeeds; an IOException aborts the edit, so
			// no partial entry becomes readable, and the exception is rethrown.
			entry.commit();
		}
		catch (IOException e)
		{
			entry.abort();
			throw e;
		}
		finally
		{
			try
			{
				out.close();
			}
			catch (Throwable e)
			{
				// silently ignore
			}

		}
	}

	@Override public Bitmap get(ThumbnailCache.Key key) throws IOException
	{
		// A miss returns null. On a hit the method decodes value index 0, the only value, because
		// the cache is opened with one value per entry.
		DiskLruCache.Snapshot snapshot = cache.get(keyOf(key));
		if (snapshot==null)
		{
			return null;
		}
		InputStream in = snapshot.getInputStream(0);
		try
		{
			return BitmapFactory.decodeStream(in);
		}
		finally
		{
			try
			{
				in.close();
			}
			catch (Throwable e)
			{
				// silently ignore
			}
		}
	}

	private String keyOf(ThumbnailCache.Key key)
	{
		if (digest==null)
		{
			// hashCode can be negative, so this fallback key may begin with a minus sign.
			return String.valueOf(key.hashCode());
		}
		// Concatenates the fields without separators; for example path /v.mp4, width 0, height 0
		// and timestamp 5000 give "/v.mp4005000" before hashing.
		String keyString = key.path + key.width + key.height + key.timestampMs;
		byte[] md5Bytes = digest.digest(keyString.getBytes());
		return HexUtils.toHex(md5Bytes).toLowerCase();
	}

	private static File cacheDir(Context context, String subfolder)
	{
		String cachePath;
		// The external cache is used when it exists and the storage is either mounted or not
		// removable; otherwise the internal cache directory is used.
		if (context.getExternalCacheDir() != null && (
			Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
				!Environment.isExternalStorageRemovable()))
		{
			cachePath = context.getExternalCacheDir().getPath();
		}
		else
		{
			cachePath = context.getCacheDir().getPath();
		}
		return new File(new File(cachePath), subfolder);
	}

	/**
	 * Passing the versionCode to DiskLruCache.open makes it drop all stored entries once the app's
	 * version changes.
	 */
	private static int appVersion(Context context) throws PackageManager.NameNotFoundException
	{
		PackageInfo packageInfo = context.getPackageManager()
			.getPackageInfo(context.getPackageName(), 0);
		return packageInfo.versionCode;
	}
}
