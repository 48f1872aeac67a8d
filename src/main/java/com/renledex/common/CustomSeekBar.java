/*
 * Horizontal speed picker drawn entirely on a canvas. Labels sit above a track of ticks, with a
 * major tick under each label and minor ticks between them, and a bitmap thumb rides the track.
 * Touch down and move drag the thumb freely. Lifting the finger snaps the thumb to the nearest
 * tick and reports a speed through the callback. Vertical positions are computed on the first
 * draw, once the height is known.
 */
package com.renledex.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.renledex.videoeditor.R;

import unnamed.EditorDimens;
import unnamed.ImageUtils;

public class CustomSeekBar extends View {

    /**
     * Number of tick steps between two labels, so tick index i carries a label whenever i is a
     * multiple of 5.
     */
    private final int majorTickInterval = 5;
    private Context context;
    private SeekBarCallback callback;
    private Paint paint;
    private Bitmap thumbBitmap;
    private float screenWidth;
    private float thumbX;
    private float thumbCenterY = 0;
    private float trackWidth, trackStart, trackEnd;
    private float textSize;
    private float stepWidth;
    private String[] labels;
    private String[] speeds;
    private int viewHeightDP = 320;
    private int selectedIndex = 6;
    private float majorTickTop = 40, majorTickBottom = 80;
    private float minorTickTop = 50, minorTickBottom = 70;
    private float centerY = 0;
    private float textBaseline = 0;
    private float maxValue;
    private int maxIndex;

    private final int lowStepIndex = 3;
    private final int highStepIndex = 4;

    public CustomSeekBar(Context context) {
        this(context, null);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initLayout();
    }

    private void initLayout() {
        thumbBitmap = ImageUtils.decodeBitmap(context, R.drawable.ic_audio);

        paint = new Paint();
        paint.setAntiAlias(true);
        screenWidth = EditorDimens.screenWidth;
        trackStart = EditorDimens.contextDpToPx(context, 25.0);
        // The track spans the screen minus a 25 dp margin on each side, truncated to whole pixels.
        // For example, 1080 px at density 3 leaves 1080 - 150 = 930.
        trackWidth = (int) (screenWidth - trackStart * 2);
        maxValue = 100;
        trackEnd = trackStart + trackWidth;
        labels = context.getResources().getStringArray(R.array.speed_pick_texts);
        speeds = context.getResources().getStringArray(R.array.speed_1);

        // Gives the pixels per tick step. If there were 7 labels, there would be 30 steps, so a
        // 930 px track would give 31 px per step.
        stepWidth = trackWidth / (((labels.length - 1) * majorTickInterval));

        // thumbX is the bitmap's left edge, so half the bitmap width is subtracted to center the
        // bitmap on the tick.
        thumbX = selectedIndex * stepWidth + trackStart - thumbBitmap.getWidth() / 2;

        textSize = context.getResources().getDimension(R.dimen.edit_speed_seekBar_text_size);

        maxIndex = (labels.length - 1) * majorTickInterval;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLabels(canvas);
        drawTicks(canvas);
        drawProgress(canvas);
        drawThumb(canvas);
    }

    private void drawThumb(Canvas canvas) {
        paint.setColor(Color.WHITE);

        float top = thumbCenterY - (thumbBitmap.getHeight() / 2);
        canvas.drawBitmap(thumbBitmap, thumbX, top, paint);
    }

    private void drawLabels(Canvas canvas) {
        paint.setTextSize(textSize);
        for (int i = 0; i < labels.length; i++) {
            int value = i * majorTickInterval;
            int tWidth = measureTextWidth(paint, labels[i]);

            float textX = stepToX(value) - tWidth / 2;

            // Runs on the first draw only, since the computed baseline is then positive. It must
            // precede drawTicks, drawProgress and drawThumb, which read the positions it sets.
            if (textBaseline <= 0) {
                computeLayout();
            }

            // The label over the selected tick is drawn bold orange. When the selection sits on a
            // minor tick, no label is highlighted.
            if (selectedIndex == value) {
                paint.setColor(context.getResources().getColor(R.color.primary_orange));
                paint.setTypeface(Typeface.DEFAULT_BOLD);
                canvas.drawText(labels[i], textX, textBaseline, paint);
            } else {
                paint.setColor(context.getResources().getColor(R.color.primary_green));
                paint.setTypeface(Typeface.DEFAULT);
                canvas.drawText(labels[i], textX, textBaseline, paint);
            }
        }
    }

    private void computeLayout() {
        float textHeight = getTextHeight(paint);

        // The baseline sits at 28% of the height plus one text height, so a 300 px view with 40 px
        // text puts it at 84 + 40 = 124.
        textBaseline = (float) ((getHeight() * 0.28) + textHeight);

        majorTickTop = textBaseline + EditorDimens.contextDpToPx(context, 11.0);
        majorTickBottom = majorTickTop + EditorDimens.contextDpToPx(context, 8.0);

        minorTickTop = textBaseline + EditorDimens.contextDpToPx(context, 12.0);
        minorTickBottom = minorTickTop + EditorDimens.contextDpToPx(context, 6.0);

        centerY = minorTickTop + (minorTickBottom - minorTickTop) / 2f;
        thumbCenterY = centerY;
    }

    private void drawProgress(Canvas canvas) {
        paint.setColor(context.getResources().getColor(R.color.primary_orange));
        paint.setStrokeWidth(4);

        canvas.drawLine(trackStart, centerY, trackEnd, centerY, paint);
    }

    private void drawTicks(Canvas canvas) {
        paint.setColor(context.getResources().getColor(R.color.primary_green));
        paint.setStrokeWidth(3);
        // There is one tick per step plus a final one at the right end, so 30 steps give 31 ticks.
        int ticksCount = (labels.length - 1) * majorTickInterval + 1;
        for (int i = 0; i < ticksCount; i++) {
            // draw major ticks
            if (i % majorTickInterval == 0) {
                canvas.drawLine(stepToX(i), majorTickTop, stepToX(i), majorTickBottom, paint);
            }
            // draw minor ticks
            else {
                canvas.drawLine(stepToX(i), minorTickTop, stepToX(i), minorTickBottom, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // ACTION_DOWN has no break, so after notifying the callback it also runs dragThumb,
            // and the thumb jumps under the finger.
            case MotionEvent.ACTION_DOWN:
                if (callback != null) {
                    callback.onTouchDown();
                }
            case MotionEvent.ACTION_MOVE:
                dragThumb(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                snapToStep(event);

                if (callback != null) {
                    callback.onTouchUp();
                }

                break;
        }
        // Returning true for every action keeps the later events of the gesture coming to this
        // view.
        return true;
    }

    private void snapToStep(MotionEvent event) {
        thumbX = event.getX();
        float minX = trackStart;
        float maxX = trackEnd;

        // Unlike dragThumb, this clamps the touch x to the track ends themselves, so the offset
        // below runs from 0 to trackWidth.
        if (thumbX <= minX) {
            thumbX = minX;
        } else if (thumbX >= maxX) {
            thumbX = maxX;
        }

        float offset = thumbX - trackStart;

        // Rounds to the nearest step using the integer part of the remainder. With 20 px steps,
        // offset 55 leaves 15, which is above half, so the index is 2 + 1 = 3; offset 47 leaves 7
        // and stays at 2.
        if ((int) (offset % stepWidth) <= stepWidth / 2.0f) {
            selectedIndex = (int) (offset / stepWidth);
        } else {
            selectedIndex = (int) (offset / stepWidth) + 1;
        }

        if (selectedIndex > maxIndex) {
            selectedIndex = maxIndex;
        }

        thumbX = (float) selectedIndex * stepWidth + trackStart - thumbBitmap.getWidth() / 2;

        // notifySpeedChanged dereferences callback, so it is skipped when no callback is set.
        if (callback != null) {
            notifySpeedChanged(selectedIndex);
        }
        invalidate();
    }

    private void notifySpeedChanged(int index) {
        int value = 0;

        // Indices 0 to 5 read their speed from the speeds array, which needs at least 6 entries.
        // Beyond that each step adds 0.2, so index 7 gives 100 + 2 * 20 = 140, reported as 1.4.
        if (index <= majorTickInterval) {
            value = (int) (Float.valueOf(speeds[index]) * 100);
        } else if (index > majorTickInterval) {
            int diffIndex = index - majorTickInterval;
            value = (int) (100 + diffIndex * 0.2 * 100);
        }

        callback.onSpeedChanged(value / 100f);
    }

    private void dragThumb(MotionEvent event) {
        thumbX = event.getX();
        // While dragging, the bitmap's center is kept between trackStart and trackEnd.
        // selectedIndex does not change until the finger lifts.
        float minX = trackStart - thumbBitmap.getWidth() / 2;
        float maxX = trackEnd - thumbBitmap.getWidth() / 2;
        if (thumbX <= minX) {
            thumbX = minX;
        } else if (thumbX >= maxX) {
            thumbX = maxX;
        }
        invalidate();
    }

    private int measureTextWidth(Paint paint, String str) {
        int width = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                // Each glyph width is rounded up before summing, so the total can exceed the
                // measured string width. Null or empty text gives 0.
                width += (int) Math.ceil(widths[j]);
            }
        }
        return width;
    }

    /**
     * 获取文字的高度
     */
    public float getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private float stepToX(int index) {
        return index * stepWidth + trackStart;
    }

    public void setCallback(SeekBarCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    public void setDefaultSpeed(double speed) {
        // Speeds up to 1 must equal a speeds entry exactly as floats, or the selection stays as it
        // was. Larger speeds map back through the 0.2-per-step rule, so 1.4 * 5 rounds to index 7.
        if (speed <= 1) {
            for (int i = 0; i < speeds.length; i++) {
                if (Float.valueOf(speeds[i]) == (float) speed) {
                    selectedIndex = i;
                    break;
                }
            }
        } else {
            int value = (int) Math.round(speed * majorTickInterval);
            selectedIndex = value;
        }

        thumbX = (float) selectedIndex * stepWidth + trackStart - thumbBitmap.getWidth() / 2;

        invalidate();
    }

    public int getViewHeightDP() {
        return viewHeightDP;
    }

    public interface SeekBarCallback {

        void onTouchDown();

        void onSpeedChanged(float speed);

        void onTouchUp();
    }
}
