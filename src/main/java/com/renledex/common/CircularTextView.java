/*
 * Text view drawn over a filled circle with a colored ring. On each draw it squares itself to its
 * larger side and paints the ring color as a full disc. It then paints the fill color as a smaller
 * disc inset by the stroke width, and lets the text draw on top.
 */
package com.renledex.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class CircularTextView extends AppCompatTextView {

    /**
     * Both colors default to 0, which Android treats as fully transparent, so nothing shows until
     * a color is set.
     */
    int solidColor;
    int strokeColor;
    private float strokeWidth;

    public CircularTextView(Context context) {
        super(context);
    }

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void draw(Canvas canvas) {

        // solid
        Paint solidPaint = new Paint();
        solidPaint.setColor(solidColor);
        solidPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // stroke
        Paint strokePaint = new Paint();
        strokePaint.setColor(strokeColor);
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // we want to have fixed height = width; we have to get the biggest one
        int bigger = this.getHeight() > this.getWidth() ? this.getHeight() : this.getWidth();
        int biggerRadius = bigger / 2;

        // Forcing both sides to the larger one keeps later draws circular. For a 100x60 view,
        // bigger is 100 and both circles center at (50, 50) with outer radius 50.
        setHeight(bigger);
        setWidth(bigger);

        // outer circle in the stroke color, inner circle in the solid color inset by the stroke width
        canvas.drawCircle(bigger / 2f, bigger / 2f, biggerRadius, strokePaint);
        canvas.drawCircle(bigger / 2f, bigger / 2f, biggerRadius - strokeWidth, solidPaint);
        super.draw(canvas);
    }

    public void setStrokeWidth(int dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Converts dp to pixels with the display density, so 2 dp at density 3 gives a 6 px ring.
        strokeWidth = (float) dp * scale;
    }

    public void setStrokeColor(String color) {
        strokeColor = Color.parseColor(color);
    }

    public void setSolidColor(String color) {
        solidColor = Color.parseColor(color);
    }

    /**
     * Stores the value as an already resolved color int; a resource ID passed here would be used
     * as the color itself.
     */
    public void setStrokeColor(int colorRes) {
        strokeColor = colorRes;
    }

    public void setSolidColor(int colorRes) {
        solidColor = colorRes;
    }
}
