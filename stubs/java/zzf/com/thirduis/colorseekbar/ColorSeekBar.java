// Stand-in for the zzf.com.thirduis ColorSeekBar widget (a repackaged third-party view, not served
// here): a horizontal hue bar; touching or setting a position (0..100) picks the colour at that
// point and reports it to the OnColorChangeListener.
package zzf.com.thirduis.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    private static final int MAX_POSITION = 100;
    private static final int[] COLORS = {
            Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE
    };

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int colorBarPosition;
    private int alphaBarPosition = 255;
    private OnColorChangeListener listener;

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * No layout attributes of the widget (colour seeds, maximum position, alpha bar) are read,
     * unlike the library.
     */
    public ColorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(4);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    public void setColorBarPosition(int position) {
        colorBarPosition = Math.max(0, Math.min(MAX_POSITION, position));
        invalidate();
        if (listener != null) {
            listener.onColorChangeListener(colorBarPosition, alphaBarPosition, getColor());
        }
    }

    /**
     * The colour under the current position, blended between the two neighbouring stops.
     */
    public int getColor() {
        float t = colorBarPosition / (float) MAX_POSITION * (COLORS.length - 1);
        int index = Math.min((int) t, COLORS.length - 2);
        float f = t - index;
        int c0 = COLORS[index];
        int c1 = COLORS[index + 1];
        return Color.argb(alphaBarPosition,
                (int) (Color.red(c0) + (Color.red(c1) - Color.red(c0)) * f),
                (int) (Color.green(c0) + (Color.green(c1) - Color.green(c0)) * f),
                (int) (Color.blue(c0) + (Color.blue(c1) - Color.blue(c0)) * f));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX() - getPaddingLeft();
                setColorBarPosition(Math.round(x / width * MAX_POSITION));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        if (right <= left || bottom <= top) {
            return;
        }
        barPaint.setShader(new LinearGradient(left, 0, right, 0, COLORS, null, Shader.TileMode.CLAMP));
        float barTop = top + (bottom - top) / 3;
        float barBottom = bottom - (bottom - top) / 3;
        canvas.drawRect(left, barTop, right, barBottom, barPaint);
        float x = left + (right - left) * colorBarPosition / MAX_POSITION;
        canvas.drawCircle(x, (top + bottom) / 2, (bottom - top) / 3, thumbPaint);
    }
}
