/*
 * Draws a time ruler onto a TimeAxisView. It draws a baseline from the range's start to its end,
 * then a tick every interval pixels, with a longer tick and a number on every tenth one. Ticks are
 * drawn only in a window around the visible screen, worked out from the view's projection offset.
 * Touch handling defers to TrackElement, except that a touch up stores the view in currentView.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.renledex.audio.track.axis.TimeAxisView;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.TimeRange;

public class TimeRulerElement extends TrackElement {
    private Paint textPaint;
    private Paint linePaint;
    private TimeRange range;
    private TimeAxisView currentView;

    /**
     * The range's start and end times are later used directly as x pixel coordinates.
     */
    public TimeRulerElement(Context context, TimeRange range) {

        Resources resources = context.getResources();
        this.range = range;

        this.linePaint = new Paint();
        this.linePaint.setAntiAlias(false);
        this.linePaint.setAlpha(200);
        this.linePaint.setStrokeWidth(1);
        this.linePaint.setColor(resources.getColor(R.color.primary_yellow));

        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(false);
        this.textPaint.setStrokeWidth(1);
        this.textPaint.setColor(resources.getColor(R.color.primary_orange));
        this.textPaint.setAlpha(200);
        this.textPaint.setTextSize(20);
    }

    @Override
    public boolean onTouchUp(MotionEvent event, TimeAxisView timeAxisView) {
        this.currentView = timeAxisView;
        return super.onTouchUp(event, timeAxisView);
    }

    @Override
    public boolean onFling(MotionEvent event, MotionEvent e2, float distanceX, float distanceY, TimeAxisView timeAxisView) {

        if (super.onFling(event, e2, distanceX, distanceY, timeAxisView)) {
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEnd(MotionEvent event, TimeAxisView timeAxisView) {
        super.onTouchEnd(event, timeAxisView);
    }

    @Override
    public void draw(Canvas canvas, TimeAxisView timeAxisView, boolean overlap) {

        // Nothing is drawn in overlap passes. TrackElementList always passes false.
        if (overlap) {
            return;
        }
        int offset = timeAxisView.getProjection().getTotalOffset();

        // rulerY is negative, so translating by -rulerY moves the canvas down. For example, an
        // overlay height of 100 gives a rulerY of -220 and a shift of 220. The translation at the
        // end of the method must undo exactly this shift.
        int rulerY = (int) (-2.2d * EditorDimens.expandedOverlayHeight);
        canvas.translate(-offset, -rulerY);

        int smallY = EditorDimens.smallTickHeight;
        int bigY = EditorDimens.smallTickHeight + EditorDimens.expandedOverlayHeight;
        int start = (int) range.getStartTime();
        int end = (int) range.getEndTime();
        canvas.drawLine(start, smallY, end, smallY, linePaint);
        // Integer division, so a screen width of 1080 with zoom divisor 9 gives 12 px. The result
        // must be at least 1, because the modulo and division below fail on 0.
        int interval = EditorDimens.screenWidth / EditorDimens.zoomDivisor / 10;
        // y, y2 and y3 sit at a quarter, a half and three quarters of the span between the small
        // and big heights. They serve as the minor tick end, the major tick end and the text
        // baseline.
        int y = (bigY - smallY) / 4;
        int y2 = (bigY - smallY) / 2;
        int y3 = ((bigY - smallY) * 3) / 4;
        // The window runs from 20% of a screen width before the offset to 120% after it, with its
        // end capped at the range end. For example, width 1000 and offset 500 give realStart 300
        // and realEnd 1700.
        int realEnd = (int) (EditorDimens.screenWidth * 1.2d + offset);
        realEnd = realEnd > end ? end : realEnd;
        int realStart = (int) (offset - EditorDimens.screenWidth * 0.2d);

        // Snaps the start down to a multiple of interval. For example, 305 with interval 12
        // becomes 300, so x runs from 25 up to, but not including, 1700/12, which is 141.
        int position = realStart <= 0 ? 0 : realStart - (realStart % interval);

        for (int x = position / interval; x < realEnd / interval; x++) {
            canvas.drawLine(x * interval, smallY, x * interval, y, linePaint);

            // Every tenth tick carries a label of x/10. With interval 12, labels 0, 1, 2 appear at
            // 0, 120 and 240 px.
            if (x % 10 == 0) {
                int text = x / 10;
                float offsetX = x * interval;

                // linePaint is shared with the minor ticks, so the stroke width must be restored
                // to 1 after the major tick.
                linePaint.setStrokeWidth(2);
                canvas.drawLine(offsetX, smallY, offsetX, y2, linePaint);
                linePaint.setStrokeWidth(1);

                canvas.drawText(String.valueOf(text), offsetX, y3, textPaint);
            }

            if (x * interval > realEnd)
                break;
        }
        // Reverses the earlier translation, so later elements draw in the canvas's original
        // coordinates.
        canvas.translate(offset, rulerY);
    }
}
