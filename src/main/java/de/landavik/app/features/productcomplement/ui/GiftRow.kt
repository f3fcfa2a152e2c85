/*
 * Draws a horizontally scrolling row of gift addons inside an enclosing lazy list item, using
 * AddonItemVariant in its non-A form for each one. Which addons appear selected comes from
 * uiState.selectedAddonCodes, and whether the sub-category badge shows comes from a shared
 * MutableState. Selection and info clicks go unchanged to the caller's callbacks.
 */
package de.landavik.app.features.productcomplement.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.landavik.app.arch.domain.product.model.ProductAddon
import de.landavik.app.arch.domain.product.model.ProductItem
import de.landavik.app.features.productcomplement.viewmodel.ProductComplementUiState

/**
 * Reading showSubCategoryBadge.value here means that changing that shared state recomposes the
 * cards in this row.
 */
@Composable
fun LazyItemScope.GiftRow(
    gifts: List<ProductItem>,
    showSubCategoryBadge: MutableState<Boolean>,
    uiState: ProductComplementUiState,
    onAddonSelected: (ProductAddon) -> Unit,
    onAddonOpened: (ProductAddon) -> Unit
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {

        // Only the first four gifts are shown in the row.
        items(
            count = gifts.take(4).size,
            key = { index -> gifts[index].code },
            contentType = { null }
        ) { index ->
            val addon = gifts[index] as ProductAddon

            // The index always lies between 0 and min(size, 4) - 1, so for six gifts only indexes
            // 0 to 3 are drawn and for two gifts only 0 and 1. Every gift shown must be a
            // ProductAddon or the cast throws. Each code must also be unique within the row, since
            // Compose rejects duplicate keys and animateItem uses them to track moves.
            AddonItemVariant(
                modifier = Modifier.animateItem(),
                isVariantA = false,
                addon = addon,
                showSubCategoryBadge = showSubCategoryBadge.value,
                selectedAddons = uiState.selectedAddonCodes,
                onAddonSelected = onAddonSelected,
                onAddonInfoClick = onAddonOpened
            )
        }


    }
}
