/*
 * Displays a VideoSubtitleAsset as emoji-capable text and tracks whether it is active.
 * applySubAsset, reached through both setSubAsset and refreshSubAsset, copies text size,
 * background, content, scale and rotation from the asset. It also turns the asset's percent
 * position into a translation measured from the middle of the parent, so setParentSize must run
 * first. EmjSingleTouchView reads the asset from here and writes it back through refreshSubAsset.
 */
package com.renledex.videoeditor.refactor.emj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.renledex.videoeditor.mvpModel.entity.VideoSubtitleAsset;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public class EmjTextView extends EmojiconTextView {

    private VideoSubtitleAsset subAsset;
    private float parentWidth;
    private float parentHeight;
    private boolean active = false;

    private boolean modify;
    public UpdateCallBack updateCallBack;
    public TouchCallBack touchCallBack;

    public interface UpdateCallBack {
    }

    public interface TouchCallBack {
        void onTouch();
    }

    public EmjTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmjTextView(Context context) {
        this(context, null);
    }

    public EmjTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VideoSubtitleAsset getSubAsset() {
        return subAsset;
    }

    public void setSubAsset(VideoSubtitleAsset asset) {
        this.applySubAsset(asset);
    }

    public void refreshSubAsset(VideoSubtitleAsset asset) {
        this.applySubAsset(asset);
    }

    private void applySubAsset(VideoSubtitleAsset asset) {
        this.subAsset = asset;
        // TextView.setTextSize(float) reads the value as scaled pixels (sp).
        this.setTextSize(this.subAsset.getTextSize());
        this.setBackgroundColor(this.subAsset.getBgColor());
        this.setText(this.subAsset.getContent());
        this.setScaleX(this.subAsset.getScale());
        this.setScaleY(this.subAsset.getScale());
        this.setRotation(this.subAsset.getDegree());
        // Percent 50 means no translation. Example: percent 75 in a 1080 px parent gives 1080 * 25
        // / 100 = 270 px to the right. While the parent sizes are 0, every position gives 0.
        this.setTranslationX(((int) (parentWidth * (this.subAsset.getPercentX() - 50) / 100)));
        this.setTranslationY(((int) (parentHeight * (this.subAsset.getPercentY() - 50) / 100)));
    }

    public void setParentSize(float w, float h) {
        this.parentWidth = w;
        this.parentHeight = h;
    }

    /**
     * <code>[触摸的回调]</code>
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Activation happens only on the first down, but touchCallBack fires on every
                // down.
                if (!active) {
                    this.setActive(true);
                    active = true;
                }
                if (touchCallBack != null) touchCallBack.onTouch();
                break;
        }
        // Returns true for every action, so this view receives the rest of the gesture.
        return true;
    }

    public void setActive(boolean active) {
        this.active = active;
        // Before an asset is set, only the local flag changes.
        if (subAsset != null) {
            this.subAsset.setActive(active);
        }
    }


    public boolean isModify() {
        return modify;
    }

    public void setModify(boolean modify) {
        this.modify = modify;
    }

    public void setUpdateCallBack(UpdateCallBack updateCallBack) {
        this.updateCallBack = updateCallBack;
    }

    public void setTouchCallBack(TouchCallBack touchCallBack) {
        this.touchCallBack = touchCallBack;
    }
}
