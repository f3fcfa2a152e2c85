/*
 * Renders a lazy-list header showing the delivery time text with 8 dp top padding and an info
 * button that opens the activity's shipping date info dialog; the scope argument is not used.
 */
package de.landavik.app.features.order.checkout.activity

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.landavik.app.R
import de.landavik.app.features.order.checkout.ui.ListHeaderItem

/**
 * Header for delivery date selection.
 */
internal class DeliveryTimeHeaderItem(
    private val activity: CheckoutActivity,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val modifier = Modifier.padding(top = 8.dp)
        val text = stringResource(R.string.delivery_time)
        // The info button is shown in every case; no input can hide it.
        val showInfoButton = true
        val onInfoClick = {
            activity.showShippingDateInfoDialog()
        }

        ListHeaderItem(modifier, text, showInfoButton, onInfoClick)
    }
}
