/*
 * Shows an editable snapshot of an EmjTextView inside a parent layout, and the user can drag,
 * rotate and scale it. A bind method copies the text view's bitmap, scale, degree and center.
 * updateMatrix and computeCorners then work out the rotated outline, the two handle positions and
 * the drawing matrix, while updateLayout moves the view itself so that its middle stays on center
 * in parent coordinates. onTouchEvent drags the view, rotates and scales it from the rotate
 * handle, or fires RemoveTouchCallBack from the close handle, and on release commitToSubAsset
 * writes the result back to the asset.
 */
package com.renledex.videoeditor.refactor.emj;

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

public class EmjSingleTouchView extends View {

    /**
     * Sticker center in the parent's coordinate space; bind, drag and setPosition change it, and
     * updateLayout places the view around it.
     */
    private PointF center = new PointF();
    /**
     * Maps bitmap pixels to view pixels: first scale, then rotation about the scaled bitmap
     * center, then a shift that leaves half an icon of margin.
     */
    private Matrix matrix = new Matrix();
    private float degree = 0;//度数
    private float scale = 1;//当前图片的比例
    private Point rotatePoint = new Point();//旋转点坐标
    private Point closePoint = new Point();//关闭点坐标
    private int closeCornerIndex = 0;//删除点坐标的顺时针方向的索引

    /**
     * Rotated outline corners in view-local pixels, already shifted by offset and half an icon;
     * they stay null until computeCorners runs with a bound bitmap.
     */
    private Point topLeft;
    private Point topRight;
    private Point bottomRight;
    private Point bottomLeft;

    /**
     * Last left and top passed to layout(); onTouchEvent adds them to event coordinates to get
     * parent coordinates.
     */
    private int layoutLeft;//布局的左
    private int layoutTop;//布局的top

    /**
     * Shift that puts the left and top edges of the rotated bounding box at zero; see
     * computeCorners.
     */
    private int offsetX;
    private int offsetY;

    /**
     * Size of the axis-aligned box around the rotated, scaled, padded bitmap, without the icons.
     */
    private int boxWidth;
    private int boxHeight;

    private Paint paint;//画笔
    private Path path = new Path();//绘制连接线的路径
    /**
     * 0 idle, 1 drag, 2 rotate and scale, 3 close, matching what hitTest returns.
     */
    private int touchMode = 0;//触摸的状态
    private int padding = 0;//边距

    private int strokeColorRes = R.color.primary_green;//自定义绘制的画笔色值
    private int strokeWidth = 2;//自定义绘制的画笔宽度

    private Drawable compassDrawable;//贴纸上的旋转键
    private Drawable closeDrawable;//贴纸上的删除键

    private int iconWidth;//删除键和旋转键的宽度
    private int iconHeight;//删除键和旋转键的高度

    private DisplayMetrics metrics;//系统默认的Metrics对象

    /**
     * Taken from the parent in onMeasure and used as the 100 percent reference in getPercentX and
     * getPercentY.
     */
    private int viewWidth;//父容器的宽
    private int viewHeight;//父容器的高

    private EmjTextView textView;

    private VideoSubtitleAsset subAsset;
    private boolean editable = true;


    /**
     * Both stay in parent coordinates, because the view moves under the finger while dragging.
     */
    private PointF lastTouch = new PointF();
    private PointF currentTouch = new PointF();

    private RemoveTouchCallBack removeCallBack;
    private Bitmap bitmap;
    /**
     * Index 2 is bottomRight in getCorner, the corner opposite the close icon at index 0
     * (topLeft).
     */
    private int rotateCornerIndex = 2;

    public EmjSingleTouchView(Context context) {
        this(context, null);
    }

    public EmjSingleTouchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmjSingleTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        metrics = getContext().getResources().getDisplayMetrics();

        // Converts dp to pixels: padding starts at 0 and stays 0, while a 2 dp stroke becomes 6 px
        // at density 3.
        this.padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.padding, metrics);
        this.strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.strokeWidth, metrics);

        this.paint = new Paint();
        this.paint.setAntiAlias(true);    //  抗锯齿
        this.paint.setColor(this.getResources().getColor(strokeColorRes));
        this.paint.setStrokeWidth(strokeWidth);
        this.paint.setStyle(Paint.Style.STROKE);
        Resources resources = this.getContext().getResources();

        if (compassDrawable == null) {
            this.compassDrawable = resources.getDrawable(R.drawable.ic_compass, null);
            compassDrawable.setTint(resources.getColor(R.color.primary_orange));
        }

        if (closeDrawable == null) {
            this.closeDrawable = getContext().getResources().getDrawable(R.drawable.ic_close_circle, null);
            closeDrawable.setTint(resources.getColor(R.color.primary_orange));
        }
        //初始化宽高
        this.iconWidth = compassDrawable.getIntrinsicWidth();
        this.iconHeight = compassDrawable.getIntrinsicHeight();

        // No bitmap is bound yet, so this call returns at once; the matrix is first filled in by a
        // bind method.
        updateMatrix();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //相对于父view的宽高
        ViewGroup parentView = (ViewGroup) getParent();
        if (parentView != null) {
            int width = parentView.getWidth();
            int height = parentView.getHeight();
            this.viewWidth = width;
            this.viewHeight = height;
        }
    }

    private void updateLayout() {
        // Sizes the view to the rotated box plus one icon in each direction, which leaves half an
        // icon on every side for the handles, and centers it on center. Example: center (300,
        // 200), box 100 x 50 and icon 48 give 148 x 98 and layout(226, 151, 374, 249).
        final int fullW = this.boxWidth + iconWidth;
        final int fullH = this.boxHeight + iconHeight;
        int left = (int) (center.x - fullW / 2);
        int top = (int) (center.y - fullH / 2);
        int right = left + fullW;
        int bottom = top + fullH;
        if (layoutLeft != left || layoutTop != top) {
            layoutLeft = left;
            layoutTop = top;
        }
        this.layout(left, top, right, bottom);
    }

    /**
     * 绑定textView
     */
    public void bindTextView(EmjTextView textView) {
        this.textView = textView;
        subAsset = textView.getSubAsset();
        bitmap = TimeFormatter.viewToBitmap(textView);
        scale = subAsset.getScale();
        degree = subAsset.getDegree();
        // getX and getY include the translation set by applySubAsset, so this is the text view's
        // visual middle in parent coordinates.
        center.x = textView.getX() + textView.getWidth() / 2.0f;
        center.y = textView.getY() + textView.getHeight() / 2.0f;
        updateMatrix();
    }

    /**
     * Same steps as bindTextView.
     */
    public void bindEmojiView(EmjTextView emojiView) {
        this.textView = emojiView;
        subAsset = textView.getSubAsset();
        bitmap = TimeFormatter.viewToBitmap(emojiView);
        scale = subAsset.getScale();
        degree = subAsset.getDegree();
        center.x = emojiView.getX() + emojiView.getWidth() / 2.0f;
        center.y = emojiView.getY() + emojiView.getHeight() / 2.0f;
        updateMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn before a bind, and this check also keeps the still-null corner fields
        // from being read.
        if (this.bitmap == null) {
            return;
        }

        canvas.drawBitmap(this.bitmap, matrix, paint);
        if (editable) {
            this.path.reset();
            this.path.moveTo(this.topLeft.x, this.topLeft.y);
            this.path.lineTo(this.topRight.x, this.topRight.y);
            this.path.lineTo(this.bottomRight.x, this.bottomRight.y);
            this.path.lineTo(this.bottomLeft.x, this.bottomLeft.y);
            this.path.lineTo(this.topLeft.x, this.topLeft.y);
            this.path.lineTo(this.topRight.x, this.topRight.y);
            canvas.drawPath(this.path, paint);
            //画旋转图标
            this.compassDrawable.setBounds(rotatePoint.x - iconWidth / 2, rotatePoint.y - iconHeight / 2, rotatePoint.x + iconWidth / 2, rotatePoint.y + iconHeight / 2);
            this.compassDrawable.draw(canvas);
            //画关闭图标
            this.closeDrawable.setBounds(closePoint.x - iconWidth / 2, closePoint.y - iconHeight / 2, closePoint.x + iconWidth / 2, closePoint.y + iconHeight / 2);
            this.closeDrawable.draw(canvas);
        }
        // The view is laid out again on every draw, so it stays placed around center.
        updateLayout();
    }

    private void updateMatrix() {
        if (this.bitmap == null) {
            return;
        }
        // The scaled bitmap size is truncated to int; padding pushes the outline outward on every
        // side.
        int width = (int) (this.bitmap.getWidth() * scale);
        int height = (int) (this.bitmap.getHeight() * scale);
        computeCorners(-this.padding, -this.padding, width + this.padding, height + this.padding, degree);
        // Order matters. Scaling first makes (width/2, height/2) the center of the scaled bitmap
        // for the rotation. The final translate uses the same offset plus half icon that
        // computeCorners applied to the corners, so bitmap and outline line up.
        this.matrix.setScale(this.scale, this.scale);
        this.matrix.postRotate(degree % 360, width / 2.0f, height / 2.0f);
        this.matrix.postTranslate(offsetX + this.iconWidth / 2.0f, offsetY + this.iconHeight / 2.0f);
        updateLayout();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.editable) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Event coordinates are local to this view, which moves during a drag; adding
                // layoutLeft and layoutTop turns them into parent coordinates that don't shift
                // under the finger.
                this.lastTouch.set(event.getX() + layoutLeft, event.getY() + layoutTop);
                this.touchMode = this.hitTest(event.getX(), event.getY());
                // With no callback set, touchMode stays 3 and later moves change nothing, because
                // the move switch has no case for 3.
                if (this.touchMode == 3 && this.removeCallBack != null) {
                    this.removeCallBack.onRemove();
                    this.touchMode = 0;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                this.touchMode = 0;
                // The asset is written only on release, never during moves.
                commitToSubAsset();
                break;
            case MotionEvent.ACTION_MOVE:
                this.currentTouch.set(event.getX() + layoutLeft, event.getY() + layoutTop);
                switch (this.touchMode) {
                    case 1:
                        //移动
                        this.center.x += (this.currentTouch.x - this.lastTouch.x);
                        this.center.y += (this.currentTouch.y - this.lastTouch.y);
                        updateLayout();
                        break;
                    case 2:
                        //旋转
                        int width = this.bitmap.getWidth() / 2;
                        int height = this.bitmap.getHeight() / 2;
                        float size = (float) Math.sqrt((float) (width * width + height * height));
                        float s = this.distance(this.center, this.currentTouch);
                        float newScale = s / size;
                        if (newScale <= 0.3f) {
                            newScale = 0.3f;
                        } else if (newScale >= 4.0f) {
                            newScale = 4.0f;
                        }
                        // The rotation step is the angle at center between the last and current
                        // finger positions, taken from the law of cosines on the triangle center,
                        // last, current.
                        double a = this.distance(this.center, this.lastTouch);
                        double b = this.distance(this.lastTouch, this.currentTouch);
                        double c = this.distance(this.center, this.currentTouch);
                        double cosB = (a * a + c * c - b * b) / (2 * a * c);
                        // Rounding can push the cosine slightly above 1, and acos returns NaN
                        // there.
                        if (cosB >= 1) {
                            cosB = 1;
                        }
                        float degreeB = (float) radToDeg(Math.acos(cosB));
                        PointF centerToLast = new PointF(this.lastTouch.x - this.center.x, this.lastTouch.y - this.center.y);
                        PointF centerToCurrent = new PointF(this.currentTouch.x - this.center.x, this.currentTouch.y - this.center.y);
                        // Sign of the 2D cross product: it is positive when the finger turns
                        // clockwise on screen (y grows downward), the same direction as positive
                        // Matrix rotation and rotatePoint.
                        int clockwise = centerToLast.x * centerToCurrent.y - centerToLast.y * centerToCurrent.x < 0 ? -1 : 1;
                        degreeB *= clockwise;
                        float newDegree = degree;
                        newDegree += degreeB;
                        degree = newDegree;

                        scale = newScale;
                        updateMatrix();
                        break;
                }
                // lastTouch moves forward after every move, so the rotation builds up in small
                // steps.
                this.lastTouch.set(this.currentTouch);
                break;
        }
        // Consumes every event while editable, so the whole gesture stays with this view.
        return true;
    }

    /**
     * 计算deg度旋转后的矩形4个端点坐标(以图片中心为旋转点)
     */
    private void computeCorners(int left, int top, int right, int bottom, float deg) {
        Point topLeft = new Point(left, top);
        Point topRight = new Point(right, top);
        Point bottomRight = new Point(right, bottom);
        Point bottomLeft = new Point(left, bottom);
        // The rotation pivot is the middle of the padded rectangle, which is the center of the
        // scaled bitmap.
        Point center = new Point((left + right) / 2, (top + bottom) / 2);
        topLeft = rotatePoint(center, topLeft, deg);
        topRight = rotatePoint(center, topRight, deg);
        bottomRight = rotatePoint(center, bottomRight, deg);
        bottomLeft = rotatePoint(center, bottomLeft, deg);
        int maxX = getMax(topLeft.x, topRight.x, bottomRight.x, bottomLeft.x);
        int minX = getMin(topLeft.x, topRight.x, bottomRight.x, bottomLeft.x);
        // Axis-aligned bounds of the rotated corners. Example: a 100 x 50 bitmap at scale 1,
        // padding 0 and 90 degrees gives corners (75,-25), (75,75), (25,75) and (25,-25), so the
        // box is 50 x 100.
        this.boxWidth = maxX - minX;
        int maxY = getMax(topLeft.y, topRight.y, bottomRight.y, bottomLeft.y);
        int minY = getMin(topLeft.y, topRight.y, bottomRight.y, bottomLeft.y);
        this.boxHeight = maxY - minY;

        int cX = (maxX + minX) / 2;
        int cY = (maxY + minY) / 2;
        Point pBitmapLeftTop = new Point(cX, cY);
        // In that example cX is 50 and cY is 25, so offsetX = 25 - 50 = -25 and offsetY = 50 - 25
        // = 25, which moves the box to start at 0,0.
        this.offsetX = this.boxWidth / 2 - pBitmapLeftTop.x;
        this.offsetY = this.boxHeight / 2 - pBitmapLeftTop.y;
        int ix = iconWidth / 2;
        int iy = iconHeight / 2;

        //实际点坐标中加上偏移
        this.topLeft = topLeft;
        this.topLeft.x += offsetX + ix;
        this.topRight = topRight;
        this.topRight.x += offsetX + ix;
        this.bottomRight = bottomRight;
        this.bottomRight.x += offsetX + ix;
        this.bottomLeft = bottomLeft;
        this.bottomLeft.x += offsetX + ix;

        //实际点＋偏移
        this.topLeft.y += offsetY + iy;
        this.topRight.y += offsetY + iy;
        this.bottomRight.y += offsetY + iy;
        this.bottomLeft.y += offsetY + iy;

        // The handle points are the corner objects themselves, not copies.
        this.rotatePoint = getCorner(rotateCornerIndex);
        this.closePoint = getCorner(closeCornerIndex);
    }

    private Point getCorner(int cornerIndex) {
        switch (cornerIndex) {
            case 0:
                return topLeft;
            case 1:
                return topRight;
            case 2:
                return bottomRight;
            case 3:
                return bottomLeft;
            // Any other index falls back to topLeft.
            default:
                return topLeft;
        }
    }

    public int getMax(Integer... values) {
        // Sorts a list backed by the boxed varargs array and returns its last element.
        List intList = Arrays.asList(values);
        Collections.sort(intList);
        return (Integer) intList.get(intList.size() - 1);
    }

    public int getMin(Integer... values) {
        // Same sort as getMax, taking the first element.
        List intList = Arrays.asList(values);
        Collections.sort(intList);
        return (Integer) intList.get(0);
    }

    /**
     * 坐标旋转
     *
     * @param center 旋转中心
     * @param point  要旋转的点坐标
     * @param degree 旋转角度
     * @return 返回旋转后的坐标
     */
    public static Point rotatePoint(Point center, Point point, float degree) {
        // Finds the point's angle around center quadrant by quadrant with asin, measured from +x
        // toward +y, adds degree, and converts back, rounding to whole pixels. Example: offset
        // (-50, -25) lies at about 206.57 degrees; adding 90 gives about 296.57, which is (25,
        // -50).
        Point p = new Point();//边从cp指向point
        p.x = point.x - center.x;
        p.y = point.y - center.y;
        Point pp = new Point();//旋转后边从cp指向pp
        double length = Math.sqrt(p.x * p.x + p.y * p.y);
        // A point on the center returns the center object itself.
        if (p.x == 0 && p.y == 0) {
            return center;
        }
        double angle = 0;
        if (p.x >= 0 && p.y >= 0) {
            angle = Math.asin(p.y / length);
        } else if (p.x < 0 && p.y >= 0) {
            angle = Math.asin(Math.abs(p.x) / length) + Math.PI / 2;
        } else if (p.x < 0 && p.y < 0) {
            angle = Math.asin(Math.abs(p.y) / length) + Math.PI;
        } else if (p.x >= 0 && p.y < 0) {
            angle = Math.asin(p.x / length) + Math.PI * 3 / 2;
        }
        double newAngle = radToDeg(angle) + degree;
        newAngle = degToRad(newAngle);
        pp.x = (int) Math.round(Math.cos(newAngle) * length);

        pp.y = (int) Math.round(Math.sin(newAngle) * length);
        pp.x += center.x;
        pp.y += center.y;
        return pp;
    }

    private int hitTest(float x, float y) {
        // Takes view-local event coordinates, the same space as rotatePoint and closePoint. The
        // hit radius is half the smaller icon side, and the rotate handle is checked first so it
        // wins where the two overlap. Every other touch, even one outside the outline, counts as a
        // drag.
        PointF point = new PointF(x, y);
        PointF rotate = new PointF(this.rotatePoint);
        PointF close = new PointF(this.closePoint);
        int minIcon = Math.min(iconWidth / 2, iconHeight / 2);
        if (distance(point, rotate) < minIcon) {
            return 2;
        }
        if (distance(point, close) < minIcon) {
            return 3;
        }
        return 1;
    }

    public void setPosition(float x, float y) {
        // Moves the view without changing the matrix or the asset.
        this.center.x = x;
        this.center.y = y;
        updateLayout();
    }

    private float distance(PointF a, PointF b) {
        float x = b.x - a.x;
        float y = b.y - a.y;
        return (float) Math.sqrt(x * x + y * y);
    }

    private void commitToSubAsset() {
        // Requires a prior bind, because subAsset and textView are set only there; refreshSubAsset
        // then applies the new scale, rotation and position to the text view.
        subAsset.setScale(scale);
        subAsset.setDegree(degree);
        subAsset.setPercentX(getPercentX());
        subAsset.setPercentY(getPercentY());
        textView.refreshSubAsset(subAsset);
    }

    private double getPercentX() {
        // Example: center 540 in a 1080 px parent gives 50, which EmjTextView.applySubAsset turns
        // into zero translation. Until onMeasure sees a sized parent, viewWidth is 0 and the float
        // division gives infinity or NaN.
        return center.x * 100.0f / viewWidth;
    }

    private double getPercentY() {
        // Same conversion against the parent height.
        return center.y * 100.0f / viewHeight;
    }

    public void setRemoveTouchCallBack(RemoveTouchCallBack removeCallBack) {
        this.removeCallBack = removeCallBack;
    }

    /**
     * Called on a touch down on the close icon; the view leaves the actual removal to the
     * listener.
     */
    public interface RemoveTouchCallBack {
        void onRemove();
    }


    public static double radToDeg(double rad) {
        return rad * 180 / Math.PI;
    }


    public static double degToRad(double deg) {
        return deg * Math.PI / 180;
    }


}
