package de.landavik.app.features.productinfo

import de.landavik.app.features.productinfo.navigation.ProductInfoKey
import java.math.BigDecimal

/**
 * State of the product info page: which product, where its button leads, its starting price and
 * image once loaded, and a failure of the price query.
 */
data class ProductInfoUiState(
    val destination: ProductInfoKey.Destination? = null,
    val navTarget: Any? = null,
    val isLoading: Boolean = false,
    val startingPrice: BigDecimal = BigDecimal.ZERO,
    val productInfoImageUrl: String = "",
    val exception: Throwable? = null,
) {
    val destinationKey: ProductInfoKey.Destination? get() = destination
    val nextNavigationTarget: Any? get() = navTarget
    val imageUrl: String get() = productInfoImageUrl
}
