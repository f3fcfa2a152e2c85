/*
 * Shows one tile per recipient of an order, pairing an order number with that recipient's address
 * text. Product name, design id and add-on name are shared by all tiles. The caller sets these
 * properties and refreshes the adapter, and an empty design id or add-on name hides its group in
 * every tile. Tapping a tile passes that tile's order number to onClick.
 */
package de.landavik.app.adapter.archive

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import de.landavik.app.R
import de.landavik.app.addressbook.rework.AddressBookEssentials
import de.landavik.app.model.RecipientData

class OrderDetailTileAdapter(private val onClick: (String) -> Unit) : RecyclerView.Adapter<OrderDetailTileAdapter.OrderTile>() {

    /**
     * Each pair holds the order number first and the recipient data second, and the list length
     * sets the tile count.
     */
    var recipientDataSet: List<Pair<String, RecipientData>> = listOf()
    var designId: String = ""
    var productName: String = ""
    var addonName: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderTile {
        return OrderTile(LayoutInflater.from(parent.context).inflate(R.layout.order_tile_item, parent, false))
    }

    override fun onBindViewHolder(holder: OrderTile, position: Int) {

        val recipient = recipientDataSet[position]

        holder.orderNumber.text = recipient.first

        // The true argument is passed straight to AddressBookEssentials, which builds the
        // displayed address text.
        holder.recipientText.text = AddressBookEssentials.getSimpleAddressText(recipient.second, true)

        holder.addonGroup.visibility = if (addonName.isNotEmpty()) View.VISIBLE else View.GONE
        holder.addonName.text = addonName
        holder.designIdGroup.visibility = if (designId.isNotEmpty()) View.VISIBLE else View.GONE
        holder.designId.text = designId
        holder.productName.text = productName

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only the order number string is passed back, not the recipient data.
                onClick.invoke(recipient.first)
            }
        })
    }

    override fun getItemCount() = recipientDataSet.size

    class OrderTile(itemView: View) : RecyclerView.ViewHolder(itemView){
        val addonGroup: Group = itemView.findViewById(R.id.group_wunschgutschein)
        val addonName: TextView = itemView.findViewById(R.id.txt_wunschgutschein)
        val designIdGroup: Group = itemView.findViewById(R.id.group_designid)
        val designId: TextView = itemView.findViewById(R.id.txt_designid)
        val orderNumber: TextView = itemView.findViewById(R.id.txt_ordernumber)
        val recipientText: TextView = itemView.findViewById(R.id.txt_recipient)
        val productName: TextView = itemView.findViewById(R.id.txt_product)
    }

}
