/*
 * Reverse tool on top of the trim screen: export first stores the trim range, then calls
 * setReverse(true) on the task.
 */
package com.renledex.videoeditor.activity.quick;

import com.renledex.videoeditor.R;

public class QuickVideoReverseActivity extends QuickVideoCutActivity {

    @Override
    protected void loadBannerAd() {
        adLayout.loadAd("YOUR_REVERSE_AD_UNIT_ID");
    }

    @Override
    protected int getTitleResId() {
        return R.string.quick_reverse_title;
    }

    @Override
    protected void onExport() {
        super.onExport();
        quickVideo.setReverse(true);
    }

}
