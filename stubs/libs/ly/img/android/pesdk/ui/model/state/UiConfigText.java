// Stand-in for ly.img.android.pesdk.ui.model.state.UiConfigText (img.ly SDK), written from the
// app's callers: the fonts offered by the text tool.
package ly.img.android.pesdk.ui.model.state;

import java.util.List;
import ly.img.android.pesdk.backend.model.state.manager.StateObservable;
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.utils.DataSourceIdItemList;

public class UiConfigText extends StateObservable {
  private final DataSourceIdItemList<AbstractIdItem> fontList = new DataSourceIdItemList<>();

  public void setFontList(List<? extends AbstractIdItem> fonts) {
    fontList.clear();
    fontList.addAll(fonts);
  }
}
