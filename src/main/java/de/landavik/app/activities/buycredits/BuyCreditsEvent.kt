/*
 * Carries a chosen recharge price and a client token, empty by default.
 */
package de.landavik.app.activities.buycredits

import de.landavik.app.activities.checkout.PaymentHelper

data class BuyCreditsEvent(
    val paymentData: PaymentHelper.ProductPriceQuery,
    var clientToken: String = ""
)
