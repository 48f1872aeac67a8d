/*
 * Draws a row of ten cached thumbnails sampled evenly over the media's duration, scrolled by the
 * projection's total offset. Thumbnails are looked up in a shared LruCache by asset path and
 * integer time, and missing ones are skipped. Flings are consumed with a redraw only while
 * dragging.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.LruCache;
import android.view.MotionEvent;

import com.renledex.audio.track.axis.TimeAxisView;
import com.renledex.videoeditor.mvpModel.entity.VideoTrackAsset;

public class VideoThumbnailRowDrawer extends TrackElement {
    private VideoTrackAsset asset;
    private LruCache<Integer, Bitmap> thumbnailCache;
    private double durationSeconds;
    private int top;

    private TimeAxisView axisView;
    private boolean dragging;

    public VideoThumbnailRowDrawer(Context context, LruCache cache, VideoTrackAsset asset) {
        this.asset = asset;
        top = 0;
        this.thumbnailCache = cache;
        // The media duration divided by 1000, computed once in the constructor.
        durationSeconds = asset.getMedia().getDuration() / 1000L;
    }

    @Override
    public boolean onTouchUp(MotionEvent event, TimeAxisView view) {
        axisView = view;
        return super.onTouchUp(event, view);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY, TimeAxisView view) {
        if (dragging) {
            axisView.invalidate();
            return true;
        }
        return super.onFling(e1, e2, velocityX, velocityY, view);
    }

    @Override
    public void onTouchEnd(MotionEvent event, TimeAxisView view) {
        dragging = false;
        super.onTouchEnd(event, view);
    }

    @Override
    public void draw(Canvas canvas, TimeAxisView view, boolean loop) {
        if (loop) {
            return;
        }
        // Ten samples at truncated multiples of duration/10. For example, 25 gives a step of 2.5
        // and times 0, 2, 5, 7, 10, 12, 15, 17, 20 and 22.
        int step = 10;
        double time_delta = durationSeconds / step;
        int totalOffset = view.getProjection().getTotalOffset();
        canvas.translate(-totalOffset, 0); // 偏移量
        for (int idx = 0; idx < step; idx++) {
            int t = (int)(idx * time_delta);
            int hash = CacheKeys.hashOf(asset.getPath(), t);
            Bitmap cachedBitmap = thumbnailCache.get(hash);
            if (cachedBitmap != null) {
                // Each sample fills the next slot from x 0 by index, whatever its time.
                canvas.drawBitmap(cachedBitmap, EditorDimens.pixelsPerUnit * idx, top, null);
            }
        }
        // Undoes the scroll shift for whatever draws next.
        canvas.translate(totalOffset, 0);
    }
}
