// Stand-in for ly.img.android.pesdk.ui.model.state.UiConfigSticker (img.ly SDK), written from the
// app's callers: the sticker categories offered by the sticker tool.
package ly.img.android.pesdk.ui.model.state;

import java.util.Arrays;
import ly.img.android.pesdk.backend.model.state.manager.StateObservable;
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem;
import ly.img.android.pesdk.utils.DataSourceIdItemList;

public class UiConfigSticker extends StateObservable {
  private final DataSourceIdItemList<StickerCategoryItem> stickerLists = new DataSourceIdItemList<>();

  public void setStickerLists(StickerCategoryItem... categories) {
    stickerLists.clear();
    stickerLists.addAll(Arrays.asList(categories));
  }
}
