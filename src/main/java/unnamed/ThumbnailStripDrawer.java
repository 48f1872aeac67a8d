/*
 * Draws a video clip as cached thumbnails overlaid by a translucent orange rectangle spanning the
 * clip range. The thumbnails come from a shared LruCache keyed by the asset path and an integer
 * time. Missing entries are skipped, so only frames already in the cache appear. The clip range
 * read in the constructor is what every draw uses, and drawing is scrolled by the projection's
 * total offset.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.LruCache;
import android.view.MotionEvent;

import com.renledex.audio.track.axis.TimeAxisView;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.TimeRange;
import com.renledex.videoeditor.mvpModel.entity.VideoTrackAsset;

public class ThumbnailStripDrawer extends TrackElement {
    private VideoTrackAsset asset;
    private LruCache<Integer, Bitmap> thumbnailCache;
    private TimeRange clipRange;
    private Paint paint;
    private int top;
    private int bottom;

    private TimeAxisView axisView;
    private boolean dragging;

    public ThumbnailStripDrawer(Context context, LruCache cache, VideoTrackAsset asset) {
        this.asset = asset;
        top = 0;
        bottom = top + EditorDimens.overlayHeight;
        this.thumbnailCache = cache;
        // Read once here; draw does not ask the asset for its clip range again.
        clipRange = asset.getClipRange();

        paint = new Paint();
        paint.setAntiAlias(false);
        paint.setStrokeWidth(1);
        paint.setColor(context.getResources().getColor(R.color.primary_orange));
        paint.setAlpha(150);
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
        double sts = clipRange.getStartTime();
        double ets = clipRange.getEndTime();

        int left = EditorDimens.msToPx(sts);
        int right = EditorDimens.msToPx(ets);
        double duration = clipRange.getDuration();
        int totalOffset = view.getProjection().getTotalOffset();

         // draw the video track
        canvas.translate(-totalOffset, 0);
        // One cache lookup is made per unit of duration, starting at the truncated start time. For
        // example, start 2.7 and duration 3 give idx 0, 1, 2 and times 2, 3, 4.
        for (int idx = 0; idx < duration; idx++) {
            int t = (int)sts + idx;
            int hash = CacheKeys.hashOf(asset.getPath(), t);
            Bitmap cachedBitmap = thumbnailCache.get(hash);
            // Entries that were evicted or never loaded leave a gap instead of failing.
            if(cachedBitmap != null) {
                // Bitmaps are placed in consecutive slots from x 0 by index, while the overlay
                // rectangle starts at the start time converted to pixels.
                canvas.drawBitmap(cachedBitmap, EditorDimens.pixelsPerUnit * idx, top, null);
            }
        }
        canvas.drawRect(left, top, right, bottom, paint);
        // Restores the horizontal shift so later elements draw unscrolled.
        canvas.translate(totalOffset,0);
    }
}
