/*
 * Speed tool built on the trim screen: a seek bar in the operation area, starting at 1.0, picks a
 * playback speed for the task.
 */
package com.renledex.videoeditor.activity.quick;

import com.renledex.common.CustomSeekBar;
import com.renledex.videoeditor.R;

public class QuickVideoSpeedActivity extends QuickVideoCutActivity {
    CustomSeekBar speedSeekBar;

    private double speed = 1.0;

    @Override
    public void setupOperationLayout() {
        layoutInflater.inflate(R.layout.speed_seek_layout, quickOperationLayout);
        speedSeekBar = (CustomSeekBar) quickOperationLayout.findViewById(R.id.speed_seekBar);
        speedSeekBar.setDefaultSpeed(1.0);
        speedSeekBar.setCallback(new CustomSeekBar.SeekBarCallback() {
            @Override
            public void onSpeedChanged(float speed) {
                // This only remembers the value while dragging; nothing reaches the task yet.
                QuickVideoSpeedActivity.this.speed = speed;
            }

            @Override
            public void onTouchDown() {

            }

            @Override
            public void onTouchUp() {
                // The task's speed is set once, when the finger lifts, using the last value from
                // onSpeedChanged.
                quickVideo.setSpeed(speed);
            }
        });
    }

    @Override
    protected void loadBannerAd() {
        adLayout.loadAd("YOUR_SPEED_AD_UNIT_ID");
    }

    @Override
    protected int getTitleResId() {
        return R.string.quick_speed_title;
    }
}
