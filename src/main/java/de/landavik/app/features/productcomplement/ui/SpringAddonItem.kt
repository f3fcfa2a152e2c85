/*
 * Holds a list of items plus the UI state and callbacks, then draws the addon at a given index
 * with AddonItemVariant in its A form with 16dp padding. Badge visibility is read from shared
 * MutableState, and selection comes from uiState.
 */
package de.landavik.app.features.productcomplement.ui

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.landavik.app.arch.domain.product.model.ProductAddon
import de.landavik.app.arch.domain.product.model.ProductItem
import de.landavik.app.features.productcomplement.viewmodel.ProductComplementUiState

class SpringAddonItem(
    private val items: List<ProductItem>,
    private val uiState: ProductComplementUiState,
    private val onAddonSelected: (ProductAddon) -> Unit,
    private val onAddonOpened: (ProductAddon) -> Unit,
    private val showSubCategoryBadge: MutableState<Boolean>
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // The index must be within items and that item must be a ProductAddon, or this line
        // throws.
        val addon = items[index] as ProductAddon
        // A high-stiffness spring for the fade-out makes removed items disappear quickly, while
        // keeping animateItem's defaults for fade-in and placement.
        AddonItemVariant(
            modifier = Modifier.animateItem(
                fadeOutSpec = spring(stiffness = Spring.StiffnessHigh)
            ),
            isVariantA = true,
            padding = 16.dp,
            addon = addon,
            showSubCategoryBadge = showSubCategoryBadge.value,
            selectedAddons = uiState.selectedAddonCodes,
            onAddonSelected = onAddonSelected,
            onAddonInfoClick = onAddonOpened
        )
    }
}
