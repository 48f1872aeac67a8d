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

public class VideoEditorSelectMarker extends MoveMarkerView {
    private Paint paint;
    private Rect bounds;

    public VideoEditorSelectMarker(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(EditorDimens.hairlineHeight);

        bounds = new Rect();

        this.getBackground().setAlpha(100);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bounds.set(0, 0, this.getWidth(), this.getHeight());
        canvas.drawRect(bounds, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
