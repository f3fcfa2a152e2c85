/*
 * Holds one composable lambda, run in a LazyItemScope, that draws a list header with the order
 * overview string and 8 dp of top padding.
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
 * The lambda is a val of this object, so it is built once and every caller shares the same
 * instance.
 */
internal object `ComposableSingletons$CheckoutActivityKt` {
    // Header item shown above the order overview list
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        ListHeaderItem(
            Modifier.padding(top = 8.dp),
            stringResource(
                R.string.order_overview
            ),
            false,
        )
    }
}
