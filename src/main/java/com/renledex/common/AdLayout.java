/*
 * Layout that hosts a single banner ad centered inside itself. The ad view is created and added in
 * onFinishInflate, so this layout has to come from XML inflation. loadAd then sets the unit ID,
 * requests an ad and attaches a listener whose callbacks are all empty.
 */
package com.renledex.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import unnamed.AdMobInitializer;
import unnamed.CallbackManager;

public class AdLayout extends RelativeLayout {

    private Context context;
    private AdView adView;
    private RelativeLayout.LayoutParams adLayoutParams;
    private AdMobInitializer adConfig;

    public AdLayout(Context context) {
        this(context, null);
    }

    public AdLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        adLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE, which turns the centering rule on.
        adLayoutParams.addRule(CENTER_IN_PARENT, -1);
        // Whatever is registered under this key is cast to AdMobInitializer, and any other type
        // there throws ClassCastException.
        adConfig = (AdMobInitializer) CallbackManager.getInstance().getCallback("adKey");
    }

    public void loadAd(String adUnitId) {
        // adView is null until onFinishInflate has run, so calling loadAd earlier throws.
        adView.setAdUnitId(adUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLoaded() {

            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        adView = new AdView(context);
        addView(adView, adLayoutParams);
        // The banner size is set here, before any loadAd call, because the ads SDK needs a size
        // before it will make a request.
        adView.setAdSize(AdSize.BANNER);
    }

}
