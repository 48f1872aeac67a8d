// Stand-in for the zzf.com.thirduis EqualizerView widget (a repackaged third-party view, not
// served here): a row of bars that bounce while playback runs (animateBars) and rest low when
// stopped (stopBars).
package zzf.com.thirduis.equalizerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class EqualizerView extends View {

    private static final int BAR_COUNT = 3;
    private static final long FRAME_MS = 120;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] levels = new float[BAR_COUNT];
    private boolean animating;
    private int frame;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!animating) {
                return;
            }
            frame++;
            for (int i = 0; i < BAR_COUNT; i++) {
                // Each bar moves on its own phase between 20% and 100% of the height.
                double phase = (frame + i * 2) * 0.9;
                levels[i] = 0.6f + 0.4f * (float) Math.sin(phase);
            }
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public EqualizerView(Context context) {
        this(context, null);
    }

    public EqualizerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EqualizerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A fixed colour: the widget's own layout attributes, such as its foreground colour and
        // animation duration, are not read, unlike the library.
        paint.setColor(Color.parseColor("#FF9800"));
        rest();
    }

    public void animateBars() {
        if (animating) {
            return;
        }
        animating = true;
        post(tick);
    }

    public void stopBars() {
        animating = false;
        removeCallbacks(tick);
        rest();
        invalidate();
    }

    private void rest() {
        for (int i = 0; i < BAR_COUNT; i++) {
            levels[i] = 0.2f;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float slot = width / (float) BAR_COUNT;
        float barWidth = slot * 0.6f;
        for (int i = 0; i < BAR_COUNT; i++) {
            float left = getPaddingLeft() + i * slot + (slot - barWidth) / 2;
            float top = getPaddingTop() + height * (1 - levels[i]);
            canvas.drawRect(left, top, left + barWidth, getPaddingTop() + height, paint);
        }
    }
}
