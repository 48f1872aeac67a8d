/*
 * Draws one video clip's strip of thumbnails on the time axis, plus a highlight box when the clip
 * is active and highlighted. draw works from the asset's clip and display ranges and the axis
 * projection. It draws only the thumbnail slots near the visible window, each taken from the
 * shared frame cache or, failing that, a bitmap for the whole file. The touch overrides keep the
 * axis view so a fling during a drag only triggers a redraw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.LruCache;
import android.view.MotionEvent;

import com.renledex.audio.track.axis.TimeAxisView;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.TimeRange;
import com.renledex.videoeditor.mvpModel.entity.VideoTrackAsset;

public class VideoClipThumbnailDrawer extends TrackElement {
    private VideoTrackAsset asset;
    private BitmapCache bitmapLoader;
    private LruCache<Integer, Bitmap> thumbnailCache;

    private Paint paint;
    /**
     * Pixel width of one thumbnail slot; each slot covers one unit of clip time.
     */
    private int thumbnailWidth = EditorDimens.pixelsPerUnit;

    private int verticalOffset;
    private TimeAxisView axisView;
    private boolean dragging;

    /**
     * Both rects and the highlight share this vertical band, starting just below the small ticks.
     */
    private int top = EditorDimens.smallTickHeight;
    private int bottom = top + EditorDimens.thumbnailHeight;
    // the rects, preallocated for efficiency
    private Rect srcRect;
    private Rect dstRect;

    private boolean highlight;

    public VideoClipThumbnailDrawer(Context context, LruCache cache, VideoTrackAsset asset) {
        this.asset = asset;
        this.thumbnailCache = cache;
        // The shared DataHolder must already be registered under "dataKey" when the drawer is
        // built.
        bitmapLoader = ((DataHolder) CallbackManager.getInstance().getCallback("dataKey")).getBitmapCache();
        paint = new Paint();

        paint.setAntiAlias(false);
        paint.setStrokeWidth(1);
        paint.setColor(context.getResources().getColor(R.color.primary_orange));
        paint.setAlpha(150);

        srcRect = new Rect();
        srcRect.left = 0;
        srcRect.top = top;
        srcRect.bottom = bottom;

        dstRect = new Rect();
        dstRect.top = top;
        dstRect.bottom = bottom;

        // Half the screen width converted to time, plus a margin of 2; draw uses it as the
        // half-width of the visible window around the base offset.
        halfStroke = EditorDimens.pxToMs(EditorDimens.screenWidth) / 2.0F + 2.0F;
    }

    public void setVerticalOffset(int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }

    @Override
    public boolean onTouchUp(MotionEvent event, TimeAxisView view) {
        // Kept so onFling can invalidate the axis view.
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

    private double halfStroke;

    @Override
    public void draw(Canvas canvas, TimeAxisView view, boolean loop) {
        // Loop passes draw nothing for this element.
        if (loop) {
            return;
        }

        TimeRange clip = asset.getClipRange();
        double sts = clip.getStartTime();
        // 在轨道中的开始时间
        double firstStart = asset.getDisplayRange().getStartTime();
        double lastEnd = asset.getDisplayRange().getEndTime();
        // 该clip在轨道中的开始位置
        int startMark = EditorDimens.msToPx(firstStart);
        // This is the clip's pixel width, not an end position, because the canvas is translated to
        // startMark before drawing.
        int endMark = EditorDimens.msToPx(clip.getDuration());
        TimeAxisOffset projection = view.getProjection();
        int totalOffset = projection.getTotalOffset();

        double baseMs = EditorDimens.pxToMs(projection.getBaseOffset());
        double firstVisible = baseMs - halfStroke;
        double lastVisible = baseMs + halfStroke;

        // Clips whose display range lies wholly outside the window are skipped.
        if (lastEnd < firstVisible || firstStart > lastVisible){
            return;
        }

        // Makes x = 0 the clip's start. The translate at the end undoes it; drawing after this
        // must stay between the two calls.
        canvas.translate(-totalOffset + startMark, verticalOffset);

        // For example, a duration of 2.4 gives 3 slots, the last one partial.
        int scount = (int) Math.ceil(clip.getDuration());

        for (int idx = 0; idx < scount; idx++) {
            // at is the source time used as the cache key; currentTime is the track time used for
            // the visibility test.
            int at = (int)sts + idx;
            double currentTime = idx + firstStart;
            if (currentTime > lastVisible){
                break;
            }
            if (currentTime < firstVisible){
                continue;
            }
            int hash = CacheKeys.hashOf(asset.getPath(), at);
            Bitmap cachedBitmap = thumbnailCache.get(hash);

            // If neither cache has a bitmap, the slot is left empty.
            if (cachedBitmap == null) {
                cachedBitmap = bitmapLoader.get(asset.getPath());
            }

            if(cachedBitmap != null) {
                dstRect.left = thumbnailWidth * idx;
                // With width 100 and endMark 250, slot 2 would end at 300, so offset = 50. The
                // source loses 50 pixels on the right and the slot ends at 250.
                if (thumbnailWidth * (idx + 1) > endMark) {
                    int offset = thumbnailWidth * (idx + 1) - endMark;
                    srcRect.right = cachedBitmap.getWidth() - offset;
                    dstRect.right = thumbnailWidth * (idx + 1) - offset;
                } else {
                    // 在源文件中的位置
                    srcRect.right = cachedBitmap.getWidth();
                    // 在画布中的位置
                    dstRect.right = thumbnailWidth * (idx + 1);
                }

                canvas.drawBitmap(cachedBitmap, srcRect, dstRect, null);
            }
        }
        // Draws the border first, then the translucent fill, then resets the paint to fill style,
        // alpha 150 and stroke width 1.
        if (asset.isActive() && highlight) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
            paint.setAlpha(250);
            canvas.drawRect(0, top - 1, endMark-2, bottom+1, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setAlpha(150);
            paint.setStrokeWidth(1);
            canvas.drawRect(0, top, endMark - 4, bottom, paint);
        }
        canvas.translate(totalOffset - startMark, -verticalOffset);
    }

    public void setHighlight(boolean highlighted) {
        highlight = highlighted;
    }
}
