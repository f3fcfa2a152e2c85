/*
 * Wraps a product item as a no-argument click handler that casts it to ProductAddon and passes it
 * to the selection callback.
 */
package de.landavik.app.features.productcomplement.ui

import de.landavik.app.arch.domain.product.model.ProductAddon
import de.landavik.app.arch.domain.product.model.ProductItem

internal class EnvelopeSelectAction(
    private val onEnvelopeSelected: (ProductAddon) -> Unit,
    private val item: ProductItem,
) : () -> Unit {
    override fun invoke() {
        val selectedEnvelope = item as ProductAddon
        onEnvelopeSelected.invoke(selectedEnvelope)
    }
}
