/*
 * A frame layout that scrolls a horizontal time axis: drags and flings shift a base offset held in
 * a TimeAxisOffset, clamped by the configured borders, and each shift notifies the
 * TimeAxisListeners and redraws. Every touch first goes to the TrackElementList, which can claim
 * it before gesture detection; otherwise a GestureDetector drives GestureListener, which forwards
 * each gesture both to the listeners and to the element list. The list's elements are painted
 * beneath the child views. Flings run through a Scroller that computeScroll polls, turning
 * successive absolute positions into relative scrollBy steps.
 */
package com.renledex.audio.track.axis;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import unnamed.TrackElementList;
import unnamed.TimeAxisListenerHolder;
import unnamed.TimeAxisOffset;
import unnamed.TrackElement;

public class TimeAxisView extends FrameLayout {

    /**
     * Holds the base offset that scrollBy reads and writes, and the total offset a fling starts
     * from.
     */
    private TimeAxisOffset projection;
    private TrackElementList overlayManager;
    private List<TimeAxisListener> timeListeners;

    // 可滚动的左边界，超过了限定值就不可以再向左滑动
    private int scrollLeftBorder;
    // 可滚动的右边界，超过了限定值就不可以再向右滑动
    private int scrollRightBorder;

    private final TimeAxisListenerHolder controller;
    private boolean canScroll;// 是否可以发生滑动
    /**
     * True from onFling until the next onDown; computeScroll only steps the Scroller while it is
     * set.
     */
    private boolean flinging;
    private Scroller scroller;
    private GestureListener gestureListener;
    private final GestureDetector gestureDetector;
    /**
     * Last Scroller x that computeScroll saw; 0 means no position has been recorded yet, so the
     * next step only redraws instead of scrolling.
     */
    private int lastScrollX;

    /**
     * The base offset may not go below the negative of this value; the default Integer.MAX_VALUE
     * leaves leftward movement effectively unbounded.
     */
    public void setScrollLeftBorder(int leftMargin) {
        this.scrollLeftBorder = leftMargin;
    }

    /**
     * The base offset may not exceed this value; the default Integer.MAX_VALUE leaves it
     * effectively unbounded.
     */
    public void setScrollRightBorder(int rightMargin) {
        this.scrollRightBorder = rightMargin;
    }

    public TimeAxisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.timeListeners = new ArrayList<>();
        this.scrollLeftBorder = Integer.MAX_VALUE;
        this.scrollRightBorder = Integer.MAX_VALUE;
        this.canScroll = true;
        this.scroller = new Scroller(context);
        this.controller = new TimeAxisListenerHolder(this);
        this.overlayManager = new TrackElementList();
        this.gestureListener = new GestureListener();
        this.gestureDetector = new GestureDetector(context, gestureListener);
        // With long press disabled, a held finger cannot turn into a long press and interrupt
        // scroll detection.
        gestureDetector.setIsLongpressEnabled(false);
        this.projection = new TimeAxisOffset(this);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void addTimeListener(TimeAxisListener listener) {
        timeListeners.add(listener);
    }

    public TimeAxisListenerHolder getController() {
        return controller;
    }

    public List<TrackElement> getOverlays() {
        return getOverlayManager().asList();
    }

    public TrackElementList getOverlayManager() {
        return overlayManager;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // An event claimed by the element list never reaches the detector, so neither the
        // listeners nor scrolling see it.
        if (getOverlayManager().dispatchTouchDown(event, this)) {
            return true;
        }

        // GestureDetector has no callback for every lift, so ACTION_UP is forwarded before the
        // detector handles the event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            gestureListener.onActionUp(event);
        }
        return this.gestureDetector.onTouchEvent(event);
    }

    @Override
    public void setBackgroundColor(int color) {
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        long start = System.currentTimeMillis();

        try {
            // Elements are drawn before super.dispatchDraw so child views appear on top of them.
            getOverlayManager().drawElements(canvas, this);
            super.dispatchDraw(canvas);
        } catch (Exception ex) {
        }
    }

    @Override
    public void computeScroll() {
        // The framework calls this during drawing, and each scrollBy invalidates, which schedules
        // the next call until the Scroller finishes. Example: positions 500, 520, 535 give one
        // redraw with no movement (lastScrollX was 0), then scrollBy(20), then scrollBy(15).
        if (flinging && scroller.computeScrollOffset()) {
            int currX = scroller.getCurrX();
            int dx = currX - lastScrollX;

            if (lastScrollX != 0) {
                scrollBy(dx);
            } else {
                invalidate();
            }
            lastScrollX = currX;
        }
    }

    public void scrollBy(int dx) {
        // Clamping example: right border 300, left border 100, base 280; dx 50 gives 330, capped
        // to 300; dx -450 gives -170, raised to -100. The left check runs last, so it wins if the
        // two borders overlap.
        int baseOffset = projection.getBaseOffset() + dx;

        if (baseOffset >= scrollRightBorder) {
            baseOffset = scrollRightBorder;
        }
        if (baseOffset <= -scrollLeftBorder) {
            baseOffset = -scrollLeftBorder;
        }
        projection.setBaseOffset(baseOffset);

        // Listeners are notified after the new offset is stored, so onUpdate reads the clamped
        // value.
        for (TimeAxisListener timeListener : timeListeners) {
            timeListener.onUpdate(this);
        }
        invalidate();
    }

    public TimeAxisOffset getProjection() {
        return projection;
    }

    /**
     * 时间轴的时间滚动监听器
     */
    public interface TimeAxisListener {
        void onTap();

        void onDown(float x);

        void onUp(float x);

        void onScroll();

        void onFling();

        void onUpdate(TimeAxisView waveform);
    }

    /**
     * Translates detector callbacks into TimeAxisListener calls and TrackElementList dispatches,
     * using the outer view's scroll state.
     */
    class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Clearing flinging makes a touch stop a running fling: computeScroll stops stepping,
            // although the Scroller itself keeps its animation.
            flinging = false;
            lastScrollX = 0;
            for (TimeAxisListener timeListener : timeListeners) {
                timeListener.onDown(e.getX());
            }
            if (overlayManager.dispatchTouchUp(e, TimeAxisView.this)) {
                return true;
            }
            // Returning true for DOWN in every case keeps the view receiving the rest of the
            // gesture, so scroll and fling callbacks can follow.
            return true;
        }

        public void onActionUp(MotionEvent e) {
            for (TimeAxisListener timeListener : timeListeners) {
                timeListener.onUp(e.getX());
            }
            overlayManager.dispatchTouchEnd(e, TimeAxisView.this);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            overlayManager.dispatchSingleTap(e, TimeAxisView.this);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!canScroll) {
                return true;
            }

            // distanceX is the previous x minus the current x, so dragging the finger left gives a
            // positive value and raises the base offset.
            scrollBy((int) distanceX);

            for (TimeAxisListener timeListener : timeListeners) {
                timeListener.onScroll();
            }

            if (overlayManager.dispatchFling(e1, e2, distanceX, distanceY, TimeAxisView.this)) {
                return true;
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            if (!canScroll) {
                return true;
            }

            flinging = true;
            lastScrollX = 0;
            // Velocity is negated to move in the same direction as onScroll, and bounds are
            // unlimited because scrollBy clamps every step; only differences between Scroller
            // positions are used, so the start value sets just the first recorded position.
            scroller.fling(projection.getTotalOffset(), (int) e1.getY(), (int) -velocityX,
                    (int) -velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE,
                    Integer.MAX_VALUE);
            for (TimeAxisListener timeListener : timeListeners) {
                timeListener.onFling();
            }
            if (overlayManager.dispatchScroll(e1, e2, velocityX, velocityY, TimeAxisView.this)) {
                return true;
            }
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            overlayManager.dispatchTouchMove(e, TimeAxisView.this);
            for (TimeAxisListener timeListener : timeListeners) {
                timeListener.onTap();
            }
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            overlayManager.dispatchTouchCancel(e, TimeAxisView.this);
        }
    }
}
