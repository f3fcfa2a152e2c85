package de.landavik.app.fragments.send

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.activities.checkout.PaymentHelper.ProductOptionsQuery
import de.landavik.app.widgets.ui.UpgradeCardView
import java.math.BigDecimal

/**
 * Lists upsell options with one selection at most; a null selectedUpsell means nothing is
 * selected. Shown prices cover all recipients.
 */
class UpsellAdapter(
    private val upsellDataset: ArrayList<UpsellAdapterModel>,
    private var selectedUpsell: ProductOptionsQuery?,
    private val recipientSize: Int,
    private val onClick: (selectedUpsell: ProductOptionsQuery?) -> Unit
) :
    RecyclerView.Adapter<UpsellAdapter.ViewHolder>() {


    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): ViewHolder {
        // Create a new view, which defines the UI of the list item
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.upgrade_item, parent, false)
        return ViewHolder(view)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element

        val upsellModel = upsellDataset[position]
        val upsell = upsellModel.productOptionQuery

        holder.upsellItem.setUpgradeName(upsellModel.name)
        holder.upsellItem.setImageUrl(upsellModel.icon)
        // Matched by option code, not identity, so an equal query built elsewhere still shows as
        // selected.
        holder.upsellItem.setStateSelected(selectedUpsell?.optionCode == upsell?.optionCode)

        // Unit price times recipient count, e.g. 1.50 with 3 recipients shows +4.50. A missing
        // query or price shows +0.00.
        val price = upsell?.price?.multiply(recipientSize.toBigDecimal()) ?: BigDecimal("0.00")
        holder.upsellItem.setPrice("+" + CardApplication.getInstance().formatPrice(price.toString()))

        holder.itemView.setOnClickListener { setUpsellSelected(upsellModel.productOptionQuery) }
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = upsellDataset.size


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val upsellItem : UpgradeCardView = itemView.findViewById(R.id.upgrade_item)
    }

    /**
     * Stores the new choice, reports it, then redraws every row so the previously selected row
     * also loses its selected state.
     */
    private fun setUpsellSelected(upsell: ProductOptionsQuery?) {
        mutateSelection(Runnable {
            selectedUpsell = upsell
            onClick(selectedUpsell)
            notifyDataSetChanged()
        })
    }

    /**
     * Runs the block at once on the calling thread.
     */
    private fun mutateSelection(run: Runnable) {
        run.run()
    }

    data class UpsellAdapterModel(
        var name: String,
        val icon: String?,
        val productOptionQuery: ProductOptionsQuery?
    )
}
