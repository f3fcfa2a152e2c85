/*
 * Renders the v1 shipping date card with the shipping price, the scheduled epoch timestamp and the
 * checked flag. Its info action opens the activity's shipping date info dialog, and its toggle
 * runs the given callback.
 */
package de.landavik.app.features.order.checkout.activity

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.landavik.app.features.order.checkout.ui.CheckoutShippingDateV1Card

/**
 * Scheduled delivery row using the v1 shipping date card.
 */
internal class ShippingDateV1Item(
    private val shippingPrice: String,
    private val scheduledTimestamp: Long,
    private val scheduledV1Checked: Boolean,
    private val activity: CheckoutActivity,
    private val onScheduledV1Toggled: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        val modifier = Modifier.padding(top = 8.dp)
        // This is an exact string match: "0.00" gives true, while "0", "0,00" or "0.00 €" give
        // false, so the price must arrive in exactly that format.
        val newEnabled = shippingPrice == "0.00"
        val onInfoClick = {
            activity.showShippingDateInfoDialog()
        }

        CheckoutShippingDateV1Card(
            modifier,
            shippingPrice,
            newEnabled,
            scheduledTimestamp,
            scheduledV1Checked,
            onInfoClick,
            onScheduledV1Toggled
        )
    }
}
