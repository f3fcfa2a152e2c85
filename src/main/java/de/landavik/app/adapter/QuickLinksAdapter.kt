/*
 * Shows quick links as RecyclerView rows, each built from an item that holds an icon, a title, a
 * plus-icon flag and a Key. Assigning the data set sorts it by position. onBindViewHolder then
 * fills a cached holder from that sorted list, and tapping a row passes the whole item to the
 * optional clickListener.
 */
package de.landavik.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView

import de.landavik.app.R
import de.landavik.app.data.Key

class QuickLinksAdapter() :
    RecyclerView.Adapter<QuickLinksAdapter.QuickLinksViewHolder>() {

    //region ---------------------------------------- Members
    var quickLinksDataSet = listOf<QuickLinksAdapterItem>()
        set(value) {
            // sortedBy returns a new, stably sorted list, so items with equal position keep their
            // given order. For example, positions 3, 1, 2 become 1, 2, 3, and both getItemCount
            // and onBindViewHolder index this sorted list.
            field = value.sortedBy { it.position }
        }

    //endregion

    //region ---------------------------------------- Inner Classes

    data class QuickLinksAdapterItem(
        val position: Int,
        val identifier: String,
        @DrawableRes val iconResource: Int,
        val localizedTitle: String,
        val showPlusIcon: Boolean,
        val fragmentKey: Key,
    )

    //endregion

    //region ---------------------------------------- Interfaces and Callbacks
    var clickListener: ((QuickLinksAdapterItem) -> Unit)? = null
    //endregion

    //region ---------------------------------------- LifeCycle
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickLinksViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself, and passing parent lets
        // the row's layout params be resolved.
        return QuickLinksViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_quick_link, parent, false)
        )
    }

    override fun onBindViewHolder(holder: QuickLinksViewHolder, position: Int) {
        val item = quickLinksDataSet[position]
        holder.text.text = item.localizedTitle
        // isInvisible hides the plus icon but keeps its space in the layout, so the row layout
        // does not shift when it is hidden.
        holder.plusIcon.isInvisible = !item.showPlusIcon

        holder.icon.setImageDrawable(
            AppCompatResources.getDrawable(
                holder.icon.context,
                item.iconResource
            )
        )

        // The listener is reset on every bind because holders are recycled, and each lambda
        // captures this row's item. clickListener is read at tap time, so a listener assigned
        // later still fires, and a null listener makes taps do nothing.
        holder.itemView.setOnClickListener {
            clickListener?.invoke(item)
        }
    }

    override fun getItemCount(): Int {
        return quickLinksDataSet.size
    }
    //endregion

    //region ---------------------------------------- Inner Classes
    class QuickLinksViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The views are looked up once when the holder is created, so binding does not repeat
         * findViewById.
         */
        val icon: ImageView = itemView.findViewById(R.id.icon)
        val plusIcon: ImageView = itemView.findViewById(R.id.plus)
        val text: TextView = itemView.findViewById(R.id.txt_quick_link)
    }
    //endregion
}
