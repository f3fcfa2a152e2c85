/*
 * Places BadgeSpecialSection in a lazy list item and passes it the special add-ons, the selected
 * codes from the UI state and both callbacks. onAddonOpened is passed in as onAddonInfoClick.
 */
package de.landavik.app.features.productcomplement.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import de.landavik.app.arch.domain.product.model.ProductAddon
import de.landavik.app.features.productcomplement.viewmodel.ProductComplementUiState

internal class SpecialAddonsItem(
    private val specialAddons: List<ProductAddon>,
    private val uiState: ProductComplementUiState,
    private val onAddonOpened: (ProductAddon) -> Unit,
    private val onAddonSelected: (ProductAddon) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        // uiState is held in a val, so the selected codes only change when a new instance of this
        // class is built with a new state.
        BadgeSpecialSection(
            specialAddons = specialAddons,
            selectedAddons = uiState.selectedAddonCodes,
            onAddonInfoClick = onAddonOpened,
            onAddonSelected = onAddonSelected,
        )
    }
}
