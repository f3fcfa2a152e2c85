/*
 * Binds a promo code field to a shared MutableState. Typing writes the state, reading it
 * recomposes the row, and redeem passes the current text to the callback.
 */
package de.landavik.app.features.order.checkout.activity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Promo code input row.
 */
internal class PromoCodeInputItem(
    private val activity: CheckoutActivity,
    private val onRedeemPromoCodeClick: (String) -> Unit,
    private val promoCodeState: MutableState<String>,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The state is read at click time, so the code sent is whatever the field holds at that
        // moment.
        val onClick = {
            onRedeemPromoCodeClick(promoCodeState.value)
        }
        val promoCode = promoCodeState.value
        // Redeem is disabled only for an empty string; " " still enables it.
        val enableRedeem = promoCodeState.value.isNotEmpty()
        val onPromoCodeChange = { code: String ->
            promoCodeState.value = code
        }

        with(activity) {
            PromoCodeInput(onClick, promoCode, enableRedeem, onPromoCodeChange)
        }
    }
}
