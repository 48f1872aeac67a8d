/*
 * Draws one subtitle asset as a translucent block on a timeline row and toggles its active state
 * from touch moves. draw and onTouchMove both turn the asset's display range into pixels and
 * offset them by the axis projection, one by translating the canvas and the other by shifting the
 * hit box, while layer places the row vertically. The axis saved in onTouchUp is the one onFling
 * redraws.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;

import com.renledex.audio.track.axis.TimeAxisView;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.VideoSubtitleAsset;

/**
 * <字幕素材绘制元素>
 */
public class SubtitleTimelineItem extends TrackElement {

    private VideoSubtitleAsset subtitleAsset;
    private Paint paint;
    private TimeAxisView timeAxisView;
    private Path path;
    private boolean dragging;

    private int trackTop;
    private int trackBottom;

    public SubtitleTimelineItem(Context context, VideoSubtitleAsset asset) {
        super();
        this.subtitleAsset = asset;

        // The band is inset by one stroke unit at top and bottom: top is strokeUnit, bottom is
        // overlayHeight minus strokeUnit.
        this.trackTop = EditorDimens.strokeUnit;
        this.trackBottom = EditorDimens.overlayHeight + this.trackTop - EditorDimens.strokeUnit * 2;

        paint = new Paint();
        paint.setAntiAlias(false);
        paint.setAlpha(100);
        paint.setColor(context.getResources().getColor(R.color.primary_blue));
        paint.setStrokeWidth(1);
        path = new Path();
    }

    @Override
    public boolean onTouchUp(MotionEvent event, TimeAxisView axis) {
        this.timeAxisView = axis;
        return super.onTouchUp(event, axis);
    }

    @Override
    public boolean onFling(MotionEvent start, MotionEvent end, float velocityX,
                           float velocityY, TimeAxisView axis) {
        if (this.dragging) {
            this.timeAxisView.invalidate();
            return true;
        }
        return super.onFling(start, end, velocityX, velocityY, axis);
    }

    @Override
    public void onTouchEnd(MotionEvent event, TimeAxisView axis) {
        this.dragging = false;
        super.onTouchEnd(event, axis);
    }

    @Override
    public void draw(Canvas canvas, TimeAxisView timeAxisView, boolean isShow) {
        // Nothing is drawn when the flag is true.
        if (isShow) {
            return;
        }

        int offset = timeAxisView.getProjection().getTotalOffset();
        // The translation is undone at the end so following elements draw in untranslated
        // coordinates.
        canvas.translate(-offset, this.layer);

        double startTime = subtitleAsset.getDisplayRange().getStartTime();
        double endTime = subtitleAsset.getDisplayRange().getEndTime();

        int startPos = EditorDimens.msToPx(startTime);
        int endPos = EditorDimens.msToPx(endTime);

        canvas.drawRect(startPos, trackTop,endPos, trackBottom, this.paint);
        // Active: lines along the top and bottom edges; inactive: lines at both ends.
        if (subtitleAsset.isActive()) {
            canvas.drawLine(startPos, trackTop, endPos, trackTop, EditorDimens.linePaint);
            canvas.drawLine(startPos, trackBottom, endPos, trackBottom, EditorDimens.linePaint);
        } else {
            canvas.drawLine(startPos, trackTop , startPos, trackBottom, EditorDimens.linePaint);
            canvas.drawLine(endPos, trackTop, endPos, trackBottom, EditorDimens.linePaint);
        }

        canvas.translate(offset, -this.layer);
    }

    @Override
    public boolean onTouchMove(MotionEvent event, TimeAxisView axis) {
        // Builds the hit box in view coordinates: timeline pixels minus extra plus base offset,
        // with the band shifted down by layer. For example, extra -540 and base 1000 give 460, so
        // a start at 1200px tests from x 740. Inside, the asset turns active and the event is
        // consumed; outside, it is cleared without a redraw and passed to the superclass.
        int offset = axis.getProjection().getExtraOffset() + axis.getProjection().getBaseOffset();
        float x = event.getX();
        float y = event.getY();

        int startPos = EditorDimens.msToPx(subtitleAsset.getDisplayRange().getStartTime()) - offset;
        int endPos = EditorDimens.msToPx(subtitleAsset.getDisplayRange().getEndTime()) - offset;
        int top = this.trackTop + this.layer;
        int bottom = this.trackBottom + this.layer;
        if (startPos <= x && x <= endPos && top <= y && y <= bottom) {
            subtitleAsset.setActive(true);
            axis.invalidate();
            return true;
        } else {
            subtitleAsset.setActive(false);
        }

        return super.onTouchMove(event, axis);
    }

    public VideoSubtitleAsset getSubtitleAsset() {
        return subtitleAsset;
    }

}
