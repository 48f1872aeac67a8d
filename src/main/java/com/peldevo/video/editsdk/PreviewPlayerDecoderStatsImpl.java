/*
 * Adapts a decoder-stats protobuf message to the PreviewPlayerDecoderStats interface. Each getter
 * reads its field straight from the wrapped message, with no copying or caching, so calling
 * setProtobufStats changes what every getter and serializeToMap return from then on.
 * serializeToMap builds a new HashMap on each call from those getters.
 */
package com.peldevo.video.editsdk;

import com.peldevo.video.editsdk.model.nano.EditorSdk2;

import java.util.HashMap;
import java.util.Map;

class PreviewPlayerDecoderStatsImpl implements PreviewPlayerDecoderStats {

    /**
     * The message is kept by reference; passing null makes every getter throw NullPointerException
     * on first use rather than here.
     */
    PreviewPlayerDecoderStatsImpl(EditorSdk2.PrivateDecoderStats protobufStats) {
        mProtobufStats = protobufStats;
    }

    @Override
    public double getDecoderAvgMs() {
        return mProtobufStats.averageMs;
    }

    @Override
    public double getDecoderPercentile5Ms() {
        return mProtobufStats.percentile5;
    }

    @Override
    public double getDecoderPercentile50Ms() {
        return mProtobufStats.percentile50;
    }

    @Override
    public double getDecoderPercentile95Ms() {
        return mProtobufStats.percentile95;
    }

    @Override
    public int getWidth() {
        return mProtobufStats.width;
    }

    @Override
    public int getHeight() {
        return mProtobufStats.height;
    }

    @Override
    public int getTimeIndex() {
        return mProtobufStats.timeIndex;
    }

    @Override
    public double getFrameRate() {
        return mProtobufStats.frameRate;
    }

    /**
     * Get the decoder codec class/type. ex(h264/h265, avc...)
     */
    @Override
    public String getDecoderType() {
        return mProtobufStats.decoderType;
    }

    /**
     * Get the decoder codec name
     */
    @Override
    public String getCodecName() {
        return mProtobufStats.codecName;
    }


    @Override
    public Map<String, Object> serializeToMap() {
        // Produces ten snake_case entries with numbers boxed as Double or Integer; HashMap ignores
        // insertion order, so consumers must look values up by key.
        Map<String, Object> decoderStatsMap = new HashMap<>();
        decoderStatsMap.put("decoder_avg_ms", getDecoderAvgMs());
        decoderStatsMap.put("decoder_percentile_5_ms", getDecoderPercentile5Ms());
        decoderStatsMap.put("decoder_percentile_50_ms", getDecoderPercentile50Ms());
        decoderStatsMap.put("decoder_percentile_95_ms", getDecoderPercentile95Ms());
        decoderStatsMap.put("width", getWidth());
        decoderStatsMap.put("height", getHeight());
        decoderStatsMap.put("time_index", getTimeIndex());
        // decoder_type and codec_name may be null or empty, exactly as the message holds them.
        decoderStatsMap.put("decoder_type", getDecoderType());
        decoderStatsMap.put("frame_rate", getFrameRate());
        decoderStatsMap.put("codec_name", getCodecName());
        return decoderStatsMap;
    }

    public EditorSdk2.PrivateDecoderStats getProtobufStats() {
        return mProtobufStats;
    }

    /**
     * Replaces the backing snapshot in place, so one wrapper can be reused for later stats
     * updates.
     */
    public void setProtobufStats(EditorSdk2.PrivateDecoderStats protobufStats) {
        mProtobufStats = protobufStats;
    }

    private EditorSdk2.PrivateDecoderStats mProtobufStats;
}
