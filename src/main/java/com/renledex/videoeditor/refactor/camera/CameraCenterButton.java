/*
 * Image button in the center of the capture control. Its icon follows the activity's capture mode:
 * setState maps the idle, photo and started constants from CameraActivity to an add-video icon, no
 * image and a pause icon.
 */
package com.renledex.videoeditor.refactor.camera;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.renledex.videoeditor.R;

public class CameraCenterButton extends AppCompatImageView {
    private boolean videoMode = true; //模式（是视频还是图片）

    /**
     * Stores the mode and requests a redraw.
     */
    public void setVideoMode(boolean isVideoMode) {
        this.videoMode = isVideoMode;
        invalidate();
    }

    public CameraCenterButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraCenterButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 根据拍摄状态更改按钮的图标
     */
    public void setState(int state) {
        // A value other than the three constants leaves the current image unchanged.
        switch (state) {
            case CameraActivity.TYPE_IDLE:
                setImageResource(R.drawable.ic_videocamera_add);
                break;
            case CameraActivity.TYPE_PHOTO:
                // Resource id 0 clears the image, so photo mode shows no icon.
                setImageResource(0);
                break;
            case CameraActivity.TYPE_VIDEO_STARTED:
                setImageResource(R.drawable.ic_pause);
                break;
        }

    }
}
