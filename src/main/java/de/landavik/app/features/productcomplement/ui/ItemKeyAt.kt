/*
 * Maps a list index to the key computed from the item there; the index must be valid.
 */
package de.landavik.app.features.productcomplement.ui

import de.landavik.app.arch.domain.product.model.ProductItem

class ItemKeyAt(
    private val key: (ProductItem) -> Any,
    private val items: List<ProductItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
