package de.landavik.app.features.order.checkout.model

import java.math.BigDecimal

/**
 * A domain model that is used to represent the information of a single checkout item.
 */
data class CheckoutItemUi(
    val localizedName: String,
    val imageUrl: String,
    val parcelSize: Int,
    val unitPrice: BigDecimal,
    val totalPrice: BigDecimal
)
