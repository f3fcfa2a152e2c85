package de.landavik.app.arch.domain.checkout.model

import java.math.BigDecimal

/** What the backend says about an uploaded order at checkout. [total] is the undiscounted price. */
data class CheckoutDetails(
    val items: List<CheckoutItem>,
    val total: BigDecimal,
    val images: CheckoutImages,
    val paymentConfig: CheckoutPaymentConfig,
)

/** One line of the order: the product or one of its options/addons; [price] per unit. */
data class CheckoutItem(
    val localizedName: String,
    val imageUrl: String,
    val price: BigDecimal,
)
