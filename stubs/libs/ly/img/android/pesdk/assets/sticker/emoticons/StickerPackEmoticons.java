// Stand-in for ly.img.android.pesdk.assets.sticker.emoticons.StickerPackEmoticons (img.ly asset
// pack), written from the app's callers. The stand-in ships no sticker images, so the category is
// empty.
package ly.img.android.pesdk.assets.sticker.emoticons;

import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem;

public final class StickerPackEmoticons {
  private StickerPackEmoticons() {
  }

  public static StickerCategoryItem getStickerCategory() {
    return new StickerCategoryItem("imgly_sticker_category_emoticons", "Emoticons");
  }
}
