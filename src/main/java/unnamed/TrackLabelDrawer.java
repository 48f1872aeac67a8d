/*
 * Draws a TrackLabel as two horizontal white lines over its start-to-end pixel span, with the text
 * between them. The label's type chooses the row and text colour. The constructor registers the
 * drawer as the label's owner. Drawing only shifts vertically, so the span is not scrolled by the
 * projection. handlesFling starts true and nothing in this class changes it, so flings are
 * consumed with a redraw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.renledex.audio.track.axis.TimeAxisView;
import com.renledex.videoeditor.R;

public class TrackLabelDrawer extends TrackElement {
    private Paint textPaint;
    private TrackLabel label;
    private Paint linePaint;
    private TimeAxisView axisView;
    private boolean handlesFling = true;

    public TrackLabelDrawer(Context context, TrackLabel label) {
        this.label = label;
        textPaint = new Paint();
        textPaint.setAntiAlias(false);
        textPaint.setAlpha(100);
        textPaint.setTextSize(30);

        linePaint = new Paint();
        linePaint.setAntiAlias(false);
        linePaint.setColor(context.getResources().getColor(R.color.primary_white));
        linePaint.setStrokeWidth(EditorDimens.strokeUnit);

        // Type 1 gives row 1 in yellow, 2 gives row 2 in the record colour, 3 gives row 0 in the
        // music colour, and 4 gives row 3 with no colour set. Any other type keeps the inherited
        // layer and the default colour.
        switch (this.label.getType()) {
            case 1:
                textPaint.setColor(context.getResources().getColor(R.color.primary_yellow));
                layer = EditorDimens.overlayHeight; break;
            case 2:
                textPaint.setColor(context.getResources().getColor(R.color.axis_record));
                layer = 2 * EditorDimens.overlayHeight; break;
            case 3:
                layer = 0;
                textPaint.setColor(context.getResources().getColor(R.color.axis_music)); break;
            case 4:
                layer = 3 * EditorDimens.overlayHeight; break;
            default:
                break;
        }
        // Reapplied because setColor in the switch overwrote the alpha set earlier.
        textPaint.setAlpha(100);

        // Links the label back to this drawer.
        label.setOwner(this);
    }

    @Override
    public boolean onTouchUp(MotionEvent event, TimeAxisView view) {
        axisView = view;
        return super.onTouchUp(event, view);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY, TimeAxisView view) {
        // Returns true without calling the superclass, so superclass fling handling is skipped
        // while this flag holds.
        if (handlesFling) {
            axisView = view;
            axisView.invalidate();
            return true;
        }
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

        // Only the row offset is applied; the label's start and end are drawn as given x pixels.
        canvas.translate(0, layer);

        int top = EditorDimens.smallTickHeight;
        int bottom = top + EditorDimens.overlayHeight;

        int startMark = label.getStart();
        int endMark = label.getEnd();

        canvas.drawLine(startMark, top, endMark, top, linePaint);
        canvas.drawLine(startMark, bottom, endMark, bottom, linePaint);

        if (label.getText() != null) {
            // The text is inset one big-tick height from the span start, with its baseline one
            // medium-tick height below the upper line.
            int hOffset = startMark + EditorDimens.bigTickHeight;
            int vOffset = top + EditorDimens.mediumTickHeight;
            canvas.drawText(label.getText(), hOffset, vOffset, textPaint);
        }

        canvas.translate(0, -layer);
    }

}
