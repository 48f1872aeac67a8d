// Stands in for uCrop's UCropFragmentCallback (com.yalantis:ucrop is not served): only the members the app calls.
package com.yalantis.ucrop;

/**
 * What the host of a UCropFragment hears back: the loading state while a crop runs, and the
 * result when it is done.
 */
public interface UCropFragmentCallback {

    void loadingProgress(boolean showLoader);

    void onCropFinish(UCropFragment.UCropResult result);
}
