/*
 * Adapts a renderer-stats protobuf message to the PreviewPlayerRenderStats interface by reading
 * each value directly from the wrapped message on every call. setProtobufStats swaps the backing
 * message, so one instance can report successive snapshots. serializeToMap gathers the ten getter
 * values into a fresh snake_case keyed HashMap for logging or upload.
 */
package com.peldevo.video.editsdk;

import com.peldevo.video.editsdk.model.nano.EditorSdk2;

import java.util.HashMap;
import java.util.Map;

public class PreviewPlayerRenderStatsImpl implements PreviewPlayerRenderStats {
    /**
     * The message is held by reference without a null check, so a null argument surfaces as
     * NullPointerException in the first getter call.
     */
    public PreviewPlayerRenderStatsImpl(EditorSdk2.PrivateRendererStats protobufStats) {
        mProtobufStats = protobufStats;
    }

    public EditorSdk2.PrivateRendererStats getProtobufStats() {
        return mProtobufStats;
    }

    public void setProtobufStats(EditorSdk2.PrivateRendererStats protobufStats) {
        mProtobufStats = protobufStats;
    }

    @Override
    public double getRenderAvgMs() {
        // The average comes from the totalAverageMs field, not a per-stage figure.
        return mProtobufStats.totalAverageMs;
    }

    @Override
    public double getRenderPercentile5Ms() {
        return mProtobufStats.percentile5;
    }

    @Override
    public double getRenderPercentile50Ms() {
        return mProtobufStats.percentile50;
    }

    @Override
    public double getRenderPercentile95Ms() {
        return mProtobufStats.percentile95;
    }

    @Override
    public int getRenderWidth() {
        return mProtobufStats.renderWidth;
    }

    @Override
    public int getRenderHeight() {
        return mProtobufStats.renderHeight;
    }

    @Override
    public int getProjectWidth() {
        return mProtobufStats.projectWidth;
    }

    @Override
    public int getProjectHeight() {
        return mProtobufStats.projectHeight;
    }

    @Override
    public int getRenderModuleFlags() {
        // Returned as the raw int bit set; no flag is decoded here.
        return mProtobufStats.renderModuleFlags;
    }

    @Override
    public double getFirstFrameRenderMs() {
        return mProtobufStats.firstFrameRenderMs;
    }

    @Override
    public Map<String, Object> serializeToMap() {
        Map<String, Object> renderStatsMap = new HashMap<>();
        renderStatsMap.put("render_avg_ms", getRenderAvgMs());
        renderStatsMap.put("first_frame_render_ms", getFirstFrameRenderMs());
        // These percentile keys have no _ms suffix, unlike the decoder stats keys, so consumers
        // must match each name exactly.
        renderStatsMap.put("render_percentile_5", getRenderPercentile5Ms());
        renderStatsMap.put("render_percentile_50", getRenderPercentile50Ms());
        renderStatsMap.put("render_percentile_95", getRenderPercentile95Ms());
        renderStatsMap.put("render_width", getRenderWidth());
        renderStatsMap.put("render_height", getRenderHeight());
        renderStatsMap.put("project_width", getProjectWidth());
        renderStatsMap.put("project_height", getProjectHeight());
        renderStatsMap.put("render_module_flags", getRenderModuleFlags());
        return renderStatsMap;
    }

    private EditorSdk2.PrivateRendererStats mProtobufStats;
}
