/*
 * Immutable screen state combining loading and failure flags, checkout count and prices, the
 * chosen option and addons, the available options and addon groups, and one pending notification
 * for the user.
 */
package de.landavik.app.features.productcomplement.viewmodel

import de.landavik.app.arch.domain.product.model.Product
import de.landavik.app.arch.domain.product.model.ProductAddon
import de.landavik.app.arch.domain.product.model.ProductGroup
import de.landavik.app.arch.domain.product.model.ProductGroups
import de.landavik.app.arch.domain.product.model.ProductItem
import de.landavik.app.arch.domain.product.model.ProductOption
import de.landavik.app.arch.domain.product.model.toProductGroups
import java.math.BigDecimal

// region MAIN
data class ProductComplementUiState(
    val isLoading: Boolean = false,
    val failure: Throwable? = null,
    val checkoutCount: Int = 1,
    val totalPrice: BigDecimal = BigDecimal.ZERO,
    val shippingPrice: BigDecimal = BigDecimal.ZERO,
    val product: Product? = null,
    val selectedOption: ProductOption? = null,
    val selectedAddons: Set<ProductAddon>? = emptySet(),
    val productOptions: List<ProductItem> = emptyList(),
    val productAddonGroups: ProductGroups = emptyList<ProductGroup>().toProductGroups(),
    val userNotification: UserNotification? = null,
) {
    /**
     * Computed once per instance on first access; a null addon set gives an empty list.
     */
    val selectedAddonCodes by lazy {
        selectedAddons?.map { it.code } ?: listOf()
    }

    /**
     * isLoading is ignored, so a state counts as valid while loading if a product is present and
     * no failure is set.
     */
    fun isValid(): Boolean = failure == null && product != null

    /**
     * Variants carrying an addon are plain classes, so two instances compare equal only when they
     * are the same object.
     */
    sealed interface UserNotification {
        data object EnvelopeRemoved : UserNotification
        class MaxAddonsReached(val addon: ProductAddon) : UserNotification
        class MaxGiftsReached(val addon: ProductAddon) : UserNotification
        class AgeConfirmation(val addon: ProductAddon) : UserNotification
        class EnvelopeRequired(val addon: ProductAddon) : UserNotification
        data object UmbraFrameColorRequired : UserNotification
    }
}
// endregion
