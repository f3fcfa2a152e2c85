// Stand-in for ly.img.android.pesdk.assets.overlay.basic.OverlayPackBasic (img.ly asset pack),
// written from the app's callers. The stand-in ships no overlay images, so the pack is empty.
package ly.img.android.pesdk.assets.overlay.basic;

import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.utils.DataSourceIdItemList;

public final class OverlayPackBasic {
  private OverlayPackBasic() {
  }

  public static DataSourceIdItemList<AbstractIdItem> getOverlayPack() {
    return new DataSourceIdItemList<>();
  }
}
