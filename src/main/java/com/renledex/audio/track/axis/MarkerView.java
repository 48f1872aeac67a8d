/*
 * An image view that turns touch gestures into press, move and release callbacks, passing the
 * screen-absolute x of each event so a parent can drag it along an axis. With no listener set, it
 * uses the normal view touch handling.
 */
package com.renledex.audio.track.axis;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MarkerView extends AppCompatImageView {

    /**
     * Each callback receives the marker itself, so one listener can serve several markers; x comes
     * from getRawX, which is in screen coordinates rather than view-local ones.
     */
    public interface MarkerListener {
        void onPress(MarkerView marker, float x);

        void onMove(MarkerView marker, float x);

        void onRelease(MarkerView marker, float x);
    }

    private MarkerListener listener;

    public MarkerView(Context context) {
        this(context, null);
    }

    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        this.listener = null;
    }

    public void setListener(MarkerListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }

        // Returning true below consumes the whole gesture, so MOVE and UP keep arriving after
        // DOWN.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                listener.onMove(this, event.getRawX());
                break;
            case MotionEvent.ACTION_UP:
                listener.onRelease(this, event.getRawX());
                break;
            case MotionEvent.ACTION_DOWN:
                // requestFocus can succeed here because the constructor made the view focusable.
                requestFocus();
                listener.onPress(this, event.getRawX());
                break;
        }
        return true;
    }
}
