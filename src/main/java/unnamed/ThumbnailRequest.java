/*
 * Carries one thumbnail job: a Key built from path and timestamp, the target thumbnail size, and
 * the resulting bitmap once set. Both constructors set the key's width and height to 0, so the
 * requested size lives only in thumbWidth and thumbHeight and plays no part in key equality or the
 * disk key.
 */
package unnamed;

import android.graphics.Bitmap;

public class ThumbnailRequest
{
	/**
	 * This Key is public and mutable, so changing its fields changes the identity under which this
	 * request is cached.
	 */
	public final ThumbnailCache.Key key = new ThumbnailCache.Key();

	private int thumbWidth;
	private int thumbHeight;

	private Bitmap bitmap;

	public ThumbnailRequest(String path, long timestampMs, int thumbWidth, int thumbHeight)
	{
		this(path,timestampMs,null);
		this.thumbWidth = thumbWidth;
		this.thumbHeight = thumbHeight;
	}

	/**
	 * Used by itself, this constructor leaves thumbWidth and thumbHeight at 0.
	 */
	public ThumbnailRequest(String path, long timestampMs, Bitmap bitmap)
	{
		this.key.path = path;
		this.key.height = 0;
		this.key.width = 0;
		this.key.timestampMs = timestampMs;
		this.bitmap = bitmap;
	}

	public Bitmap getBitmap()
	{
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap)
	{
		this.bitmap = bitmap;
	}

	public ThumbnailCache.Key getKey()
	{
		return key;
	}

	public String getPath()
	{
		return key.path;
	}

	public long getTimestampMs()
	{
		return key.timestampMs;
	}

	public int getThumbWidth()
	{
		return thumbWidth;
	}

	public int getThumbHeight()
	{
		return thumbHeight;
	}
}
