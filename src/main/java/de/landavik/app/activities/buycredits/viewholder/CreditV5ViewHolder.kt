/*
 * Binds a credit product into a CreditAmountCardViewV5 the same way as the V1 row: bonus label,
 * formatted price, and selection marked by a matching product code.
 */
package de.landavik.app.activities.buycredits.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.activities.checkout.PaymentHelper
import de.landavik.app.widgets.ui.buycredits.CreditAmountCardViewV5

class CreditV5ViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    CreditViewHolder(
        inflater.inflate(
            R.layout.buy_credits_amount_item_v5,
            parent, false
        )
    ) {

    private val amountItem = itemView.findViewById<CreditAmountCardViewV5>(R.id.amount_item)

    override fun bind(
        binder: PaymentHelper.ProductPriceQuery,
        selected: PaymentHelper.ProductPriceQuery?
    ) {

        amountItem.setRechargeExtraAmount(binder.labelBonus)
        CardApplication.getInstance().formatPrice(binder.price.toString())
            .also { amountItem.setRechargeAmount(it) }
        // When selected is null, setStateSelected is not called, so the view keeps the selection
        // state it last had.
        selected?.let { amountItem.setStateSelected(it.productCode == binder.productCode) }

    }
}
