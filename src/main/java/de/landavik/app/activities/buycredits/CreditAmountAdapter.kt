/*
 * Binds purchasable credit amounts to rows whose view holder class follows
 * VariableManager.buyCredits_layoutVersion, and tracks which amount is selected. Each row is bound
 * with the current selection, and a tap updates selectedAmount, redraws the rows and passes the
 * tapped item to clickListener.
 */
package de.landavik.app.activities.buycredits

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.landavik.app.activities.buycredits.viewholder.CreditV1ViewHolder
import de.landavik.app.activities.buycredits.viewholder.CreditV4ViewHolder
import de.landavik.app.activities.buycredits.viewholder.CreditV5ViewHolder
import de.landavik.app.activities.buycredits.viewholder.CreditViewHolder
import de.landavik.app.activities.checkout.PaymentHelper
import de.landavik.app.analytics.VariableManager

class CreditAmountAdapter(
    private val amountDataset: ArrayList<PaymentHelper.ProductPriceQuery>,
    var selectedAmount: PaymentHelper.ProductPriceQuery?,
    val clickListener: (PaymentHelper.ProductPriceQuery) -> Unit
) : RecyclerView.Adapter<CreditViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Uses the same case-insensitive mapping as the fragment's layout choice, so a V4 layout
        // gets V4 rows.
        return when (VariableManager.buyCredits_layoutVersion.uppercase()) {
            "V5" -> CreditV5ViewHolder(inflater, parent)
            "V4" -> CreditV4ViewHolder(inflater, parent)
            else -> CreditV1ViewHolder(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: CreditViewHolder, position: Int) {
        val currentItem = amountDataset[position]

        holder.bind(currentItem, selectedAmount)

        holder.itemView.setOnClickListener {
            selectedAmount?.let {
                selectedAmount = currentItem
                // Rebinds every row so that each holder sees the new selection in bind.
                notifyDataSetChanged()
            }
            // Runs on every tap, whether or not the selection changed.
            clickListener(currentItem)
        }
    }

    override fun getItemCount() = amountDataset.size

}
