/*
 * Quick screen that changes playback speed, on top of the inherited trim controls. The seek bar
 * starts at 1.0. Each speed change only updates a local field, and the manager receives the value
 * once per gesture when the finger lifts. If the bar is never touched, setSpeed is never called.
 */
package com.renledex.audio.quick;

import com.renledex.common.CustomSeekBar;
import com.renledex.videoeditor.R;

public class QuickAudioSpeedActivity extends QuickAudioCutActivity {
    CustomSeekBar speedSeekBar;
    private double playbackSpeed = 1.0;

    @Override
    public void initViews() {
        inflater.inflate(R.layout.speed_seek_layout, quickOperationLayout);
        speedSeekBar = quickOperationLayout.findViewById(R.id.speed_seekBar);
        speedSeekBar.setDefaultSpeed(1.0);
        speedSeekBar.setCallback(new CustomSeekBar.SeekBarCallback() {
            @Override
            public void onSpeedChanged(float speed) {
                // The value is only stored here, so dragging across many speeds doesn't reach the
                // manager for each step.
                playbackSpeed = speed;
            }

            @Override
            public void onTouchDown() {
            }

            @Override
            public void onTouchUp() {
                // Sends the last speed seen during the gesture.
                audioManager.setSpeed(playbackSpeed);
            }
        });
    }

    @Override
    protected void loadBannerAd() {
        adLayout.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    }

    @Override
    protected int bindViews() {
        return R.string.quick_audio_speed_title;
    }
}
