/*
 * Initializes the Mobile Ads SDK with a fixed app id when constructed; its onFinish hook does
 * nothing.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public class AdMobInitializer implements CallbackManager.Callback {
    public AdMobInitializer(Context context) {
        MobileAds.initialize(context,"ca-app-pub-0000000000000000~0000000000");
    }

    @Override
    public void onFinish() {

    }
}
