/*
 * Common base for the credit list rows, so an adapter can bind any row version through one bind
 * call with the product and the current selection.
 */
package de.landavik.app.activities.buycredits.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import de.landavik.app.activities.checkout.PaymentHelper

abstract class CreditViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    abstract fun bind(
        binder: PaymentHelper.ProductPriceQuery,
        selected: PaymentHelper.ProductPriceQuery?
    )

}
