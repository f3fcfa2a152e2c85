/*
 * Binds a credit product into a list item showing five things: the formatted price, the price plus
 * bonus, the bonus as a whole percentage of the price, a bestseller flag and the selection state.
 */
package de.landavik.app.activities.buycredits.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.activities.checkout.PaymentHelper
import de.landavik.app.widgets.ui.buycredits.CreditAmountListItemV4

import java.math.BigDecimal

class CreditV4ViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    CreditViewHolder(
        inflater.inflate(
            R.layout.buy_credits_amount_item_v4,
            parent, false
        )
    ) {

    private val amountItem = itemView.findViewById<CreditAmountListItemV4>(R.id.amount_item)

    override fun bind(
        binder: PaymentHelper.ProductPriceQuery,
        selected: PaymentHelper.ProductPriceQuery?
    ) {

        CardApplication.getInstance().formatPrice(binder.price.toString()).also {
            amountItem.setRechargeAmount(
                it
            )
        }


        // compareTo ignores scale, so a price of 35.00 also shows the flag, while a value such as
        // 35.01 does not.
        amountItem.setBestsellerShown((binder.price.compareTo(BigDecimal(35)) == 0))



        CardApplication.getInstance().formatPrice((binder.bonus.add(binder.price)).toString())
            .also {
                amountItem.setBonusAmount(
                    it
                )
            }
        // Adding and then subtracting the price leaves only the bonus, which is divided by the
        // price at two decimals and then turned into a percent. For example, price 35 and bonus 5
        // give 0.14, then 14.
        amountItem.setPercentage(
            binder.price.add(binder.bonus).subtract(binder.price)
                .divide(binder.price, 2, BigDecimal.ROUND_HALF_UP)
                .multiply(BigDecimal(100))
                .setScale(0, BigDecimal.ROUND_HALF_UP).toInt()
        )
        // When selected is null the item's selection state is left as it was.
        selected?.let { amountItem.setStateSelected(it.productCode == binder.productCode) }


    }
}
