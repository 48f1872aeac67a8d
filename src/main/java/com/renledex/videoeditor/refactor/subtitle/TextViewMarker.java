/*
 * Forwards press, move and release to a MarkerListener with raw screen coordinates, requests focus
 * on press, and consumes every touch.
 */
package com.renledex.videoeditor.refactor.subtitle;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class TextViewMarker extends AppCompatTextView {
    public interface MarkerListener{
        void onPress(TextViewMarker marker, float anchorX, float anchorY);
        void onRelease(TextViewMarker marker, float anchorX, float anchorY);
        void onMove(TextViewMarker marker, float anchorX, float anchorY);
    }

    private MarkerListener listener;

    public TextViewMarker(Context context){
        this(context,null);
    }

    public TextViewMarker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        // The listener starts null and is called without a check, so setListener must come before
        // the first touch.
        this.listener=null;
    }

    public void setListener(MarkerListener listener){
        this.listener=listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int actionType= event.getAction();
        switch (actionType){
            case MotionEvent.ACTION_DOWN:
                this.requestFocus();
                // Raw coordinates are relative to the screen, so they are unaffected by the
                // marker's own position.
                this.listener.onPress(this,event.getRawX(),event.getRawY());
                break;
            case MotionEvent.ACTION_MOVE:
                this.listener.onMove(this,event.getRawX(),event.getRawY());
                break;
            case MotionEvent.ACTION_UP:
                this.listener.onRelease(this,event.getRawX(),event.getRawY());
                break;
        }
        return true;
    }
}
