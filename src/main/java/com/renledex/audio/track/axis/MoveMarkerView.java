/*
 * A marker that draws a stroked rectangle around its full bounds, on top of its image, in the
 * primary white color with stroke width EditorDimens.gapHeight; touch handling is inherited
 * unchanged.
 */
package com.renledex.audio.track.axis;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.renledex.videoeditor.R;

import unnamed.EditorDimens;

public class MoveMarkerView extends MarkerView {

    private Paint paint = new Paint();
    private Rect bounds;

    public MoveMarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(context.getResources().getColor(R.color.primary_white));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(EditorDimens.gapHeight);
        bounds = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Bounds are reset on every draw so the outline follows size changes; Android centers
        // strokes on the edge, so the outer half of the stroke width is clipped.
        bounds.set(0, 0, getWidth(), getHeight());
        canvas.drawRect(bounds, paint);
    }
}
