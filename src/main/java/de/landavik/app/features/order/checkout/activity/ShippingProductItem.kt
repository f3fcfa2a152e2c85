/*
 * Renders the shipping cost as a product card with the shipping image, using the same shipping
 * price string for both the price and the sum.
 */
package de.landavik.app.features.order.checkout.activity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.landavik.app.R
import de.landavik.app.arch.domain.checkout.model.CheckoutImages
import de.landavik.app.features.order.checkout.ui.CheckoutProductItemCard

/**
 * Shipping cost row.
 */
internal class ShippingProductItem(
    private val shippingPrice: String,
    private val checkoutImages: CheckoutImages,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        val name = stringResource(R.string.act_payment_success)
        val price = shippingPrice
        // No quantity is applied, so the sum is the price string unchanged; a price of "4.99"
        // shows "4.99" twice.
        val sum = shippingPrice
        val image = checkoutImages.shippingImageUrl

        CheckoutProductItemCard(Modifier, name, price, sum, image)
    }
}
