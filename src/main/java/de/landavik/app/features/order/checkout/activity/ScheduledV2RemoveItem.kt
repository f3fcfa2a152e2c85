/*
 * Renders the v2 shipping date card without passing a timestamp, with a click that runs the remove
 * callback.
 */
package de.landavik.app.features.order.checkout.activity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import de.landavik.app.features.order.checkout.ui.CheckoutShippingDateV2Card

/**
 * Scheduled delivery row whose action removes the scheduled date.
 */
internal class ScheduledV2RemoveItem(
    private val scheduledV1Checked: Boolean,
    private val onRemoveScheduledClick: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        CheckoutShippingDateV2Card(
            selected = !scheduledV1Checked,
            onClick = onRemoveScheduledClick
        )
    }

}
