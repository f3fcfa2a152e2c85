// Stand-in for io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter (not
// served). Written from the app's callers: a RecyclerView adapter made of tagged sections in insertion
// order; each adapter position maps to a section and, inside it, to its header or an item.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    /**
     * Each section gets two view types here, header and item, whereas the library reserves more
     * per section for a footer and for the loading, failed and empty states, none of which this
     * stub has.
     */
    private static final int VIEW_TYPES_PER_SECTION = 2;

    private final LinkedHashMap<String, Section> sections = new LinkedHashMap<>();
    private final HashMap<String, Integer> sectionViewTypes = new HashMap<>();
    private int nextViewType = 0;

    public String addSection(Section section) {
        String tag = UUID.randomUUID().toString();
        addSection(tag, section);
        return tag;
    }

    public void addSection(String tag, Section section) {
        sections.put(tag, section);
        sectionViewTypes.put(tag, nextViewType);
        nextViewType += VIEW_TYPES_PER_SECTION;
    }

    public Section getSection(String tag) {
        return sections.get(tag);
    }

    public void removeSection(String tag) {
        sections.remove(tag);
        sectionViewTypes.remove(tag);
    }

    public void removeSection(Section section) {
        String tag = null;
        for (Map.Entry<String, Section> entry : sections.entrySet()) {
            if (entry.getValue() == section) {
                tag = entry.getKey();
                break;
            }
        }
        if (tag != null) {
            removeSection(tag);
        }
    }

    public void removeAllSections() {
        sections.clear();
        sectionViewTypes.clear();
    }

    public Map<String, Section> getCopyOfSectionsMap() {
        return new LinkedHashMap<>(sections);
    }

    /** The section that holds the row at an adapter position. */
    public Section getSectionForPosition(int position) {
        return sections.get(tagForPosition(position));
    }

    /** Item index inside its section for an adapter position; -1 for a header row. */
    public int getPositionInSection(int position) {
        int start = 0;
        for (Section section : sections.values()) {
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                int offset = position - start;
                return section.hasHeader() ? offset - 1 : offset;
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    private String tagForPosition(int position) {
        int start = 0;
        for (Map.Entry<String, Section> entry : sections.entrySet()) {
            int total = entry.getValue().getSectionItemsTotal();
            if (position < start + total) {
                return entry.getKey();
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections.values()) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        String tag = tagForPosition(position);
        int base = sectionViewTypes.get(tag);
        return getPositionInSection(position) < 0 ? base + VIEW_TYPE_HEADER : base + VIEW_TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int base = viewType - viewType % VIEW_TYPES_PER_SECTION;
        Section section = null;
        for (Map.Entry<String, Integer> entry : sectionViewTypes.entrySet()) {
            if (entry.getValue() == base) {
                section = sections.get(entry.getKey());
                break;
            }
        }
        if (section == null) {
            throw new IllegalStateException("No section for view type " + viewType);
        }
        boolean header = viewType % VIEW_TYPES_PER_SECTION == VIEW_TYPE_HEADER;
        Integer layout = header ? section.getHeaderResourceId() : section.getItemResourceId();
        if (layout == null) {
            throw new IllegalStateException("Section has no " + (header ? "header" : "item") + " layout");
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Section section = getSectionForPosition(position);
        int inSection = getPositionInSection(position);
        if (inSection < 0) {
            section.onBindHeaderViewHolder(holder);
        } else {
            section.onBindItemViewHolder(holder, inSection);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        Section section = getSectionForPosition(position);
        int inSection = getPositionInSection(position);
        if (inSection < 0) {
            section.onBindHeaderViewHolder(holder);
        } else {
            section.onBindItemViewHolder(holder, inSection, new ArrayList<>(payloads));
        }
    }
}
