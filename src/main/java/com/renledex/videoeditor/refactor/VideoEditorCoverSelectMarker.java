/*
 * Draws a see-through marker outlined by a green rectangle the size of the view, built on
 * MoveMarkerView, and turns down every touch so gestures reach the views beneath it.
 */
package com.renledex.videoeditor.refactor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.renledex.audio.track.axis.MoveMarkerView;

import unnamed.EditorDimens;

public class VideoEditorCoverSelectMarker extends MoveMarkerView {
    private Paint paint;
    private Rect bounds;

    public VideoEditorCoverSelectMarker(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke width comes from the shared editor dimensions, so it changes along with the
        // rest of the editor layout.
        paint.setStrokeWidth(EditorDimens.gapHeight);

        bounds = new Rect();

        // The view must already have a background drawable, for example from its XML attributes;
        // alpha 100 of 255 makes it partly transparent.
        this.getBackground().setAlpha(100);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle is reset on each draw, so the outline keeps up with any new size after
        // layout.
        bounds.set(0, 0, this.getWidth(), this.getHeight());
        canvas.drawRect(bounds, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This replaces MoveMarkerView's touch handling: by returning false, the marker never
        // takes a gesture.
        return false;
    }
}
