// Stand-in for ly.img.android.pesdk.ui.adapter.DataSourceListAdapter (img.ly SDK), written from
// the app's callers: shows id items by name in a RecyclerView, marks the selected one and reports
// clicks.
package ly.img.android.pesdk.ui.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;

/**
 * Keeps its own list of items, which setData replaces and redraws only when notify is true. Each
 * row is a centred TextView showing the item's name, marked selected when it is the selected
 * object itself. A tap selects the row, redraws the old and new rows, then calls the listener if
 * one is set.
 */
public class DataSourceListAdapter extends RecyclerView.Adapter<DataSourceListAdapter.ItemHolder> {
  public interface OnItemClickListener<T> {
    void onItemClick(T item);
  }

  private final List<AbstractIdItem> items = new ArrayList<>();
  private OnItemClickListener<AbstractIdItem> listener;
  private AbstractIdItem selection;

  public void setData(List<? extends AbstractIdItem> data, boolean notify) {
    items.clear();
    items.addAll(data);
    if (notify) {
      notifyDataSetChanged();
    }
  }

  public void setOnItemClickListener(OnItemClickListener<AbstractIdItem> listener) {
    this.listener = listener;
  }

  public void setSelection(AbstractIdItem item) {
    int old = items.indexOf(selection);
    selection = item;
    if (old >= 0) {
      notifyItemChanged(old);
    }
    int now = items.indexOf(item);
    if (now >= 0) {
      notifyItemChanged(now);
    }
  }

  public int indexOf(AbstractIdItem item) {
    return items.indexOf(item);
  }

  @Override
  public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    TextView view = new TextView(parent.getContext());
    view.setGravity(Gravity.CENTER);
    int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
    view.setPadding(padding, padding, padding, padding);
    return new ItemHolder(view);
  }

  @Override
  public void onBindViewHolder(ItemHolder holder, int position) {
    AbstractIdItem item = items.get(position);
    TextView view = (TextView) holder.itemView;
    view.setText(item.getName(view.getContext()));
    view.setSelected(item == selection);
    view.setOnClickListener(v -> {
      setSelection(item);
      if (listener != null) {
        listener.onItemClick(item);
      }
    });
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public static class ItemHolder extends RecyclerView.ViewHolder {
    ItemHolder(TextView view) {
      super(view);
    }
  }
}
