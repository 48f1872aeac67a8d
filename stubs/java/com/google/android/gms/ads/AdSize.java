// Stand-in for com.google.android.gms.ads.AdSize (Google Mobile Ads SDK, not served here):
// the standard banner size, which the empty AdView has no use for.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
