/*
 * Draws a text label between two horizontal white lines over a fixed pixel span, in blue text.
 * Unlike the asset drawers it does not shift by the projection offset, so the span is drawn at the
 * x positions it was given. Every fling stores the view, redraws it, and then defers to the
 * superclass. LabelInfo holds the text and the start and end pixels.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.renledex.audio.track.axis.TimeAxisView;
import com.renledex.videoeditor.R;

public class EmjLineView extends TrackElement {
    private Paint textPaint;
    private Paint linePaint;
    private LabelInfo labelInfo;
    private TimeAxisView axisView;


    public EmjLineView(Context context, LabelInfo labelInfo) {
        this.labelInfo = labelInfo;
        textPaint = new Paint();
        textPaint.setAntiAlias(false);
        textPaint.setAlpha(100);
        textPaint.setTextSize(30);

        linePaint = new Paint();
        linePaint.setAntiAlias(false);
        linePaint.setColor(context.getResources().getColor(R.color.primary_white));
        linePaint.setStrokeWidth(EditorDimens.strokeUnit);

        // A negative layer cancels the small-tick top used in draw. The upper line lands at canvas
        // y 0 and the lower one at y overlayHeight.
        layer = -EditorDimens.smallTickHeight;

        // setColor also replaces the paint's alpha, so the alpha of 100 is applied again
        // afterwards.
        textPaint.setColor(context.getResources().getColor(R.color.primary_blue));
        textPaint.setAlpha(100);
    }

    @Override
    public boolean onTouchUp(MotionEvent event, TimeAxisView view) {
        axisView = view;
        return super.onTouchUp(event, view);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY, TimeAxisView view) {
        // The view is stored and invalidated before the superclass result is returned, so a fling
        // always causes a redraw.
        axisView = view;
        axisView.invalidate();
        return super.onFling(e1, e2, velocityX, velocityY, view);
    }

    @Override
    public void onTouchEnd(MotionEvent event, TimeAxisView view) {
        super.onTouchEnd(event, view);
    }

    @Override
    public void draw(Canvas canvas, TimeAxisView view, boolean loop) {
        if (loop) {
            return;
        }

        canvas.translate(0, layer);

        int top = EditorDimens.smallTickHeight;
        int bottom = top + EditorDimens.overlayHeight;

        int startMark = labelInfo.getStart();
        int endMark = labelInfo.getEnd();

        canvas.drawLine(startMark, top, endMark, top, linePaint);
        canvas.drawLine(startMark, bottom, endMark, bottom, linePaint);

        // The field defaults to an empty string, but the constructor overwrites it with whatever
        // label was passed, which may be null.
        if (labelInfo.getText() != null) {
            // The text starts one big-tick height right of the span start, and its baseline sits
            // one medium-tick height below the upper line.
            int hOffset = startMark + EditorDimens.bigTickHeight;
            int vOffset = top + EditorDimens.mediumTickHeight;
            canvas.drawText(labelInfo.getText(), hOffset, vOffset, textPaint);
        }

        canvas.translate(0, -layer);
    }

    /**
     * Immutable holder of label text and its start and end x positions in pixels.
     */
    public static class LabelInfo {
        private String text = "";
        private int start;
        private int end;

        public String getText() {
            return text;
        }

        public LabelInfo(String label, int start, int end) {
            this.start = start;
            this.end = end;
            this.text = label;
        }

        public int getEnd() {
            return end;
        }

        public int getStart() {
            return start;
        }
    }
}
