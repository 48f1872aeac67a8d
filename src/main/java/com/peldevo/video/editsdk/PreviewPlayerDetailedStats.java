package com.peldevo.video.editsdk;

import java.util.List;
import java.util.Map;

/**
 * Class containing detailed performance data for the PreviewPlayer.
 * This includes decoder stats sent through {@link #getDecoderStats()}, and render stats sent through
 * {@link #getRenderStats()}.
 */
public interface PreviewPlayerDetailedStats {
    /**
     * Get the decoders, along with their performance statistics.
     * @return List of decoder stats
     */
    List<PreviewPlayerDecoderStats> getDecoderStats();

    /**
     * Get the render statistics as a list of {@link PreviewPlayerRenderStats}.
     * @return List of render pipeline stats.
     */
    List<PreviewPlayerRenderStats> getRenderStats();

    /**
     * The implementation nests each decoder and render map under "decoder_stats_list" and
     * "render_stats_list".
     */
    Map<String, Object> serializeToMap();
}
