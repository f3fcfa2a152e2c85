// Stand-in for ly.img.android.pesdk.ui.model.state.UiConfigOverlay (img.ly SDK), written from the
// app's callers: the overlays offered by the overlay tool.
package ly.img.android.pesdk.ui.model.state;

import java.util.List;
import ly.img.android.pesdk.backend.model.state.manager.StateObservable;
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.utils.DataSourceIdItemList;

public class UiConfigOverlay extends StateObservable {
  private final DataSourceIdItemList<AbstractIdItem> overlayList = new DataSourceIdItemList<>();

  public void setOverlayList(List<? extends AbstractIdItem> overlays) {
    overlayList.clear();
    overlayList.addAll(overlays);
  }
}
