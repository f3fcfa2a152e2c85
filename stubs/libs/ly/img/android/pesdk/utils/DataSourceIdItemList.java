// Stand-in for the img.ly SDK's list of UI items, written from the app's callers: a list of
// id items that can be searched by id.
package ly.img.android.pesdk.utils;

import java.util.ArrayList;
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;

public class DataSourceIdItemList<T extends AbstractIdItem> extends ArrayList<T> {
  public T findById(String id) {
    for (T item : this) {
      if (item.getId().equals(id)) {
        return item;
      }
    }
    return null;
  }
}
