// Stand-in for the img.ly SDK's filter list item: a filter entry by asset id.
package ly.img.android.pesdk.ui.panels.item;

public class FilterItem extends AbstractIdItem {
  public FilterItem(String filterId, String name) {
    super(filterId, name, null);
  }
}
