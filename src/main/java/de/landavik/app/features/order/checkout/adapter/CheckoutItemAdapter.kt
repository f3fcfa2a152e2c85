/*
 * Shows checkout items in a RecyclerView. Each view holder inflates its own row binding. On bind,
 * the item at that position is pushed into the row's checkoutItem widget, with prices turned into
 * display strings by CurrencyUtils. The list is fixed when the adapter is built, so showing
 * different items needs a new adapter.
 */
package de.landavik.app.features.order.checkout.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.landavik.app.currency.CurrencyUtils
import de.landavik.app.databinding.CheckoutItemRecyclerItemBinding
import de.landavik.app.features.order.checkout.model.CheckoutItemUi
import de.landavik.app.features.order.checkout.widgets.CheckoutItemView

/**
 * An adapter to show the different item's on the checkout sceen
 *
 * @param checkoutItems The list of items that are part of the current order
 */
internal class CheckoutItemAdapter(
    val checkoutItems: List<CheckoutItemUi>
) : RecyclerView.Adapter<CheckoutItemAdapter.CheckoutItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckoutItemViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout parameters.
        val binding = CheckoutItemRecyclerItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return CheckoutItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CheckoutItemViewHolder, position: Int) {
        // RecyclerView passes positions below getItemCount, so the index stays in range while the
        // list is unchanged.
        holder.bind(checkoutItems[position])
    }

    override fun getItemCount(): Int = checkoutItems.size

    inner class CheckoutItemViewHolder(
        val binding: CheckoutItemRecyclerItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CheckoutItemUi) {
            binding.checkoutItem.apply {
                setItemName(item.localizedName)
                setImageUrl(item.imageUrl)
                setParcelSize(item.parcelSize)
                // The total is taken from the model as given, not computed here from unitPrice and
                // parcelSize.
                setItemValue(CurrencyUtils.formatPrice(item.unitPrice))
                setTotalValue(CurrencyUtils.formatPrice(item.totalPrice))
            }
        }
    }
}
