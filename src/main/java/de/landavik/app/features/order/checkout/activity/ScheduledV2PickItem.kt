/*
 * Renders the v2 shipping date card for a scheduled date given in epoch seconds, selected when the
 * flag is set, with a click that runs the pick callback.
 */
package de.landavik.app.features.order.checkout.activity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.landavik.app.features.order.checkout.ui.CheckoutShippingDateV2Card

/**
 * Scheduled delivery picker row using the v2 shipping date card.
 */
internal class ScheduledV2PickItem(
    private val scheduledTimestamp: Long,
    private val scheduledV1Checked: Boolean,
    private val onPickScheduledClick: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        CheckoutShippingDateV2Card(
            Modifier,
            epochSeconds = scheduledTimestamp,
            selected = scheduledV1Checked,
            false,
            onClick = onPickScheduledClick
        )
    }
}
