// Stand-in for ly.img.android.pesdk.ui.widgets.HorizontalListView (img.ly SDK), written from the
// app's callers: a horizontal RecyclerView of DataSourceListAdapter items.
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;

public class HorizontalListView extends RecyclerView {
  public HorizontalListView(Context context) {
    this(context, null);
  }

  public HorizontalListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
  }

  /** Scrolls so that the item is on screen. */
  public void scrollItemToVisibleArea(AbstractIdItem item) {
    if (getAdapter() instanceof DataSourceListAdapter) {
      int position = ((DataSourceListAdapter) getAdapter()).indexOf(item);
      if (position >= 0) {
        smoothScrollToPosition(position);
      }
    }
  }
}
