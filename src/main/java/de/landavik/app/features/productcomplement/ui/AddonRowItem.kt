/*
 * Draws up to four add-ons as a horizontally scrolling row inside one lazy list item. The row
 * hands each entry to addonRowContent along with the trimmed list, the UI state, both callbacks
 * and the shared badge flag. That function draws the card and wires up selection and opening. Any
 * add-ons after the fourth are never shown in this row.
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
 * The badge flag is a MutableState passed in from outside, so each card in the row reads and
 * writes the same value.
 */
internal class AddonRowItem(
    private val addons: List<ProductItem>,
    private val showSubCategoryBadge: MutableState<Boolean>,
    private val uiState: ProductComplementUiState,
    private val onAddonSelected: (ProductAddon) -> Unit,
    private val onAddonOpened: (ProductAddon) -> Unit
) {
    @Composable
    fun LazyItemScope.Content() {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // take(4) returns the whole list when it has fewer than four entries and an empty list
            // when it has none, so six add-ons give indices 0 to 3.
            val visible = addons.take(4)
            // Each item is keyed by its code, so the four codes shown must differ, because Compose
            // rejects duplicate keys in a lazy list. The keys also keep each card's state tied to
            // its add-on when the order changes.
            items(
                count = visible.size,
                key = { index -> visible[index].code }
            ) { index ->
                addonRowContent(
                    index = index,
                    visible = visible,
                    uiState = uiState,
                    onAddonSelected = onAddonSelected,
                    onAddonOpened = onAddonOpened,
                    showSubCategoryBadge = showSubCategoryBadge
                )
            }
        }
    }
}
