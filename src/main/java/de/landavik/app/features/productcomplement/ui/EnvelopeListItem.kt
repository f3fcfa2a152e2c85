/*
 * Renders one envelope row of a lazy list from its index. The item at that index supplies the
 * title, image and price, and its code is checked against the selected addon codes. A remembered
 * select action forwards taps on the row to the selection callback.
 */
package de.landavik.app.features.productcomplement.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import de.landavik.app.arch.domain.product.model.ProductAddon
import de.landavik.app.arch.domain.product.model.ProductItem

internal class EnvelopeListItem(
    private val items: List<ProductItem>,
    private val selectedAddonCodes: List<String>,
    private val onEnvelopeSelected: (ProductAddon) -> Unit,
) {
    // Content of one envelope row in the lazy list.
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val currentEnvelope = this.items[index]
        // Implicit envelopes hide their price.
        val isExpandable = !currentEnvelope.isImplicit
        val isEnvelopeSelected = selectedAddonCodes.contains(currentEnvelope.code)
        // Keyed on the callback and the envelope, so the action is rebuilt across recompositions
        // only when one of them changes.
        val onSelect = remember(onEnvelopeSelected, currentEnvelope) {
            EnvelopeSelectAction(onEnvelopeSelected, currentEnvelope)
        }

        EnvelopeItem(
            title = currentEnvelope.localizedName,
            price = currentEnvelope.additionalPrice.toUi(),
            showPrice = isExpandable,
            selected = isEnvelopeSelected,
            fixedImageSize = 100.dp,
            image = currentEnvelope.imageUrl,
            onSelection = onSelect,
        )
    }
}
