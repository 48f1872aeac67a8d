/*
 * Plain trim tool: the trim screen as it is, with its own title and banner ad unit.
 */
package com.renledex.videoeditor.activity.quick;

import com.renledex.videoeditor.R;

public class QuickVideoTrimActivity extends QuickVideoCutActivity {

    @Override
    protected void loadBannerAd() {
        adLayout.loadAd("YOUR_TRIM_AD_UNIT_ID");
    }

    @Override
    protected int getTitleResId() {
        return R.string.quick_trim_title;
    }
}
