// Stand-in for com.zhukic.sectionedrecyclerview.SectionedRecyclerViewAdapter (not served). Written
// from the app's callers (notifyDataChanged, notifyItemChangedAtPosition through a cast of the
// RecyclerView's adapter). A subclass supplies items and says where a subheader goes between two
// items; this class lays out subheader + items and maps adapter positions to item positions.
package com.zhukic.sectionedrecyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SectionedRecyclerViewAdapter<SH extends RecyclerView.ViewHolder, IH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected static final int TYPE_HEADER = 0;
    protected static final int TYPE_ITEM = 1;

    /** For each adapter position: the item position, or -(next item position + 1) for a subheader. */
    private List<Integer> layout;

    protected SectionedRecyclerViewAdapter() {
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                layout = null;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                layout = null;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                layout = null;
            }
        });
    }

    /** True when a subheader goes between item {@code itemPosition} and the next one. */
    public abstract boolean onPlaceSubheaderBetweenItems(int itemPosition);

    public abstract SH onCreateSubheaderViewHolder(ViewGroup parent, int viewType);

    public abstract IH onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindSubheaderViewHolder(SH subheaderHolder, int nextItemPosition);

    public abstract void onBindItemViewHolder(IH holder, int itemPosition);

    public abstract int getItemSize();

    private List<Integer> layout() {
        if (layout == null) {
            List<Integer> result = new ArrayList<>();
            int size = getItemSize();
            for (int i = 0; i < size; i++) {
                if (i == 0 || onPlaceSubheaderBetweenItems(i - 1)) {
                    result.add(-(i + 1));
                }
                result.add(i);
            }
            layout = result;
        }
        return layout;
    }

    public boolean isSubheader(int adapterPosition) {
        return layout().get(adapterPosition) < 0;
    }

    /** Item position at an adapter position; for a subheader, the item that follows it. */
    public int getItemPosition(int adapterPosition) {
        int value = layout().get(adapterPosition);
        return value < 0 ? -value - 1 : value;
    }

    /** Adapter position of an item, or RecyclerView.NO_POSITION. */
    public int getAdapterPosition(int itemPosition) {
        return layout().indexOf(itemPosition);
    }

    public void notifyDataChanged() {
        layout = null;
        notifyDataSetChanged();
    }

    public void notifyItemChangedAtPosition(int itemPosition) {
        int adapterPosition = getAdapterPosition(itemPosition);
        if (adapterPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(adapterPosition);
        }
    }

    @Override
    public int getItemCount() {
        return layout().size();
    }

    @Override
    public int getItemViewType(int position) {
        return isSubheader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_HEADER
                ? onCreateSubheaderViewHolder(parent, viewType)
                : onCreateItemViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isSubheader(position)) {
            onBindSubheaderViewHolder((SH) holder, getItemPosition(position));
        } else {
            onBindItemViewHolder((IH) holder, getItemPosition(position));
        }
    }
}
