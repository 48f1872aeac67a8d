/*
 * Builds the fixed list of thirty color filters the editor offers, plus one BitmapFilterRenderer,
 * both once per instance in the constructor. Each filter pairs a lookup-image file name with a
 * display-name string, a category drawable, a default strength and an SDK type code. The file name
 * is also the key for finding a filter's display name again. The public static strings supply
 * those file names.
 */
package unnamed;

import com.peldevo.video.editsdk.BitmapFilterRenderer;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.FilterItemData;

import java.util.Arrays;
import java.util.List;

public class FilterCatalog {
  /**
   * These names are public and non-final, so reassigning one before a FilterCatalog is built
   * changes the file name its item receives.
   */
  public static String byum2Primary = "byum2.png";

  /**
   * Each Primary and Secondary pair holds the same file name, and the list below uses only the
   * Secondary fields.
   */
  public static String byum2Secondary = "byum2.png";

  public static String byum1Primary = "byum1.png";

  public static String byum1Secondary = "byum1.png";

  public static String fengmiPng = "bfengmi.png";

  public static String honeyFilter = "filter_honey.png";

  public static String qiaokeli8Primary = "qiaokeli8.png";

  public static String qiaokeli8Secondary = "qiaokeli8.png";

  public static String colorowsuc01Primary = "colorowsuc01.png";

  public static String colorowsuc01Secondary = "colorowsuc01.png";

  public static String fushiPng = "bfushi.png";
  public static String fujiFilter = "filter_Fuji.png";

  public static String beihaidaoPng = "bbeihaidao.png";
  public static String hokkaidoFilter = "filter_Hokkaido.png";

  public static String nailiangPng = "bnailiang.png";
  public static String zakkaFilter = "filter_Zakka.png";

  public static String mingguwuPng = "bmingguwu.png";
  public static String nagoyaFilter = "filter_Nagoya.png";

  public static String rizaPng = "briza.png";
  public static String zakka1Filter = "filter_Zakka1.png";

  public static String shanliPng = "bshanli.png";
  public static String sorbFilter = "filter_sorb.png";

  public static String vuef1Png = "vuef1.png";
  public static String sunshineFilter = "filter_sunshine.png";

  public static String vuel3Png = "vuel3.png";
  public static String coolFilter = "filter_cool.png";

  public static String qingshuPng = "bqingshu.png";

  public static String shengxiaPng = "bshengxia.png";
  public static String midsummerFilter = "filter_midsummer.png";

  public static String yishanLuojiPng = "yishan_luoji.png";
  public static String recallFilter = "filter_recall.png";

  public static String yishanTanxiangshanPng = "yishan_tanxiangshan.png";
  public static String warmlightFilter = "filter_warmlight.png";

  public static String haiyangPng = "bhaiyang.png";
  public static String seaFilter = "filter_sea.png";

  public static String loveletterFilter = "filter_loveletter.png";

  public static String pengranPng = "bpengran.png";
  public static String heartbeatFilter = "filter_heartbeat.png";

  public static String fanghuaPng = "bfanghua.png";
  public static String youthFilter = "filter_youth.png";

  public static String xiaoshenlinPng = "bxiaoshenlin.png";
  public static String forestFilter = "filter_forest.png";

  public static String shengxiaguangnianPng = "bshengxiaguangnian.png";
  public static String summerFilter = "filter_summer.png";

  public static String dongjingPng = "bdongjing.png";
  public static String tokyoFilter = "filter_Tokyo.png";

  public static String qingxiPrimary = "bqingxi.png";
  public static String qingxiSecondary = "bqingxi.png";
  public static String weiguangPrimary = "bweiguang.png";
  public static String weiguangSecondary = "bweiguang.png";
  public static String vueb2Jpg = "vueb2.jpg";
  public static String blackAndWhiteFilter = "filter_black_and_white.jpg";

  public static String tianmei1Primary = "tianmei1.png";
  public static String tianmei1Secondary = "tianmei1.png";
  public static String qingning7Primary = "qingning7.png";
  public static String qingning7Secondary = "qingning7.png";
  public static String makalongPng = "bmakalong.png";
  public static String pari01Png = "PARI_01.png";

  public static String xiyan5Primary = "xiyan5.png";
  public static String xiyan5Secondary = "xiyan5.png";

  /**
   * Built by Arrays.asList, so it is fixed-size: entries can be replaced, but adding or removing
   * throws UnsupportedOperationException, including for callers of getFilterItems.
   */
  private List<FilterItemData> filterItems;

  /**
   * One renderer per catalog, returned as-is by getRenderer.
   */
  private BitmapFilterRenderer filterRenderer;

  public FilterCatalog() {
    filterItems = buildFilterItems();
    filterRenderer = new BitmapFilterRenderer();
  }

  /**
   * Five groups, each sharing one category drawable: seven filter_type_film, six
   * filter_type_freshness, five filter_type_footd, six filter_type_cinefilm and six
   * filter_type_senery entries, thirty in all. List order is the order callers see. Every default
   * strength is 80 except the black-and-white entry at 100. The SDK type codes used are 2, 7 and
   * 9, passed through unchanged.
   */
  private List<FilterItemData> buildFilterItems() {
    return Arrays.asList(
        // 胶片电影
        createFilterItem(R.string.fileter_type_type_qingshu, loveletterFilter,
            R.drawable.filter_type_film, 80.0F, 2),
        createFilterItem(R.string.fileter_type_type_pengran, heartbeatFilter,
            R.drawable.filter_type_film, 80.0F, 2),
        createFilterItem(R.string.fileter_type_type_fanghua, youthFilter,
            R.drawable.filter_type_film, 80.0F, 2),
        createFilterItem(R.string.fileter_type_type_xiaosenlin, forestFilter,
            R.drawable.filter_type_film, 80.0F, 9),
        createFilterItem(R.string.fileter_type_type_shengxiaguangnian, summerFilter,
            R.drawable.filter_type_film, 80.0F, 2),
        createFilterItem(R.string.fileter_type_type_dongjing, tokyoFilter,
            R.drawable.filter_type_film, 80.0F, 2),
        createFilterItem(R.string.fileter_type_type_heibai, blackAndWhiteFilter,
            R.drawable.filter_type_film, 100.0F, 2),

        // 新鲜人像
        createFilterItem(R.string.fileter_type_type_mitao, qingxiSecondary,
            R.drawable.filter_type_freshness, 80.0F, 2),
        createFilterItem(R.string.fileter_type_type_niunai, weiguangSecondary,
            R.drawable.filter_type_freshness, 80.0F, 2),
        createFilterItem(R.string.fileter_type_type_mianhuatang, tianmei1Secondary,
            R.drawable.filter_type_freshness, 80.0F, 7),
        createFilterItem(R.string.fileter_type_type_qingning, qingning7Secondary,
            R.drawable.filter_type_freshness, 80.0F, 7),
        createFilterItem(R.string.fileter_type_type_makalong, pari01Png,
            R.drawable.filter_type_freshness, 80.0F, 2),
        createFilterItem(R.string.fileter_type_type_jiaotang, xiyan5Secondary,
            R.drawable.filter_type_freshness, 80.0F, 7),

        // 美食滤镜
        createFilterItem(R.string.fileter_type_type_xianmei, byum2Secondary,
            R.drawable.filter_type_footd, 80.0F, 2),
        createFilterItem(R.string.fileter_type_type_meiwei, byum1Secondary,
            R.drawable.filter_type_footd, 80.0F, 2),
        createFilterItem(R.string.fileter_type_type_fengmi, honeyFilter,
            R.drawable.filter_type_footd, 80.0F, 2),
        createFilterItem(R.string.fileter_type_type_natie, qiaokeli8Secondary,
            R.drawable.filter_type_footd, 80.0F, 7),
        createFilterItem(R.string.fileter_type_type_yuanmai, colorowsuc01Secondary,
            R.drawable.filter_type_footd, 80.0F, 2),

        // 文艺电影
        createFilterItem(R.string.fileter_type_type_fushi, fujiFilter,
            R.drawable.filter_type_cinefilm, 80.0F, 2),
        createFilterItem(R.string.fileter_type_type_beihaidao, hokkaidoFilter,
            R.drawable.filter_type_cinefilm, 80.0F, 2),
        createFilterItem(R.string.fileter_type_type_nailiang, zakkaFilter,
            R.drawable.filter_type_cinefilm, 80.0F, 2),
        createFilterItem(R.string.fileter_type_type_mingguwu, nagoyaFilter,
            R.drawable.filter_type_cinefilm, 80.0F, 9),
        createFilterItem(R.string.fileter_type_type_riza, zakka1Filter,
            R.drawable.filter_type_cinefilm, 80.0F, 2),
        createFilterItem(R.string.fileter_type_type_shanli, sorbFilter,
            R.drawable.filter_type_cinefilm, 80.0F, 9),

        // 清新风景
        createFilterItem(R.string.fileter_type_type_yangguang, sunshineFilter,
            R.drawable.filter_type_senery, 80.0F, 2),
        createFilterItem(R.string.fileter_type_type_qingliang, coolFilter,
            R.drawable.filter_type_senery, 80.0F, 2),
        createFilterItem(R.string.fileter_type_type_shengxia, midsummerFilter,
            R.drawable.filter_type_senery, 80.0F, 2),
        createFilterItem(R.string.fileter_type_type_huiyi, recallFilter,
            R.drawable.filter_type_senery, 80.0F, 9),
        createFilterItem(R.string.fileter_type_type_nuanguang, warmlightFilter,
            R.drawable.filter_type_senery, 80.0F, 9),
        createFilterItem(R.string.fileter_type_type_haiyang, seaFilter,
            R.drawable.filter_type_senery, 80.0F, 2)
        );
  }

  /**
   * Copies the arguments into a new FilterItemData. The file name goes into both the PNG-name and
   * type-name fields, so the two hold the same value. id is the display-name string resource.
   */
  private FilterItemData createFilterItem(int id, String pngFileName, int drawableId,
      float defaultValue, int sdkFilter) {
    FilterItemData theFilterItem = new FilterItemData();
    theFilterItem.setResDrawableID(drawableId);
    theFilterItem.setFilterSDKType(sdkFilter);
    theFilterItem.setFilterValue(defaultValue);
    theFilterItem.setFilterTypePNGName(pngFileName);
    theFilterItem.setTypeName(pngFileName);
    theFilterItem.setFilterNameStringID(id);
    return theFilterItem;
  }

  public BitmapFilterRenderer getRenderer() {
    return filterRenderer;
  }

  // 获取滤镜列表
  public List<FilterItemData> getFilterItems() {
    return filterItems;
  }

  /**
   * Scans every item with no early exit and keeps the name resource of the last one whose PNG name
   * equals typeName. The thirty file names in the list are distinct, so at most one matches. For
   * example, "filter_sea.png" gives R.string.fileter_type_type_haiyang, while null or an unknown
   * name gives -1.
   */
  public int findFilterNameResId(String typeName) {
    int stringID = -1;
    if (typeName == null) {
      return -1;
    }

    for (int i = 0; i < filterItems.size(); i++) {
      if (typeName.equals(filterItems.get(i).getFilterTypePNGName())) {
        stringID = filterItems.get(i).getFilterNameStringID();
      }
    }
    return stringID;
  }
}
