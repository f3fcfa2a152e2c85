package de.landavik.app.photobox.util

/**
 * The shipping of one photo box item: its price and the price before a reduction (decimal
 * texts, e.g. "4.90"); a free shipping counts only its original price as saved.
 */
data class PhotoBoxShipping(
    val shippingPrice: String,
    val shippingPriceOriginal: String,
    val isShippingFree: Boolean,
)
