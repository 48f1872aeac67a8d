/*
 * Draws a bitmap snapshot of a SubtitleTextView with its scale and rotation, plus an outline and
 * two corner icons, and lets the user drag, rotate, resize or remove it. Attaching a text view
 * captures the snapshot, the scale and the degree. updateMatrix then calls computeCorners to place
 * the rotated corners inside the view, builds the drawing matrix and lays the view out around
 * center. Touch moves change center, degree and scale. On release, saveToAsset writes them into
 * the shared asset, with the center given as a percentage of the parent size recorded in
 * onMeasure.
 */
package com.renledex.videoeditor.refactor.subtitle;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.VideoSubtitleAsset;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.TimeFormatter;

public class SubtitleSingleTouchView extends View {

    public interface RemoveTouchCallback {
        void onRemove();
    }
    private Drawable closeIcon;
    private int padding = 0;
    private Paint paint;
    private DisplayMetrics displayMetrics;
    private int outlineColor = R.color.primary_green;
    private int strokeWidth = 2;
    private int parentWidth, parentHeight;
    private int boundWidth, boundHeight;
    /**
     * Shift from computeCorners that moves the rotated box so it starts near zero; the matrix
     * reuses it to place the bitmap.
     */
    private int offsetX, offsetY;
    /**
     * Left and top of this view in the parent; these are added to local touch positions to get
     * parent coordinates.
     */
    private int layoutX, layoutY;
    private Drawable rotateIcon;
    private int iconWidth, iconHeight;
    private PointF center = new PointF();
    private float degree = 0;
    private float scale = 1;
    private Matrix matrix = new Matrix();
    /**
     * Corners are in local coordinates and are rebuilt by computeCorners; rotatePoint and
     * closePoint point at two of them, chosen by the corner indexes.
     */
    private Point topLeft, topRight, bottomRight, bottomLeft, rotatePoint = new Point(), closePoint = new Point();
    private int rotateCornerIndex = 2;  //(0->topLeft,1->topRight,2->bottomRight,3->bottomLeft)
    private int closeCornerIndex = 0;
    private Bitmap bitmap;
    private Path outlinePath = new Path();
    private int touchMode = 0; //(0->None,1->Move,2->RotateAndScale,3->Remove)
    private boolean editable = true;
    /**
     * Both touch points are in parent coordinates, since the view itself moves during a drag.
     */
    private PointF lastTouch = new PointF();
    private PointF currentTouch = new PointF();
    private SubtitleTextView subtitleView;
    private VideoSubtitleAsset subAsset;
    private RemoveTouchCallback removeTouchCallback;

    public SubtitleSingleTouchView(Context context) {
        this(context, null);
    }

    public SubtitleSingleTouchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubtitleSingleTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * bitmap is still null here, so the closing updateMatrix call returns at once; the matrix is
     * first built when a text view is attached.
     */
    private void init() {
        displayMetrics = getContext().getResources().getDisplayMetrics();
        //处理padding
        this.padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, displayMetrics);
        //处理strokeWidth
        this.strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, displayMetrics);
        //绘制外框会用到的画笔
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(outlineColor));
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        Resources resources = getContext().getResources();
        //初始化角落的图标
        if (rotateIcon == null) {
            rotateIcon = resources.getDrawable(R.drawable.ic_compass, null);
            rotateIcon.setTint(resources.getColor(R.color.primary_orange));
        }
        if (closeIcon == null) {
            closeIcon = getContext().getResources().getDrawable(R.drawable.ic_close_circle, null);
            closeIcon.setTint(resources.getColor(R.color.primary_orange));
        }
        // The close icon is drawn at the rotate icon's size.
        iconWidth = rotateIcon.getIntrinsicWidth();
        iconHeight = rotateIcon.getIntrinsicHeight();
        //初始化matrix
        updateMatrix();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Records the parent's size for the percentage conversion in saveToAsset.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            int pWidth = parent.getWidth();
            int pHeight = parent.getHeight();
            parentWidth = pWidth;
            parentHeight = pHeight;
        }
    }

    /**
     * Sized to the rotated bounding box plus one icon, so icons centered on the corners fit.
     * Example: boundWidth 200, iconWidth 40 and center.x 300 give a width of 240 and a left of
     * 180.
     */
    private void updateLayout() {
        int actualW = boundWidth + iconWidth;
        int actualH = boundHeight + iconHeight;
        int x = (int) (center.x - actualW / 2);
        int y = (int) (center.y - actualH / 2);
        if (layoutX != x || layoutY != y) {
            layoutX = x;
            layoutY = y;
        }
        layout(layoutX, layoutY, layoutX + actualW, layoutY + actualH);
    }

    /**
     * Takes scale and degree from the asset and the center from the text view's position plus half
     * its size; bindTextView repeats these steps.
     */
    public void attachTextView(SubtitleTextView textView){
        this.subtitleView=textView;
        subAsset=textView.getSubAsset();
        bitmap = TimeFormatter.viewToBitmap(subtitleView);
        scale=subAsset.getScale();
        degree=subAsset.getDegree();
        center.x= textView.getX()+textView.getWidth()/2.0f;
        center.y= textView.getY()+textView.getHeight()/2.0f;
        updateMatrix();
    }

    public void bindTextView(SubtitleTextView textView) {
        this.subtitleView = textView;
        subAsset=textView.getSubAsset();
        bitmap = TimeFormatter.viewToBitmap(subtitleView);
        scale=subAsset.getScale();
        degree=subAsset.getDegree();
        center.x= textView.getX()+textView.getWidth()/2.0f;
        center.y= textView.getY()+textView.getHeight()/2.0f;
        updateMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        // The matrix already holds the scale, the rotation and the shift into the view, so the
        // bitmap is drawn in local coordinates.
        canvas.drawBitmap(bitmap, matrix, paint);
        if (editable) {
            //绘制四角的连线
            outlinePath.reset();
            outlinePath.moveTo((float) topLeft.x, (float) topLeft.y);
            outlinePath.lineTo((float) topRight.x, (float) topRight.y);
            outlinePath.lineTo((float) bottomRight.x, (float) bottomRight.y);
            outlinePath.lineTo((float) bottomLeft.x, (float) bottomLeft.y);
            outlinePath.lineTo((float) topLeft.x, (float) topLeft.y);
            outlinePath.lineTo((float) topRight.x, (float) topRight.y);
            canvas.drawPath(outlinePath, paint);
            //绘制图标
            rotateIcon.setBounds(rotatePoint.x - iconWidth / 2, rotatePoint.y - iconHeight / 2, rotatePoint.x + iconWidth / 2, rotatePoint.y + iconHeight / 2);
            rotateIcon.draw(canvas);
            closeIcon.setBounds(closePoint.x - iconWidth / 2, closePoint.y - iconHeight / 2, closePoint.x + iconWidth / 2, closePoint.y + iconHeight / 2);
            closeIcon.draw(canvas);
        }
        //调整位置
        updateLayout();
    }

    private void updateMatrix() {
        // Does nothing until a bitmap exists; the rectangle is the scaled bitmap, truncated to
        // whole pixels.
        if (bitmap == null) return;
        //得到BitmapRect经缩放后的四角坐标
        int zoomWid = (int) (bitmap.getWidth() * scale);
        int zoomHei = (int) (bitmap.getHeight() * scale);
        //更新四角坐标、boundWidth/Height、offsetX/Y
        computeCorners(-padding, -padding, zoomWid + padding, zoomHei + padding, degree);
        //更新Matrix参数
        this.matrix.setScale(this.scale, this.scale);
        // Rotates about the scaled image's center, then translates by the same offset and half
        // icon that computeCorners added to the corners, so the bitmap lines up with the outline.
        this.matrix.postRotate(degree % 360, zoomWid / 2.0f, zoomHei / 2.0f);
        this.matrix.postTranslate(offsetX + iconWidth / 2.0f, offsetY + iconHeight / 2.0f);
        //调整位置
        updateLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!editable) return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch.set(event.getX() + layoutX, event.getY() + layoutY);
                touchMode = hitTest(event.getX(), event.getY());
                // Remove consumes the event only when a callback is set; otherwise touchMode stays
                // 3 and later moves change nothing.
                if (touchMode == 3) {
                    if (removeTouchCallback != null) {
                        removeTouchCallback.onRemove();
                        touchMode = 0;
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                currentTouch.set(event.getX() + layoutX, event.getY() + layoutY);
                switch (touchMode) {
                    // Only the layout moves; the matrix is relative to the view.
                    case 1:
                        center.x = center.x+(currentTouch.x-lastTouch.x);
                        center.y = center.y+(currentTouch.y-lastTouch.y);
                        updateLayout();
                        break;
                    case 2:
                        //计算缩放(限定在0.3到4之间)
                        int halfWidth = bitmap.getWidth() / 2;
                        int halfHeight = bitmap.getHeight() / 2;
                        // Scale is the finger's distance from center divided by the unscaled half
                        // diagonal. Example: a 300x400 bitmap gives a half diagonal of 250, so a
                        // finger 500 px away sets a scale of 2.0; the result is held between 0.3
                        // and 4.
                        float diagonal = (float) Math.sqrt((float) (halfWidth * halfWidth + halfHeight * halfHeight));
                        float scale = distance(center, currentTouch) / diagonal;
                        scale = (scale <= 0.3f) ? 0.3f : ((scale >= 4.0f) ? 4.0f : scale);
                        //计算旋转
                        double a = distance(center, lastTouch);
                        double b = distance(lastTouch, currentTouch);
                        double c = distance(center, currentTouch);
                        // The law of cosines on center, last touch and current touch gives the
                        // angle turned; rounding can push cosB above 1, where acos returns NaN.
                        double cosB = (a * a + c * c - b * b) / (2 * a * c);
                        if (cosB >= 1) {
                            cosB = 1d;
                        }
                        float angle = (float) radToDeg(Math.acos(cosB));
                        PointF v1 = new PointF(lastTouch.x - center.x, lastTouch.y - center.y);
                        PointF v2 = new PointF(currentTouch.x - center.x, currentTouch.y - center.y);
                        // With y pointing down, a positive cross product is a clockwise turn,
                        // which matches positive Matrix rotation; a negative one flips the angle.
                        if (v1.x * v2.y - v1.y * v2.x < 0) {
                            angle = -angle;
                        }
                        // degree grows without wrapping; only the matrix takes it modulo 360.
                        this.degree +=angle;
                        this.scale = scale;
                        updateMatrix();
                        break;
                }
                // Each move then measures only the change since the previous event.
                lastTouch.set(currentTouch);
                break;
            case MotionEvent.ACTION_UP:
                touchMode = 0;
                saveToAsset();
                break;
        }
        return true;
    }

    /**
     * Rotates the rectangle's corners about its center, measures their bounding box and shifts the
     * corners so the box starts at the half-icon margin. Example: 200x100 at 90 degrees spans x
     * 50..150 and y -50..150, giving boundWidth 100, boundHeight 200, offsetX -50 and offsetY 50.
     */
    private void computeCorners(int left, int top, int right, int bottom, float degree) {

        Point a1 = new Point(left, top);
        Point a2 = new Point(right, top);
        Point a3 = new Point(right, bottom);
        Point a4 = new Point(left, bottom);
        Point center = new Point((right + left) / 2, (top + bottom) / 2);
        // Corners come from the unrotated rectangle on each call, so int rounding does not build
        // up across rotations.
        this.topLeft = rotatePoint(center, a1, degree);
        this.topRight = rotatePoint(center, a2, degree);
        this.bottomRight = rotatePoint(center, a3, degree);
        this.bottomLeft = rotatePoint(center, a4, degree);
        int rx = maxOf(topLeft.x, topRight.x, bottomRight.x, bottomLeft.x);
        int lx = minOf(topLeft.x, topRight.x, bottomRight.x, bottomLeft.x);
        this.boundWidth = rx - lx;
        int ty = maxOf(topLeft.y, topRight.y, bottomRight.y, bottomLeft.y);
        int by = minOf(topLeft.y, topRight.y, bottomRight.y, bottomLeft.y);
        this.boundHeight = ty - by;
        Point contentCenter = new Point((rx + lx) / 2, (ty + by) / 2);
        offsetX = boundWidth / 2 - contentCenter.x;
        offsetY = boundHeight / 2 - contentCenter.y;
        topLeft.x += offsetX + iconWidth / 2;
        topRight.x += offsetX + iconWidth / 2;
        bottomRight.x += offsetX + iconWidth / 2;
        bottomLeft.x += offsetX + iconWidth / 2;
        topLeft.y += offsetY + iconHeight / 2;
        topRight.y += offsetY + iconHeight / 2;
        bottomRight.y += offsetY + iconHeight / 2;
        bottomLeft.y += offsetY + iconHeight / 2;
        this.rotatePoint = getCorner(rotateCornerIndex);
        this.closePoint = getCorner(closeCornerIndex);
    }

    /**
     * Any index outside 0..3 gives topLeft.
     */
    private Point getCorner(int index) {
        switch (index) {
            case 0:
                return topLeft;
            case 1:
                return topRight;
            case 2:
                return bottomRight;
            case 3:
                return bottomLeft;
            default:
                return topLeft;
        }
    }

    /**
     * Sorting reorders the varargs array that backs the list; an empty call fails on get.
     */
    public int maxOf(Integer... number) {
        List<Integer> list = Arrays.asList(number);
        Collections.sort(list);
        return list.get(list.size() - 1);
    }

    public int minOf(Integer... number) {
        List<Integer> list = Arrays.asList(number);
        Collections.sort(list);
        return list.get(0);
    }

    /**
     * Angles run from +x toward +y, which is clockwise on screen, and are found by asin per
     * quadrant. Example: vector (0,-10) is at 270 degrees, and adding 90 gives (10,0) from center.
     * Results are rounded, and a zero vector returns center itself.
     */
    public static Point rotatePoint(Point center, Point target, float degree) {
        Point vector = new Point();
        vector.x = target.x - center.x;
        vector.y = target.y - center.y;
        Point point = new Point();
        double radius = Math.sqrt(vector.x * vector.x + vector.y * vector.y);
        if (vector.x == 0 && vector.y == 0) {
            return (center);
        }
        double sourAngle = 0;
        if (vector.x >= 0 && vector.y >= 0) {
            sourAngle = Math.asin(vector.y / radius);
        }
        else if (vector.x < 0 && vector.y >= 0) {
            sourAngle = Math.asin(Math.abs(vector.x) / radius) + Math.PI / 2;
        }
        else if (vector.x < 0 && vector.y < 0) {
            sourAngle = Math.asin(Math.abs(vector.y) / radius) + Math.PI;
        }
        else if (vector.x >= 0 && vector.y < 0) {
            sourAngle = Math.asin(vector.x / radius) + Math.PI * 3 / 2;
        }
        sourAngle = radToDeg(sourAngle);
        sourAngle = sourAngle + degree;
        sourAngle = degToRad(sourAngle);
        point.x = (int) Math.round(Math.cos(sourAngle) * radius);
        point.y = (int) Math.round(Math.sin(sourAngle) * radius);
        point.x += center.x;
        point.y += center.y;
        return point;
    }

    public static double radToDeg(double arc) {
        return arc * 180 / Math.PI;
    }

    public static double degToRad(double deg) {
        return deg * Math.PI / 180;
    }

    /**
     * Uses local coordinates, like the corners. Rotate is checked first, the hit radius is half
     * the smaller icon side, and any other touch counts as a move.
     */
    private int hitTest(float x, float y) {
        PointF input = new PointF(x, y);
        PointF rotateP = new PointF(rotatePoint);
        PointF removeP = new PointF(closePoint);
        if (distance(input, rotateP) < Math.min(iconWidth / 2, iconHeight / 2)) return 2;
        if (distance(input, removeP) < Math.min(iconWidth / 2, iconHeight / 2)) return 3;
        return 1;
    }

    /**
     * Only relayouts; the matrix and corners are relative to the view, so they stay valid.
     */
    public void setCenter(float x, float y) {
        this.center.x = x;
        this.center.y = y;
        updateLayout();
    }

    private float distance(PointF p1, PointF p2) {
        float x = p2.x - p1.x;
        float y = p2.y - p1.y;
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Then reapplies the asset to the text view so it shows the new scale, rotation and position.
     */
    private void saveToAsset() {
        this.subAsset.setScale(scale);
        this.subAsset.setDegree(degree);
        this.subAsset.setPercentX(getPercentX());
        this.subAsset.setPercentY(getPercentY());
        subtitleView.applySubAsset(subAsset);
    }

    /**
     * Example: center.x 540 in a 1080 parent gives 50; a parent width of 0 yields infinity or NaN.
     */
    private double getPercentX() {
        return (center.x * 100 / parentWidth);
    }

    private double getPercentY() {
        return (center.y * 100 / parentHeight);
    }

    public void setRemoveTouchCallBack(RemoveTouchCallback removeTouchCallback) {
        this.removeTouchCallback = removeTouchCallback;
    }
}
