// Stand-in for ly.img.android.pesdk.ui.panels.item.ToolItem (img.ly SDK), written from the app's
// callers: an editor tool entry (tool id, title string, icon).
package ly.img.android.pesdk.ui.panels.item;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public class ToolItem extends AbstractIdItem {
  public ToolItem(String toolId, int nameRes, ImageSource icon) {
    super(toolId, nameRes, icon);
  }
}
