/*
 * Receives stats relayed by StatsHolder: parsed session pipeline stats, JSON report strings and
 * debug text.
 */
package com.kwai.camerasdk.stats;

import android.support.annotation.Keep;

import unnamed.ProcessorPipeline;

@Keep
public interface StatsListener {

    void onSessionSegmentStats(ProcessorPipeline pipeline);

    void onReportJsonStats(String jsonInfo);

    void onDebugInfo(String debugInfo);
}
