/*
 * Binds a list of relations to pictured items and marks each as selected when the SelectionTracker
 * holds its id. Each view holder remembers the bound relation's id and exposes it as the selection
 * key through itemDetails, which LongItemDetailsLookup uses to map a touch to a key. Neither
 * setter notifies the adapter, so callers must refresh it themselves after changing the data or
 * tracker.
 */
package de.landavik.app.features.addressbook.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import de.landavik.app.arch.domain.model.contacts.ContactRelation
import de.landavik.app.databinding.RelationshipItemBinding
import de.landavik.app.features.addressbook.adapter.selection.LongItemDetailsLookup

/**
 * The relations of one category as round pictures; the tracker marks the selected one.
 */
class RelationAdapter : RecyclerView.Adapter<RelationAdapter.RelationViewHolder>() {

    var relationDataset: List<ContactRelation> = emptyList()
        private set

    private var tracker: SelectionTracker<Long>? = null

    /**
     * The list is only replaced; visible items change only after the caller notifies the adapter.
     */
    fun setRelationDataset(relations: List<ContactRelation>) {
        relationDataset = relations
    }

    /**
     * Until a tracker is set, every item binds as unselected.
     */
    fun setTracker(tracker: SelectionTracker<Long>) {
        this.tracker = tracker
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RelationViewHolder(RelationshipItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RelationViewHolder, position: Int) {
        val relation = relationDataset[position]
        // The id is stored as a Long so it matches the tracker's key type.
        holder.relationId = relation.id.toLong()
        holder.binding.relationshipItem.apply {
            setRelationshipText(relation.localizedName)
            setRelationshipImage(relation.iconUrl)
            selectedState = tracker?.isSelected(relation.id.toLong()) == true
        }
    }

    override fun getItemCount() = relationDataset.size

    class RelationViewHolder(val binding: RelationshipItemBinding) : RecyclerView.ViewHolder(binding.root),
        LongItemDetailsLookup.HasItemDetails {
        /**
         * It stays -1 until the first bind.
         */
        var relationId: Long = -1L

        override val itemDetails: ItemDetailsLookup.ItemDetails<Long>
            get() = object : ItemDetailsLookup.ItemDetails<Long>() {
                // The position is taken at query time, so it follows moves of the item.
                override fun getPosition() = bindingAdapterPosition
                override fun getSelectionKey() = relationId
            }
    }
}
