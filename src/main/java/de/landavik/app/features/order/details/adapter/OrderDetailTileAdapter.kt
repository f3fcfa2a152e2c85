/*
 * Binds one tile per entry of recipientDataSet, combining each entry's job id, quantity and
 * recipient address with order-wide design, product and addon names kept in mutable fields.
 * Tapping a tile passes its job id to onClick. The order-wide fields are read only at bind time,
 * and nothing here notifies the adapter of changes. Callers therefore set all fields before the
 * list is bound, or notify afterwards.
 */
package de.landavik.app.features.order.details.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.landavik.app.databinding.OrderTileItemBinding
import de.landavik.app.features.addressbook.AddressBookEssentials

class OrderDetailTileAdapter(private val onClick: (String) -> Unit) : RecyclerView.Adapter<OrderDetailTileAdapter.OrderTileViewHolder>() {

    /**
     * Replacing this list does not refresh visible rows by itself; getItemCount follows its size.
     */
    var recipientDataSet = listOf<OrderDetailTileData>()
    /**
     * An empty designId hides the design id group on every tile.
     */
    var designId = ""
    var productName = ""
    var addonName = ""
    var secondAddonName = ""

    inner class OrderTileViewHolder(val binding: OrderTileItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderTileViewHolder {
        val view = OrderTileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderTileViewHolder(view)
    }

    override fun getItemCount(): Int {
        return recipientDataSet.size
    }

    override fun onBindViewHolder(holder: OrderTileViewHolder, position: Int) {
        val currentData = recipientDataSet[position]
        holder.binding.txtOrdernumber.text = currentData.jobId
        holder.binding.txtQuantity.text = currentData.quantity.toString()
        holder.binding.txtRecipient.text = AddressBookEssentials.getSimpleAddressText(currentData.recipientData, true)
        // The group shows if either addon name is non-empty; with addonName "" and secondAddonName
        // "X", it shows an empty first line and a visible second line.
        holder.binding.groupAddon.visibility = if (addonName.isNotEmpty() || secondAddonName.isNotEmpty()) View.VISIBLE else View.GONE
        holder.binding.txtAddon.text = addonName
        holder.binding.txtSecondAddon.visibility = if (secondAddonName.isNotEmpty()) View.VISIBLE else View.GONE
        holder.binding.txtSecondAddon.text = secondAddonName
        holder.binding.groupDesignid.visibility = if (designId.isNotEmpty()) View.VISIBLE else View.GONE
        holder.binding.txtDesignid.text = designId
        holder.binding.txtProduct.text = productName
        // The listener is set again on each bind and captures currentData, so a recycled holder
        // reports the job id of the row it last showed.
        holder.itemView.setOnClickListener {
            onClick(currentData.jobId)
        }
    }
}
