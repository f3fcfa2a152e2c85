// Stand-in for ly.img.android.pesdk.assets.filter.basic.FilterPackBasic (img.ly asset pack),
// written from the app's callers. The stand-in editor renders no filters, so its pack holds only
// the "no filter" entry.
package ly.img.android.pesdk.assets.filter.basic;

import ly.img.android.pesdk.backend.filter.FilterAsset;
import ly.img.android.pesdk.ui.panels.item.FilterItem;
import ly.img.android.pesdk.utils.DataSourceIdItemList;

public final class FilterPackBasic {
  private FilterPackBasic() {
  }

  public static DataSourceIdItemList<FilterItem> getFilterPack() {
    DataSourceIdItemList<FilterItem> list = new DataSourceIdItemList<>();
    list.add(new FilterItem(FilterAsset.NONE_ID, "None"));
    return list;
  }
}
