/*
 * Translates a track filter's stored name into the name handed to the SDK's color-filter call.
 * copyTrackAsset in VideoProjectEditor looks each filter name up here and, when it is a key, swaps
 * in the mapped value and also writes that value back onto the model filter. The map is built on
 * the first call, and that same instance is returned on every later call, so any change a caller
 * makes to it affects every later lookup.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class FilterNameMap {

    /**
     * Stays null until the first getFilterNameMap call fills it.
     */
    private static Map<String, String> filterNames;
    private static int count = 1;

    public static Map<String, String> getFilterNameMap() {
        if(filterNames == null) {
            filterNames = new HashMap<>();

            // Each put maps a source filter name to the name used in copyTrackAsset. If two keys
            // were equal, the later put would replace the earlier one.
            filterNames.put(FilterCatalog.qingshuPng, FilterCatalog.loveletterFilter);

            filterNames.put(FilterCatalog.pengranPng, FilterCatalog.heartbeatFilter);

            filterNames.put(FilterCatalog.fanghuaPng, FilterCatalog.youthFilter);

            filterNames.put(FilterCatalog.xiaoshenlinPng, FilterCatalog.forestFilter);

            filterNames.put(FilterCatalog.shengxiaguangnianPng, FilterCatalog.summerFilter);

            filterNames.put(FilterCatalog.dongjingPng, FilterCatalog.tokyoFilter);

            filterNames.put(FilterCatalog.qingxiPrimary, FilterCatalog.qingxiSecondary);

            filterNames.put(FilterCatalog.weiguangPrimary, FilterCatalog.weiguangSecondary);

            filterNames.put(FilterCatalog.vueb2Jpg, FilterCatalog.blackAndWhiteFilter);

            filterNames.put(FilterCatalog.tianmei1Primary, FilterCatalog.tianmei1Secondary);

            filterNames.put(FilterCatalog.qingning7Primary, FilterCatalog.qingning7Secondary);

            filterNames.put(FilterCatalog.makalongPng, FilterCatalog.pari01Png);

            filterNames.put(FilterCatalog.xiyan5Primary, FilterCatalog.xiyan5Secondary);

            filterNames.put(FilterCatalog.byum2Primary, FilterCatalog.byum2Secondary);

            filterNames.put(FilterCatalog.byum1Primary, FilterCatalog.byum1Secondary);

            filterNames.put(FilterCatalog.fengmiPng, FilterCatalog.honeyFilter);

            filterNames.put(FilterCatalog.qiaokeli8Primary, FilterCatalog.qiaokeli8Secondary);

            filterNames.put(FilterCatalog.colorowsuc01Primary, FilterCatalog.colorowsuc01Secondary);

            filterNames.put(FilterCatalog.fushiPng, FilterCatalog.fujiFilter);

            // Key and value are the same constant, so a lookup succeeds but leaves the name
            // unchanged. Because copyTrackAsset stores the mapped name back on the asset, a later
            // sync looks up that mapped value, which stays as it is unless it is itself a key.
            filterNames.put(FilterCatalog.hokkaidoFilter, FilterCatalog.hokkaidoFilter);

            filterNames.put(FilterCatalog.nailiangPng, FilterCatalog.zakkaFilter);

            filterNames.put(FilterCatalog.mingguwuPng, FilterCatalog.nagoyaFilter);

            filterNames.put(FilterCatalog.rizaPng, FilterCatalog.zakka1Filter);

            filterNames.put(FilterCatalog.shanliPng, FilterCatalog.sorbFilter);

            filterNames.put(FilterCatalog.vuef1Png, FilterCatalog.sunshineFilter);

            filterNames.put(FilterCatalog.vuel3Png, FilterCatalog.coolFilter);

            filterNames.put(FilterCatalog.shengxiaPng, FilterCatalog.midsummerFilter);

            filterNames.put(FilterCatalog.yishanLuojiPng, FilterCatalog.recallFilter);

            filterNames.put(FilterCatalog.yishanTanxiangshanPng, FilterCatalog.warmlightFilter);

            filterNames.put(FilterCatalog.haiyangPng, FilterCatalog.seaFilter);
        }
        return filterNames;
    }

}
