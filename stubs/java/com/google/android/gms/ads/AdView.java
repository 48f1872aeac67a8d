// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads SDK, not served here):
// an empty banner view that loads nothing, so it has no unit, size or ad events to act on.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
    }

    /**
     * No ad is fetched; the banner stays empty.
     */
    public void loadAd(AdRequest request) {
    }
}
