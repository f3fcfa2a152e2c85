// Stand-in for io.github.luizgrp.sectionedrecyclerviewadapter.Section (not served). Written from the
// app's callers: a block of rows in a SectionedRecyclerViewAdapter, an optional header followed by
// getContentItemsTotal() items. Parameters are left un-annotated on purpose (Kotlin overrides
// declare them nullable).
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class Section {

    private final SectionParameters parameters;
    private boolean hasHeader;

    protected Section(SectionParameters sectionParameters) {
        parameters = sectionParameters;
        hasHeader = sectionParameters.headerResourceId != null;
    }

    public final Integer getItemResourceId() {
        return parameters.itemResourceId;
    }

    public final Integer getHeaderResourceId() {
        return parameters.headerResourceId;
    }

    public final boolean hasHeader() {
        return hasHeader;
    }

    public final void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    /** Rows this section takes in the adapter: the header (if any) plus the items. */
    public final int getSectionItemsTotal() {
        return (hasHeader ? 1 : 0) + getContentItemsTotal();
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        onBindItemViewHolder(holder, position);
    }

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        throw new UnsupportedOperationException("Section has a header but does not create its view holder");
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }
}
