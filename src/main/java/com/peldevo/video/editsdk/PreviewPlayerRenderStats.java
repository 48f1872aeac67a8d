package com.peldevo.video.editsdk;

import java.util.Map;

public interface PreviewPlayerRenderStats {
    /**
     * Get the average render time. This is the average time for one frame, averaged over all frames.
     */
    double getRenderAvgMs();

    /**
     * Get the render time of the first frame.
     */
    double getFirstFrameRenderMs();

    /**
     * Get the 5th percentile of the render times.
     */
    double getRenderPercentile5Ms();

    /**
     * Get the middle value of the render times.
     */
    double getRenderPercentile50Ms();

    /**
     * Get the 95th percentile of the render times.
     */
    double getRenderPercentile95Ms();

    /**
     * Get the render width of the GL output
     */
    int getRenderWidth();

    /**
     * Get the height of the GL output.
     */
    int getRenderHeight();

    /**
     * Get the width of the project.
     */
    int getProjectWidth();

    /**
     * Get the height of the project.
     */
    int getProjectHeight();

    /**
     * Get the render module flags used for the render operation.
     */
    int getRenderModuleFlags();

    /**
     * In the implementation, the percentile keys have no "_ms" suffix, while the average and
     * first-frame keys do.
     */
    public Map<String, Object> serializeToMap();
}
