// Stand-in for ly.img.android.pesdk.ui.model.state.UiConfigMainMenu (img.ly SDK), written from the
// app's callers: the editor tools in menu order.
package ly.img.android.pesdk.ui.model.state;

import java.util.Arrays;
import ly.img.android.pesdk.backend.model.state.manager.StateObservable;
import ly.img.android.pesdk.ui.panels.item.ToolItem;
import ly.img.android.pesdk.utils.DataSourceIdItemList;

public class UiConfigMainMenu extends StateObservable {
  private final DataSourceIdItemList<ToolItem> toolList = new DataSourceIdItemList<>();

  public void setToolList(ToolItem... tools) {
    toolList.clear();
    toolList.addAll(Arrays.asList(tools));
  }
}
