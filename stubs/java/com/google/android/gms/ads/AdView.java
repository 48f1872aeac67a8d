// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads SDK, not served here):
// an empty banner view that loads nothing; it keeps its unit id, size and listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * No ad is fetched; the banner stays empty.
     */
    public void loadAd(AdRequest request) {
    }
}
