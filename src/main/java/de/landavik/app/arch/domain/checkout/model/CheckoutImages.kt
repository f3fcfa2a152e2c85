package de.landavik.app.arch.domain.checkout.model

/** Images the checkout shows next to shipping and next to each kind of discount; "" when none. */
data class CheckoutImages(
    val shippingImageUrl: String = "",
    val promoCodeImageUrl: String = "",
    val weeklyDealImageUrl: String = "",
    val cashbackImageUrl: String = "",
    val badgeDiscountImageUrl: String = "",
)
