/*
 * Maps a lazy-list index to the content type computed for the product item at that index.
 */
package de.landavik.app.features.productcomplement.ui

import de.landavik.app.arch.domain.product.model.ProductItem

internal class EnvelopeListContentType(private val contentType: (ProductItem) -> Any?, private val items: List<ProductItem>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
