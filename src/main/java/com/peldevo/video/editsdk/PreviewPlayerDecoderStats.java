package com.peldevo.video.editsdk;

import java.util.Map;

/**
 * Class containing decoder performance data.
 */
public interface PreviewPlayerDecoderStats {
    /**
     * Get the average decode time. This is a time for one frame.
     */
    double getDecoderAvgMs();

    /**
     * Get the 5th percentile of the decode times.
     */
    double getDecoderPercentile5Ms();

    /**
     * Get the middle value for the decode time.
     */
    double getDecoderPercentile50Ms();

    /**
     * Get the 95th percentile of the decode times.
     */
    double getDecoderPercentile95Ms();

    /**
     * Get the width of the decoder target
     */
    int getWidth();

    /**
     * Get the height of the decoder target
     */
    int getHeight();

    /**
     * Get the time index of the decoder
     */
    int getTimeIndex();

    /**
     * Get the approximate frame rate of the decoder
     */
    double getFrameRate();

    /**
     * Get the decoder codec class/type. ex( h264/h265, avc...)
     */
    String getDecoderType();

    /**
     * Get the codec name
     */
    String getCodecName();

    /**
     * In PreviewPlayerDecoderStatsImpl, the keys are snake_case names. Values are boxed Double,
     * Integer or String.
     */
    public Map<String, Object> serializeToMap();
}
