// Stand-in for ly.img.android.pesdk.ui.panels.item.AbstractIdItem (img.ly SDK), written from the
// app's callers: a UI list item with an id, a name and an optional icon; its id names the asset
// it stands for.
package ly.img.android.pesdk.ui.panels.item;

import android.content.Context;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.config.AbstractAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;

public abstract class AbstractIdItem {
  private final String id;
  private final int nameRes;
  private final String name;
  private final ImageSource icon;

  protected AbstractIdItem(String id, int nameRes, ImageSource icon) {
    this.id = id;
    this.nameRes = nameRes;
    this.name = null;
    this.icon = icon;
  }

  protected AbstractIdItem(String id, String name, ImageSource icon) {
    this.id = id;
    this.nameRes = 0;
    this.name = name;
    this.icon = icon;
  }

  public String getId() {
    return id;
  }

  public String getName(Context context) {
    if (name != null) {
      return name;
    }
    return nameRes != 0 ? context.getString(nameRes) : id;
  }

  public ImageSource getIcon() {
    return icon;
  }

  /** The asset of this item's id in the map, or null if the map has none. */
  public <T extends AbstractAsset> T getData(AssetConfig.AssetMap<T> assets) {
    return assets.get(id);
  }
}
