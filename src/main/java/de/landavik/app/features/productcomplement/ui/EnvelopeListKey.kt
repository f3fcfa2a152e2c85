/*
 * Maps a lazy-list index to the key the given lambda computes for the item there.
 */
package de.landavik.app.features.productcomplement.ui

import de.landavik.app.arch.domain.product.model.ProductItem

internal class EnvelopeListKey(private val key: (ProductItem) -> Any, private val items: List<ProductItem>) : (Int) -> Any? {
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
