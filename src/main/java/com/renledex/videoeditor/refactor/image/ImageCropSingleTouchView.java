/*
 * Draws a bitmap sticker through a Matrix that scales, rotates and positions it. While active, it
 * also draws an outline with a rotate handle and a close handle on two of the corners. On touch
 * down a hit test picks the mode: a drag moves the center, the rotate handle scales by distance
 * from the center and rotates by the signed angle between successive touches, and the close handle
 * calls back. After each change the view re-lays itself out in the parent so that it wraps the
 * rotated box plus one icon size. On touch up, the scale, angle and center (as percentages of the
 * parent size) are written back to the VideoSubtitleAsset given to loadSubAsset. setViewSize must
 * precede loadSubAsset.
 */
package com.renledex.videoeditor.refactor.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.VideoSubtitleAsset;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ImageCropSingleTouchView extends View {

  private int iconWidth;
  private int iconHeight;

  private DisplayMetrics displayMetrics;
  /**
   * dragMode holds one of these constants, or 0 when no gesture is in progress.
   */
  private static final int MODE_DRAG = 1;
  private static final int MODE_AFFINE = 2;
  private static final int MODE_CLOSE = 3;
  private int dragMode = 0;
  private float scale = 1f;
  private int padding = 0;
  private Paint paint;
  private int borderColorResId = R.color.primary_green;
  private int borderWidth = 2;
  private PointF center = new PointF();
  private Path outlinePath = new Path();
  private float rotation = 0;
  private Matrix matrix = new Matrix();
  // 是否显示虚线框和图标
  private boolean active;
  private Point closeHandle = new Point();
  private PointF lastTouch = new PointF();
  private PointF currentTouch = new PointF();
  /**
   * Corner indices follow getCorner: 0 is top-left and 2 is bottom-right, counted before rotation,
   * so the close handle and the rotate handle sit on opposite corners.
   */
  private int closeCornerIndex = 0;
  private Drawable closeIcon;
  private Drawable rotateIcon;
  private int rotateCornerIndex = 2;
  private Point rotateHandle = new Point();
  private Resources resources;
  /**
   * viewWidth and viewHeight are used only to turn the asset's stored percentages into the center
   * point in loadSubAsset.
   */
  private float viewWidth;
  private float viewHeight;

  private int boxWidth;
  private int boxHeight;

  private Bitmap bitmap;

  /**
   * Set by computeCorners: the shift that moves the rotated box so its bounding box starts at the
   * view's origin.
   */
  private int offsetX;
  private int offsetY;

  /**
   * The view's last left and top in parent coordinates. Touch handling adds them to event
   * coordinates, because the view itself moves while it is dragged.
   */
  private int layoutX;
  private int layoutY;

  private Point topLeftCorner;
  private Point topRightCorner;
  private Point bottomRightCorner;
  private Point bottomLeftCorner;
  private boolean touched;
  /**
   * Recorded during measure and used as the denominators when center is saved as percentages.
   */
  private int parentWidth;
  private int parentHeight;
  private TouchCallback touchCallback;
  private VideoSubtitleAsset subAsset;

  public ImageCropSingleTouchView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    initView();
  }

  public VideoSubtitleAsset getSubAsset() {
    return subAsset;
  }

  public ImageCropSingleTouchView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ImageCropSingleTouchView(Context context) {
    this(context, null);
  }

  private void initView() {
    resources = getContext().getResources();
    displayMetrics = getContext().getResources().getDisplayMetrics();

    // Converts the dp defaults into pixels. For example, a borderWidth of 2 dp becomes 6 px at
    // density 3, and a padding of 0 stays 0.
    padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding,
      displayMetrics);
    borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderWidth,
      displayMetrics);

    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setColor(getResources().getColor(borderColorResId));
    paint.setStrokeWidth(borderWidth);
    paint.setStyle(Paint.Style.STROKE);

    if (rotateIcon == null) {
      rotateIcon = resources.getDrawable(R.drawable.ic_compass, null);
      rotateIcon.setTint(resources.getColor(R.color.primary_orange));
    }
    if (closeIcon == null) {
      closeIcon = getContext().getResources().getDrawable(R.drawable.ic_close_circle, null);
      closeIcon.setTint(resources.getColor(R.color.primary_orange));
    }
    // The close icon is sized with the rotate icon's dimensions, so both handles share one icon
    // size.
    iconWidth = rotateIcon.getIntrinsicWidth();
    iconHeight = rotateIcon.getIntrinsicHeight();

    // No bitmap exists yet at construction, so this call returns at once. The real setup happens
    // in loadSubAsset.
    updateMatrix();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Reads the parent's last laid-out size. Before the parent's first layout pass this is 0.
    ViewGroup parent = (ViewGroup) getParent();
    if (parent != null) {
      int w = parent.getWidth();
      int h = parent.getHeight();
      parentWidth = w;
      parentHeight = h;
    }

  }

  private void updateLayout() {
    // Adds one icon size, so half an icon fits past each edge of the box. Example: a 200x100 box
    // with 48 px icons and center (300,200) gives a 248x148 view at left 176, top 126.
    int layoutWidth = boxWidth + iconWidth;
    int layoutHeight = boxHeight + iconHeight;
    int l = (int) (center.x - layoutWidth / 2);
    int t = (int) (center.y - layoutHeight / 2);

    if (layoutX != l || layoutY != t) {
      layoutX = l;
      layoutY = t;
    }

    // Positions the view directly inside its parent around center. This runs after every drag
    // step, matrix change and draw.
    layout(l, t, l + layoutWidth, t + layoutHeight);

  }

  public void setViewSize(float w, float h) {
    viewWidth = w;
    viewHeight = h;
  }

  public void loadSubAsset(VideoSubtitleAsset asset) {
    touched = true;
    this.subAsset = asset;
    BitmapFactory.Options options = new BitmapFactory.Options();
    // BitmapFactory returns null when the file cannot be decoded, and onDraw then draws nothing.
    bitmap = BitmapFactory.decodeFile(asset.getImageRawPath(), options);
    scale = subAsset.getScale();
    rotation = subAsset.getDegree();
    // Percentages run 0–100 of the view size. For example, viewWidth 1080 and percentX 50 give
    // center.x 540.
    center.x = (float) (viewWidth * subAsset.getPercentX() / 100);
    center.y = (float) (viewHeight * subAsset.getPercentY() / 100);
    updateMatrix();
  }

  public Bitmap getBitmap() {
    return bitmap;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (bitmap == null) return;

    canvas.drawBitmap(bitmap, matrix, paint);

    if (active) {
      outlinePath.reset();
      outlinePath.moveTo(topLeftCorner.x, topLeftCorner.y);
      outlinePath.lineTo(topRightCorner.x, topRightCorner.y);
      outlinePath.lineTo(bottomRightCorner.x, bottomRightCorner.y);
      outlinePath.lineTo(bottomLeftCorner.x, bottomLeftCorner.y);
      outlinePath.lineTo(topLeftCorner.x, topLeftCorner.y);
      outlinePath.lineTo(topRightCorner.x, topRightCorner.y);
      canvas.drawPath(outlinePath, paint);

      // 绘制旋转和关闭图标
      rotateIcon.setBounds
        (rotateHandle.x - iconWidth / 2, rotateHandle.y - iconHeight / 2,
          rotateHandle.x + iconWidth / 2, rotateHandle.y + iconHeight / 2);
      // Each icon's bounds are centered on its handle point, so half of each icon extends past the
      // corner. The icon-sized margin from updateLayout keeps that half inside the view.
      rotateIcon.draw(canvas);
      closeIcon.setBounds
        (closeHandle.x - iconWidth / 2, closeHandle.y - iconHeight / 2,
          closeHandle.x + iconWidth / 2, closeHandle.y + iconHeight / 2);
      closeIcon.draw(canvas);
    }
    // Re-applies the layout on every draw, so the view's position always follows center.
    updateLayout();
  }

  /**
   * computeCorners must run before the matrix is built, since it sets offsetX and offsetY for the
   * translation and the box size that updateLayout reads.
   */
  private void updateMatrix() {
    if (bitmap == null) return;

    // Scaled bitmap size. For example, a 400x300 bitmap at scale 0.5 gives 200x150.
    int x = (int) (bitmap.getWidth() * scale);
    int y = (int) (bitmap.getHeight() * scale);

    // 获得选择框四个角的点
    computeCorners(-padding, -padding, x + padding, y + padding, rotation);
    // 放大倍数
    matrix.setScale(scale, scale);
    // 先放大，再旋转，再平移
    matrix.postRotate(rotation % 360, x / 2f, y / 2f);
    // The pivot (x/2, y/2) is the same box center that computeCorners rotates the corners around.
    // This shift then moves the result by the same offset plus half an icon, so the drawn bitmap
    // lines up with the outline.
    matrix.postTranslate(offsetX + iconWidth / 2f, offsetY + iconHeight / 2f);

    updateLayout();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        touched = true;
        // Stored in parent coordinates. Moving the view during a drag therefore does not shift
        // this reference point.
        lastTouch.set(event.getX() + layoutX, event.getY() + layoutY);
        // 判断是否点击在了某个点上，如果在了某个点上，那么使用伸缩或者旋转的形式，否则直接就是拖动的形式
        dragMode = hitTest(event.getX(), event.getY());
        // The close action runs only when a callback is set. Otherwise the gesture stays in
        // MODE_CLOSE, which ACTION_MOVE ignores.
        if (dragMode == MODE_CLOSE) {
          if (touchCallback != null) {
            touchCallback.onCloseHandleClick();
            dragMode = 0;
            return true;
          }
        } else {
          if (touchCallback != null) {
            touchCallback.onTouchDown();
          }
        }
        break;
      case MotionEvent.ACTION_UP:
        // saveSubAsset needs loadSubAsset to have been called first, because it writes to
        // subAsset.
        dragMode = 0;
        saveSubAsset();
        break;
      case MotionEvent.ACTION_MOVE:
        currentTouch.set(event.getX() + layoutX, event.getY() + layoutY);
        switch (dragMode) {
          case MODE_DRAG:
            // 拖动
            center.x += currentTouch.x - lastTouch.x;
            center.y += currentTouch.y - lastTouch.y;
            // A drag changes only center. The matrix is in view-local coordinates and stays the
            // same; the whole view moves instead.
            updateLayout();
            break;
          case MODE_AFFINE:
            if (bitmap == null) break;
            // 缩放和旋转
            int hx = bitmap.getWidth() / 2;
            int hy = bitmap.getHeight() / 2;
            // Half the diagonal of the unscaled bitmap. Scale is the ratio of the touch's distance
            // from the center to this radius. For example, a 300x400 bitmap gives radius 250, so a
            // touch 500 px away gives scale 2, clamped to the range 0.01–4.
            float radius = (float) Math.sqrt((float) (hx * hx + hy * hy));
            float currentDis = distance(center, currentTouch);
            float newScale = currentDis / radius;
            if (newScale <= 0.01f) {
              newScale = 0.01f;
            } else if (newScale >= 4) {
              newScale = 4;
            }

            // 旋转角度
            // 旋转动画：先计算旋转角度
            double a = distance(center, lastTouch);
            double b = distance(lastTouch, currentTouch);
            double c = distance(center, currentTouch);
            // Law of cosines for the angle at center between the previous and current touch
            // points. Values of 1 or more are clamped to 1, so acos never sees a rounding
            // overshoot above 1.
            double cosb = (a * a + c * c - b * b) / (2 * a * c);
            if (cosb >= 1) {
              cosb = 1f;
            }

            // 根据叉积判断旋转方向
            double angleA = Math.acos(cosb);
            PointF oldPoint = new PointF(lastTouch.x - center.x, lastTouch.y - center.y);
            PointF currentPoint =
              new PointF(currentTouch.x - center.x, currentTouch.y - center.y);
            // The sign of the 2D cross product gives the direction of the turn. For example, old
            // (100,0) and current (0,100) give +10000, so the 90° angle stays positive and the
            // sticker turns the same way the finger swept.
            float rotation_a = oldPoint.x * currentPoint.y - oldPoint.y * currentPoint.x;
            if (rotation_a < 0) {
              angleA = -angleA;
            }

            // Converted to degrees because rotation, postRotate and rotatePoint all work in
            // degrees.
            angleA = (float) toDegrees(angleA);

            // 旋转
            rotation += angleA;
            // 缩放
            scale = newScale;
            updateMatrix();
            break;
        }
        // Advances the reference point after every move in every mode, so each step applies only
        // the change since the previous event.
        lastTouch.set(currentTouch);
        break;
    }
    return true;
  }

  /**
   * Rotates the padded box corners around the box center, then takes the axis-aligned bounding box
   * of the result. Example: a 200x100 box at 90° has x from 50 to 150 and y from -50 to 150, so
   * boxWidth is 100, boxHeight is 200, offsetX is -50 and offsetY is 50. Every corner is then
   * shifted by that offset plus half an icon.
   */
  private void computeCorners(int x1, int y1, int x2, int y2, float degree) {
    // 获取四个角和中点的坐标
    Point p1 = new Point(x1, y1);
    Point p2 = new Point(x2, y1);
    Point p4 = new Point(x2, y2);
    Point p5 = new Point(x1, y2);
    Point pc = new Point((p1.x + p4.x) / 2, (p1.y + p4.y) / 2);
    // 修改后的点
    topLeftCorner = rotatePoint(pc, p1, degree);
    topRightCorner = rotatePoint(pc, p2, degree);
    bottomRightCorner = rotatePoint(pc, p4, degree);
    bottomLeftCorner = rotatePoint(pc, p5, degree);

    int maxX = maxOf(topLeftCorner.x, topRightCorner.x, bottomRightCorner.x,
      bottomLeftCorner.x);
    int minX = minOf(topLeftCorner.x, topRightCorner.x, bottomRightCorner.x,
      bottomLeftCorner.x);
    boxWidth = maxX - minX;
    int maxY = maxOf(topLeftCorner.y, topRightCorner.y, bottomRightCorner.y,
      bottomLeftCorner.y);
    int minY = minOf(topLeftCorner.y, topRightCorner.y, bottomRightCorner.y,
      bottomLeftCorner.y);
    boxHeight = maxY - minY;

    Point opc = new Point((maxX + minX) / 2, (maxY + minY) / 2);
    this.offsetX = boxWidth / 2 - opc.x;
    this.offsetY = boxHeight / 2 - opc.y;
    int iconHalfWidth = iconWidth / 2;
    int iconHalfHeight = iconHeight / 2;
    topLeftCorner.x += this.offsetX + iconHalfWidth;
    topRightCorner.x += this.offsetX + iconHalfWidth;
    bottomRightCorner.x += this.offsetX + iconHalfWidth;
    bottomLeftCorner.x += this.offsetX + iconHalfWidth;
    topLeftCorner.y += this.offsetY + iconHalfHeight;
    topRightCorner.y += this.offsetY + iconHalfHeight;
    bottomRightCorner.y += this.offsetY + iconHalfHeight;
    bottomLeftCorner.y += this.offsetY + iconHalfHeight;

    // The handles refer to the same Point objects as the corners, so they move together whenever
    // the corners are rebuilt.
    rotateHandle = getCorner(rotateCornerIndex);
    closeHandle = getCorner(closeCornerIndex);
  }

  private Point getCorner(int index) {

    switch (index) {
      // Any index outside 1–3 falls through to the top-left corner.
      default:
      case 0:
        return topLeftCorner;
      case 1:
        return topRightCorner;
      case 2:
        return bottomRightCorner;
      case 3:
        return bottomLeftCorner;
    }

  }

  /**
   * Sorts a boxed list view of the arguments and takes the last element. At least one argument is
   * required.
   */
  public int maxOf(Integer... param) {
    List<Integer> list = Arrays.asList(param);
    Collections.sort(list);
    return list.get(list.size() - 1);
  }

  public int minOf(Integer... param) {
    List<Integer> list = Arrays.asList(param);
    Collections.sort(list);
    return list.get(0);
  }

  /**
   * Finds p's angle around pc by quadrant using asin, adds degree, and converts back with cos and
   * sin, rounding to whole pixels. Example: pc (0,0), p (10,0), degree 90 gives (0,10). When p
   * equals pc, the pc object itself is returned.
   */
  public static Point rotatePoint(Point pc, Point p, float degree) {
    // 修改后的点
    Point newP = new Point();
    // 获得原点相对中点偏移位置
    Point torig = new Point();
    torig.x = p.x - pc.x;
    torig.y = p.y - pc.y;
    // 获得长度
    double d = Math.sqrt(torig.x * torig.x + torig.y * torig.y);
    double newDegre = 0;

    if (torig.x == 0 && torig.y == 0) return pc;
    if (torig.x >= 0 && torig.y >= 0) {
      newDegre = Math.asin(torig.y / d);
    } else if (torig.x < 0 && torig.y >= 0) {
      newDegre = Math.asin(Math.abs(torig.x) / d) + Math.PI / 2;
    } else if (torig.x < 0 && torig.y < 0) {
      newDegre = Math.asin(Math.abs(torig.y) / d) + Math.PI;
    } else if (torig.x >= 0 && torig.y < 0) {
      newDegre = Math.asin(torig.x / d) + Math.PI * 3 / 2;
    }
    newDegre = toDegrees(newDegre);
    // 最终的角度等于原角度A加上旋转的度数B
    newDegre += degree;
    // 转回弧度，此时可以使用正常的三角函数
    newDegre = toRadians(newDegre);
    // 使用三角函数公式进行计算
    newP.x = (int) Math.round(d * Math.cos(newDegre));
    newP.y = (int) Math.round(d * Math.sin(newDegre));
    // 加上中点的偏移位置
    newP.x += pc.x;
    newP.y += pc.y;
    return newP;
  }

  public static double toRadians(double degrees) {
    return (degrees * Math.PI) / 180.0;
  }

  public static double toDegrees(double rad) {
    return (rad * 180d) / Math.PI;
  }

  /**
   * Both the event coordinates and the handle points are view-local here. The rotate handle is
   * tested first, so it wins where the two handle circles overlap. The hit radius is half the
   * smaller icon dimension.
   */
  private int hitTest(float x, float y) {
    PointF point = new PointF(x, y);
    PointF p1 = new PointF(rotateHandle);// 旋转
    PointF p2 = new PointF(closeHandle);// 关闭
    // 判断是否在旋转图标内
    float d1 = distance(point, p1);
    float d2 = distance(point, p2);
    if (d1 < Math.min(iconWidth / 2, iconHeight / 2)) {
      return MODE_AFFINE;
    }
    if (d2 < Math.min(iconWidth / 2, iconHeight / 2)) {
      return MODE_CLOSE;
    }
    return MODE_DRAG;
  }

  private float distance(PointF p1, PointF p2) {
    float x = p2.x - p1.x;
    float y = p2.y - p1.y;
    return (float) Math.sqrt(x * x + y * y);
  }

  /**
   * The load and save round trip keeps the sticker's position only when viewWidth and viewHeight
   * match the parent size recorded in onMeasure.
   */
  private void saveSubAsset() {
    subAsset.setScale(scale);
    subAsset.setDegree(rotation);
    subAsset.setPercentX(getPercentX());
    subAsset.setPercentY(getPercentY());
  }

  /**
   * For example, center.x 540 in a parent 1080 wide gives 50.
   */
  private double getPercentX() {
    return center.x * 100f / parentWidth;
  }

  private double getPercentY() {
    return center.y * 100f / parentHeight;
  }

  public void setTouchCallBack(TouchCallback callback) {
    this.touchCallback = callback;
  }

  public boolean isTouched() {
    return touched;
  }

  /**
   * Shows or hides the outline and handles. invalidate is needed because onDraw is the only place
   * they are drawn.
   */
  public void setActive(boolean darg) {
    active = darg;
    invalidate();
  }

  /**
   * The view starts centered with wrap-content size. The layout calls in updateLayout then set its
   * real bounds.
   */
  public static FrameLayout.LayoutParams createLayoutParams() {
    FrameLayout.LayoutParams lp =
      new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT);
    lp.gravity = Gravity.CENTER;
    return lp;
  }


  /**
   * onCloseHandleClick fires on touch down on the close handle. onTouchDown fires for any other
   * touch down.
   */
  public interface TouchCallback {
    void onCloseHandleClick();

    void onTouchDown();
  }
}
