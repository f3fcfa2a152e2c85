/*
 * Turns a per-item content-type function into an index-based one; the index must be within items.
 */
package de.landavik.app.features.productcomplement.ui

import de.landavik.app.arch.domain.product.model.ProductItem

class ItemContentTypeAt(
    private val contentType: (ProductItem) -> Any?,
    private val items: List<ProductItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
