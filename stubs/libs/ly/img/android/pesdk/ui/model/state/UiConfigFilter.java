// Stand-in for ly.img.android.pesdk.ui.model.state.UiConfigFilter (img.ly SDK), written from the
// app's callers: the filters offered in the editor's and camera's filter list.
package ly.img.android.pesdk.ui.model.state;

import java.util.List;
import ly.img.android.pesdk.backend.model.state.manager.StateObservable;
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.utils.DataSourceIdItemList;

public class UiConfigFilter extends StateObservable {
  private final DataSourceIdItemList<AbstractIdItem> filterList = new DataSourceIdItemList<>();

  public DataSourceIdItemList<AbstractIdItem> getFilterList() {
    return filterList;
  }

  public void setFilterList(List<? extends AbstractIdItem> filters) {
    filterList.clear();
    filterList.addAll(filters);
  }
}
