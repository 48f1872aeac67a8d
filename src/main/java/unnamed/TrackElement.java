/*
 * The base class for items drawn on a TimeAxisView. Subclasses must implement draw. Every touch
 * hook does nothing by default and returns false, which means not handled. TrackElementList stops
 * most dispatches at the first element that returns true. visible and enabled start as true and
 * have no setters here. The list checks enabled before drawing and visible before a touch move.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.renledex.audio.track.axis.TimeAxisView;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class TrackElement {
    protected int layer;
    private boolean visible = true;

    private boolean enabled = true;

    private static AtomicInteger idGenerator = new AtomicInteger();

    private static final Rect tempRect = new Rect();

    public boolean isVisible() {
        return this.visible;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * overlap tells the element which pass it is in. TrackElementList always passes false.
     */
    public abstract void draw(Canvas canvas, TimeAxisView timeAxisView, boolean overlap);

    public boolean onTouchDown(MotionEvent event, TimeAxisView timeAxisView) {
        return false;
    }

    public boolean onScroll(MotionEvent event, MotionEvent e2, float distanceX, float distanceY, TimeAxisView timeAxisView) {
        return false;
    }

    public boolean onFling(MotionEvent event, MotionEvent e2, float distanceX, float distanceY, TimeAxisView timeAxisView) {
        return false;
    }

    public boolean onTouchUp(MotionEvent event, TimeAxisView timeAxisView) {
        return false;
    }

    public boolean onSingleTap(MotionEvent event, TimeAxisView timeAxisView) {
        return false;
    }

    public void onTouchCancel(MotionEvent event, TimeAxisView timeAxisView) {
    }

    public boolean onTouchMove(MotionEvent event, TimeAxisView timeAxisView) {
        return false;
    }

    public void onTouchEnd(MotionEvent event, TimeAxisView timeAxisView) {
    }
}
