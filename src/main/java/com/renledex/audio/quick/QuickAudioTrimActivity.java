/*
 * Plain trimming screen; it adds only its title and banner to the inherited cut controls.
 */
package com.renledex.audio.quick;

import com.renledex.videoeditor.R;

public class QuickAudioTrimActivity extends QuickAudioCutActivity {
    @Override
    protected void loadBannerAd() {
        adLayout.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    }

    @Override
    protected int bindViews() {
        return R.string.quick_audio_trim_title;
    }
}
