/*
 * Shows the envelope section of a lazy list by handing the envelope addons, the selected addon
 * codes, the envelope group's name and the selection callback to EnvelopeList; the item scope
 * parameter goes unused.
 */
package de.landavik.app.features.productcomplement.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import de.landavik.app.arch.domain.product.model.ProductAddon
import de.landavik.app.arch.domain.product.model.ProductGroups
import de.landavik.app.arch.domain.product.model.ProductItem
import de.landavik.app.features.productcomplement.viewmodel.ProductComplementUiState

internal class AddonAndGiftListEnvelopeContent(
    private val envelopeAddons: List<ProductItem>,
    private val uiState: ProductComplementUiState,
    private val addonGroups: ProductGroups,
    private val onAddonSelected: (ProductAddon) -> Unit
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        EnvelopeList(
            envelopeAddons,
            uiState.selectedAddonCodes,
            addonGroups.envelope?.localizedName,
            onAddonSelected
        )
    }
}
