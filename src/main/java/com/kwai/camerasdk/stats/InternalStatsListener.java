package com.kwai.camerasdk.stats;

import android.support.annotation.Keep;

/**
 * What the camera engine reports to StatsHolder: debug lines, serialized session stats (a
 * ProcessorPipeline) and JSON stats.
 */
@Keep
interface InternalStatsListener {
    void onDebugInfo(String info);

    void onSessionStats(byte[] bytes);

    void onReportJsonStats(String jsonInfo);
}
