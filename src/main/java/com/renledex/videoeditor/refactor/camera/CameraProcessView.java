/*
 * Draws the round progress ring behind the capture button as a fixed-size disc, with each recorded
 * segment shown as an orange arc on its edge. addSegment appends an arc that starts from the
 * running startAngle, setAngle sets the newest arc's sweep, and setEndVideo commits that sweep and
 * advances startAngle so the next segment follows. onDraw paints a gray outer disc and a white
 * inner disc, then every segment, trimming 3 degrees from all but the first to leave a gap between
 * neighbors.
 */
package com.renledex.videoeditor.refactor.camera;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.renledex.videoeditor.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.UiUtils;

public class CameraProcessView extends View {
    private int viewWidth;
    private int viewHeight;
    private float radius;
    private float outerRadius; //外半径
    private float innerRadius; //内半径
    /**
     * The running angle where the next segment begins. It starts at -90, the top of the circle,
     * and only setEndVideo moves it.
     */
    private int startAngle = -90; //起始角度
    private int innerColor; //内层颜色
    private int outerColor; //外层颜色
    private Paint fillPaint; //填充
    private Paint strokePaint; //画笔
    private ProcessCallback callback; //接口回调
    //各段圆弧
    private List<Segment> segments = new ArrayList<>();
    /**
     * This count of segments added so far is what bounds the drawing loop. currentSegment is the
     * index that setAngle and setEndVideo update.
     */
    private int segmentCount = 0;
    private int currentSegment = 0;

    private int strokeWidth;
    private      int strokeHalf;
    private RectF arcRect;
    private Resources resources;
    private boolean videoMode = true;

    public CameraProcessView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CameraProcessView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setVideoMode(boolean isVideoMode) {
        this.videoMode = isVideoMode;
        invalidate();
    }

    public void refresh() {
        invalidate();
    }

    public void redraw() {
        invalidate();
    }

    /**
     * 初始化数据，画笔等
     *
     * @param context
     */
    private void init(Context context) {
        resources = context.getResources();
        int size = resources.getDimensionPixelSize(R.dimen.camera_btn_size);
        //设置填充内圈颜色
        innerColor = resources.getColor(R.color.primary_white);
        //设置外圈
        outerColor = resources.getColor(R.color.primary_gray);
        //以view的大小为标准计算内外圈大小
        radius = size / 2f;
        //外圈半径
        outerRadius = radius * 1.2f;
        //内圈半径
        innerRadius = radius * 0.8f;
        //重新设定view的宽高
        viewWidth = size;
        // Size comes from the camera_btn_size dimension, not from the layout, and onMeasure
        // reports it unchanged whatever the parent asks.
        viewHeight = size;

        //填充画笔初始化
        fillPaint = new Paint();
        //抗锯齿
        fillPaint.setAntiAlias(true);
        // The arc stroke is 3 dp wide. Half of it insets the arc rectangle so the stroke stays
        // inside the view: at 6 px, a 100 px view gets a rect from 3 to 97.
        strokeWidth = UiUtils.dpToPx(getContext(), 3);
        strokeHalf = strokeWidth / 2;
        //画笔初始化
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(resources.getColor(R.color.primary_orange));

        arcRect = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored, so the view is always exactly size by size pixels.
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(outerColor);
        //view中心坐标
        int cx = viewWidth / 2;
        int cy = viewHeight / 2;
        // The outer disc uses half the view width as its radius, so it fills the view. The inner
        // disc uses 0.8 of that: a 100 px view gives an inner radius of 40.
        canvas.drawCircle(cx, cy, cx, fillPaint);

        fillPaint.setColor(innerColor);
        canvas.drawCircle(cx, cy, innerRadius, fillPaint);
        //画圆弧
        arcRect.set(strokeHalf, strokeHalf, viewWidth - strokeHalf, viewHeight - strokeHalf);

        //画圆弧，各段之间留出分界线
        for (int i = 0; i < this.segmentCount; ++i) {
            // Segments after the first lose 3 degrees of sweep, and any with less than 3 are not
            // drawn at all. A 2-degree second segment therefore stays invisible.
            Segment seg = this.segments.get(i);
            int start = seg.startAngle;
            int sweep = seg.sweepAngle;
            //圆弧
            if (i >= 1) { // 第二段开始
                //弧长大于等于3时才绘制，并减去分界线的3°
                if (sweep >= 3) {
                    sweep -= 3;
                    canvas.drawArc(arcRect, start, sweep, false, strokePaint);
                }
            } else { // 第一段
                canvas.drawArc(arcRect, start, sweep, false, strokePaint);
            }
        }
    }

    public void setAngle(int angle) {
        // The newest segment must already exist. Calling this before any addSegment indexes an
        // empty list and throws.
        segments.get(currentSegment).sweepAngle = angle;
        invalidate();
    }

    /**
     * 录制视频结束，计算弧长
     */
    public void setEndVideo(int sweepAngle) {
        // Example: a first segment ending with a 90-degree sweep moves startAngle from -90 to 0.
        // The next addSegment then starts at 3 degrees.
        startAngle += sweepAngle; //记录结束后的起始角度
        segments.get(currentSegment).sweepAngle = sweepAngle; //弧长
    }

    //新增一段圆弧并记录其起始角度
    public void addSegment() {
        Segment segment = new Segment();
        // The first segment always starts at -90. Later ones start 3 degrees past the running
        // angle, matching the 3 degrees trimmed in onDraw.
        if (segmentCount == 0) {
            segment.startAngle = -90;
        } else {
            segment.startAngle = startAngle + 3;
        }
        segments.add(segment);
        currentSegment = segmentCount;
        segmentCount++;
    }

    /**
     * 回调
     */
    public void setCallback(ProcessCallback callback) {
        this.callback = callback;
    }

    //回调
    public interface ProcessCallback {

    }

    class Segment {
        //线段起始角度
        public int startAngle;
        //弧长的角度
        public int sweepAngle;
    }
}
