package de.landavik.app.features.addressbook.adapter.selection

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

/**
 * Finds the item under a touch for a SelectionTracker with Long keys; the view holders say their
 * own key.
 */
class LongItemDetailsLookup(private val relationRecyclerView: RecyclerView) : ItemDetailsLookup<Long>() {

    interface HasItemDetails {
        val itemDetails: ItemDetails<Long>
    }

    override fun getItemDetails(e: MotionEvent): ItemDetails<Long>? {
        val view = relationRecyclerView.findChildViewUnder(e.x, e.y) ?: return null
        return (relationRecyclerView.getChildViewHolder(view) as? HasItemDetails)?.itemDetails
    }
}
