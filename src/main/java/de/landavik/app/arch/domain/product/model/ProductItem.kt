/*
 * Declares what every product item exposes, including its media, image and extra price.
 */
package de.landavik.app.arch.domain.product.model

interface ProductItem {
    val code: String
    val localizedName: String
    val localizedDescription: String
    val media: List<ProductMedia>
    val imageUrl: String
    val isImplicit: Boolean
    val additionalPrice: ProductPrice
    val analyticsName: String
}
