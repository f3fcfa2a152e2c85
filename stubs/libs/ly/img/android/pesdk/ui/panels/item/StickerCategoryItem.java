// Stand-in for the img.ly SDK's sticker category item: a named group of stickers (the stand-in
// ships no sticker images, so a category carries only its id and name).
package ly.img.android.pesdk.ui.panels.item;

public class StickerCategoryItem extends AbstractIdItem {
  public StickerCategoryItem(String id, String name) {
    super(id, name, null);
  }
}
