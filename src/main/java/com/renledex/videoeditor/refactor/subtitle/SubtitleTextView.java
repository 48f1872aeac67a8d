/*
 * Renders a VideoSubtitleAsset as a styled text view: setSubAsset and applySubAsset both copy the
 * asset's typeface, size, colors, text, scale, rotation and percent position onto the view. The
 * translation uses offsets from setOffset, so these must be set before binding to take effect. A
 * touch down marks the view and its asset active and notifies touchCallback.
 */
package com.renledex.videoeditor.refactor.subtitle;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.renledex.videoeditor.mvpModel.entity.VideoSubtitleAsset;

import unnamed.FontOption;

public class SubtitleTextView extends AppCompatTextView{
    public interface UpdateCallback {
    }

    public interface TouchCallback {
        void onTouch();
    }

    private float offsetX;
    private float offsetY;
    private VideoSubtitleAsset subAsset;
    /**
     * Only stored and read back here.
     */
    private boolean modify;
    private boolean active;
    public UpdateCallback updateCallback;
    public TouchCallback touchCallback;

    public SubtitleTextView(Context context) {
        this(context,null);
    }

    public SubtitleTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SubtitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VideoSubtitleAsset getSubAsset() {
        return subAsset;
    }

    public void setSubAsset(VideoSubtitleAsset subAsset) {
        bindSubAsset(subAsset);
    }

    public void applySubAsset(VideoSubtitleAsset subAsset) {
        bindSubAsset(subAsset);
    }

    /**
     * Each rebind replaces the held asset; the touch overlay edits the object returned by
     * getSubAsset and passes that same object back here.
     */
    private void bindSubAsset(VideoSubtitleAsset subAsset) {
        this.subAsset = subAsset;
        setTypeface(FontOption.resolveTypeface(subAsset.getTypeName()), subAsset.getTypeStyle());
        setTextSize(subAsset.getTextSize());
        setBackgroundColor(subAsset.getBgColor());
        setText(subAsset.getContent());
        setTextColor(subAsset.getTextColor());
        setScaleX(subAsset.getScale());
        setScaleY(subAsset.getScale());
        setRotation(subAsset.getDegree());
        // Percent 50 means no translation, and each percent away moves the view by offset/100.
        // Example: offsetX 400 and percentX 75 give 100 px. Offsets default to 0.
        setTranslationX((int)(this.offsetX*(subAsset.getPercentX()-50)/100));
        setTranslationY((int)(this.offsetY*(subAsset.getPercentY()-50)/100));
    }

    public void setOffset(float offsetX,float offsetY){
        this.offsetX=offsetX;
        this.offsetY=offsetY;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // touchCallback fires on every press, not only the first, and every event is
                // consumed.
                if (!active){
                    setActive(true);
                    active=true;
                }
                if (touchCallback!=null){
                    touchCallback.onTouch();
                }
                break;
        }
        return true;
    }

    /**
     * The asset's flag is updated only when an asset is bound.
     */
    public void setActive(boolean active) {
        this.active = active;
        if (subAsset != null) {
            subAsset.setActive(active);
        }
    }

    public boolean isModify() {
        return modify;
    }

    public void setModify(boolean modify) {
        this.modify = modify;
    }

    public void setUpdateCallBack(UpdateCallback updateCallback) {
        this.updateCallback = updateCallback;
    }

    public void setTouchCallBack(TouchCallback touchCallback) {
        this.touchCallback = touchCallback;
    }
}
