/*
 * Records finger strokes as Path objects, each with its own Paint built at touch-down from the
 * current mode, colour and size, and redraws them over an optional buffer bitmap on each
 * invalidate. Touches are taken only after setActive(true), and the active flag is also copied to
 * the attached subtitle asset. Undo and redo move strokes between two stacks, a new stroke empties
 * the redo stack, and each change sets the modified flag, which nothing here resets.
 */
package com.renledex.videoeditor.refactor.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.renledex.videoeditor.mvpModel.entity.VideoSubtitleAsset;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawing surface of one doodle (type 4) asset. While active, a finger draws pen strokes or, in
 * eraser mode, erases. Strokes can be undone and redone; clear wipes the strokes and the buffer
 * bitmap, which holds the doodle saved earlier.
 */
public class DoodleView extends View {

    public enum Mode {
        DRAW, ERASER
    }

    /**
     * A stroke's paint is fixed when the stroke begins, so later changes to mode, colour or size
     * affect only new strokes.
     */
    private static class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }

    /**
     * strokes is drawn in list order; undone holds strokes taken off by undo with the latest on
     * top, so redo restores them in reverse order of removal.
     */
    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Stroke> undone = new ArrayList<>();
    private Stroke current;
    private Bitmap bufferBitmap;
    private VideoSubtitleAsset subAsset;
    private Mode mode = Mode.DRAW;
    private int penColor = Color.RED;
    private float penSize = 12;
    private float eraserSize = 12;
    private boolean modified;
    private boolean active;
    private float lastX;
    private float lastY;

    public DoodleView(Context context) {
        this(context, null);
    }

    public DoodleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoodleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Erasing clears pixels of an offscreen layer, which needs a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public VideoSubtitleAsset getSubAsset() {
        return subAsset;
    }

    public void setSubAsset(VideoSubtitleAsset subAsset) {
        this.subAsset = subAsset;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setPenColor(int color) {
        this.penColor = color;
    }

    /** Pen width in pixels. */
    public void setPenRawSize(int size) {
        this.penSize = size;
    }

    /** Eraser width in pixels. */
    public void setEraserSize(int size) {
        this.eraserSize = size;
    }

    /** The doodle drawn before (the saved PNG), drawn under the new strokes. */
    public void setBufferBitmap(Bitmap bitmap) {
        this.bufferBitmap = bitmap;
        invalidate();
    }

    public boolean isModified() {
        return modified;
    }

    /** Only the active doodle takes touches. */
    public void setActive(boolean active) {
        this.active = active;
        if (subAsset != null) {
            subAsset.setActive(active);
        }
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            // Moves the newest stroke onto the redo stack; with no strokes nothing happens and
            // modified keeps its value.
            undone.add(strokes.remove(strokes.size() - 1));
            modified = true;
            invalidate();
        }
    }

    public void redo() {
        if (!undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
            modified = true;
            invalidate();
        }
    }

    public void clear() {
        strokes.clear();
        undone.clear();
        // Clearing also drops the saved doodle and both stacks, so clear itself cannot be undone.
        bufferBitmap = null;
        modified = true;
        invalidate();
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        if (mode == Mode.ERASER) {
            paint.setStrokeWidth(eraserSize);
            paint.setColor(Color.TRANSPARENT);
            // CLEAR makes eraser strokes cut transparent holes in the layer opened in onDraw,
            // removing buffer pixels and earlier strokes under them.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setStrokeWidth(penSize);
            paint.setColor(penColor);
        }
        return paint;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!active) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke(newPaint());
                current.path.moveTo(x, y);
                strokes.add(current);
                // A new stroke discards the redo history, so redo cannot bring back strokes undone
                // before it.
                undone.clear();
                modified = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    // Smooths the line: the previous point is the control point and the midpoint
                    // is the end, e.g. last (10,10) and now (20,30) give a curve through control
                    // (10,10) ending at (15,20).
                    current.path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    // Closes the gap from the last midpoint to the point where the finger lifted.
                    current.path.lineTo(x, y);
                    current = null;
                }
                break;
        }
        // Saved after every event, including down, so the first move curves from the touch-down
        // point.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Buffer and strokes are drawn into an offscreen layer so CLEAR erases only inside it;
        // restoring composites the result over what the view drew beneath.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        if (bufferBitmap != null) {
            canvas.drawBitmap(bufferBitmap, 0, 0, null);
        }
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        canvas.restoreToCount(layer);
    }
}
