/*
 * A marker view that draws the base marker and then a white hairline outline around its full
 * bounds, over a partly see-through background.
 */
package com.renledex.videoeditor.refactor.sound;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.renledex.audio.track.axis.MoveMarkerView;

import unnamed.EditorDimens;

public class VideoEditorSoundSelectMarker extends MoveMarkerView {


    private Paint strokePaint = new Paint();


    private Rect bounds;

    public VideoEditorSoundSelectMarker(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(EditorDimens.hairlineHeight);
        bounds = new Rect();
        // Alpha 100 of 255 leaves the background about 39% opaque; the view needs a background
        // from its attributes or style, since getBackground returns null otherwise.
        getBackground().setAlpha(100);
    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The one Rect is reset to the current size on each draw rather than allocated, so the
        // outline follows resizes.
        bounds.set(0, 0, getWidth(), getHeight());
        canvas.drawRect(bounds, strokePaint);
    }
}
