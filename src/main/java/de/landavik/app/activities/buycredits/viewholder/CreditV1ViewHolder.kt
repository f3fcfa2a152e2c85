/*
 * Binds one purchasable credit product into a card row of the buy-credits list. The bonus label
 * and formatted price go into a CreditAmountCardView, and the card is marked selected when its
 * product code matches the current selection.
 */
package de.landavik.app.activities.buycredits.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.activities.checkout.PaymentHelper
import de.landavik.app.widgets.ui.buycredits.CreditAmountCardView

class CreditV1ViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    CreditViewHolder(
        inflater.inflate(
            R.layout.buy_credits_amount_item_v1,
            parent, false
        )
    ) {

    /**
     * Looked up once per holder, so each rebind on recycling reuses the same view.
     */
    private val creditAmountView: CreditAmountCardView = itemView.findViewById(R.id.amount_item)

    override fun bind(
        binder: PaymentHelper.ProductPriceQuery,
        selected: PaymentHelper.ProductPriceQuery?
    ) {

        creditAmountView.setRechargeExtraAmount(binder.labelBonus)
        CardApplication.getInstance().formatPrice(binder.price.toString())
            .also { creditAmountView.setRechargeAmount(it) }
        selected?.let { creditAmountView.setStateSelected(it.productCode == binder.productCode) }

    }
}
