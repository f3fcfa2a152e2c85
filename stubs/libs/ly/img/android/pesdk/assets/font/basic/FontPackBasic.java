// Stand-in for ly.img.android.pesdk.assets.font.basic.FontPackBasic (img.ly asset pack), written
// from the app's callers. The stand-in ships no font files, so the pack is empty.
package ly.img.android.pesdk.assets.font.basic;

import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.utils.DataSourceIdItemList;

public final class FontPackBasic {
  private FontPackBasic() {
  }

  public static DataSourceIdItemList<AbstractIdItem> getFontPack() {
    return new DataSourceIdItemList<>();
  }
}
