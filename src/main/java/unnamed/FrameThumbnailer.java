/*
 * Turns a ThumbnailRequest into a scaled bitmap by pulling a sync frame near the request's
 * timestamp from the file at its path and shrinking it to the requested thumbnail size. One
 * MediaMetadataRetriever per path is opened on first use and kept in the map, so later frames from
 * the same file reuse it until release() frees them all.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class FrameThumbnailer implements ThumbnailCache.Processor
{
	private Map<String,MediaMetadataRetriever> retrievers = new HashMap<>();

	@Override
	public ThumbnailRequest process( ThumbnailRequest key )
	{
		MediaMetadataRetriever retriever = retrieverFor(key.getPath());
		// OPTION_CLOSEST_SYNC returns a key frame near the requested time rather than decoding the
		// exact frame.
		Bitmap frame = retriever.getFrameAtTime(key.getTimestampMs() * 1000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
		// When no frame comes back, the request is returned with its bitmap unchanged, so callers
		// must check getBitmap().
		if (frame == null)
		{
			return key;
		}
		Bitmap thumb = ThumbnailUtils.extractThumbnail(frame, key.getThumbWidth(), key.getThumbHeight());
		// The full-size frame is recycled once the thumbnail has been extracted, freeing its pixel
		// memory right away.
		frame.recycle();
		key.setBitmap(thumb);
		return key;
	}

	@NonNull
	private MediaMetadataRetriever retrieverFor( String path )
	{
		MediaMetadataRetriever retriever = retrievers.get(path);
		if (retriever == null)
		{
			retriever = new MediaMetadataRetriever();
			retriever.setDataSource(path);
			retrievers.put(path,retriever);
		}
		return retriever;
	}

	@Override
	public void release()
	{
		for (MediaMetadataRetriever r : retrievers.values())
		{
			try
			{
				r.release();
			}
			catch (Exception e)
			{
				// newer platforms declare IOException on release; nothing more to free
			}
		}
		// Emptying the map means a later process() call opens new retrievers.
		retrievers.clear();
	}
}
