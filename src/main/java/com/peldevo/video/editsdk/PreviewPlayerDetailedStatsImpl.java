/*
 * Groups the preview player's decoder and render stats lists and turns them into a nested map for
 * reporting. Both lists are stored by reference, so later changes to them show through the getters
 * and the next serializeToMap call.
 */
package com.peldevo.video.editsdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class PreviewPlayerDetailedStatsImpl implements PreviewPlayerDetailedStats {
    /**
     * Neither list is checked here; a null list only fails later, when serializeToMap calls size()
     * on it.
     */
    PreviewPlayerDetailedStatsImpl(List<PreviewPlayerDecoderStats> decoderStatsList,
                                   List<PreviewPlayerRenderStats> renderStatsList) {
        mDecoderStatsList = decoderStatsList;
        mRenderStatsList = renderStatsList;
    }

    @Override
    public List<PreviewPlayerDecoderStats> getDecoderStats() {
        return mDecoderStatsList;
    }

    @Override
    public List<PreviewPlayerRenderStats> getRenderStats() {
        return mRenderStatsList;
    }

    @Override
    public Map<String, Object> serializeToMap() {
        // The result always has exactly two keys, each holding a list of per-item maps. For
        // example, two decoders and one render pipeline yield decoder_stats_list with two maps and
        // render_stats_list with one. An empty input list still yields its key with an empty list.
        Map<String, Object> playerStatsMap = new HashMap<>();

        List<PreviewPlayerDecoderStats> decoderStatsList = getDecoderStats();
        List<Map<String, Object>> decoderStatsSerializedList = new ArrayList<>();
        for (int i = 0; i < decoderStatsList.size(); ++i) {
            decoderStatsSerializedList.add(decoderStatsList.get(i).serializeToMap());
        }
        playerStatsMap.put("decoder_stats_list", decoderStatsSerializedList);

        List<PreviewPlayerRenderStats> renderStatsList = getRenderStats();
        List<Map<String, Object>> renderStatsSerializedList = new ArrayList<>();
        for (int i = 0; i < renderStatsList.size(); ++i) {
            renderStatsSerializedList.add(renderStatsList.get(i).serializeToMap());
        }
        playerStatsMap.put("render_stats_list", renderStatsSerializedList);
        return playerStatsMap;
    }

    private List<PreviewPlayerDecoderStats> mDecoderStatsList;
    private List<PreviewPlayerRenderStats> mRenderStatsList;
}
