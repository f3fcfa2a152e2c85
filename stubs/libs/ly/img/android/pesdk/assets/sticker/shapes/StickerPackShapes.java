// Stand-in for ly.img.android.pesdk.assets.sticker.shapes.StickerPackShapes (img.ly asset pack),
// written from the app's callers. The stand-in ships no sticker images, so the category is empty.
package ly.img.android.pesdk.assets.sticker.shapes;

import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem;

public final class StickerPackShapes {
  private StickerPackShapes() {
  }

  public static StickerCategoryItem getStickerCategory() {
    return new StickerCategoryItem("imgly_sticker_category_shapes", "Shapes");
  }
}
