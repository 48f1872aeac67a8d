// Stand-in for the native camera engine under the Robolectric host: supplies exactly the native
// methods of com.kwai.camerasdk.stats.StatsHolder that the app reaches: the engine keeps no stats.
// (In this package because InternalStatsListener is package-private.)
package com.kwai.camerasdk.stats;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Shadow of {@link StatsHolder}'s native methods.
 */
@Implements(StatsHolder.class)
public class ShadowStatsHolder {

    @Implementation
    protected void nativeSetStatsListener(long daenerys, InternalStatsListener listener) {
    }

    @Implementation
    protected void nativePause(long daenerys) {
    }

    @Implementation
    protected void nativeStartPreview(long daenerys) {
    }

    @Implementation
    protected void nativeStopPreview(long daenerys) {
    }

    @Implementation
    protected void nativeSwitchCamera(long daenerys, boolean useFrontCamera) {
    }
}
