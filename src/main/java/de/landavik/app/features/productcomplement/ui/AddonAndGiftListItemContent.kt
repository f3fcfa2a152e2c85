/*
 * Shows the addon at a list index as variant A of AddonItemVariant, with selection taken from the
 * UI state and the badge flag from a shared MutableState.
 */
package de.landavik.app.features.productcomplement.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import de.landavik.app.arch.domain.product.model.ProductAddon
import de.landavik.app.arch.domain.product.model.ProductItem
import de.landavik.app.features.productcomplement.viewmodel.ProductComplementUiState

class AddonAndGiftListItemContent(
    private val items: List<ProductItem>,
    private val uiState: ProductComplementUiState,
    private val onAddonSelected: (ProductAddon) -> Unit,
    private val onAddonOpened: (ProductAddon) -> Unit,
    private val showSubCategoryBadge: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, or the lookup throws IndexOutOfBoundsException.
        val item = items[index]
        AddonItemVariant(
            modifier = Modifier,
            isVariantA = true,
            addon = item as ProductAddon,
            showSubCategoryBadge = showSubCategoryBadge.value,
            selectedAddons = uiState.selectedAddonCodes,
            onAddonSelected = onAddonSelected,
            onAddonInfoClick = onAddonOpened
        )
    }
}
