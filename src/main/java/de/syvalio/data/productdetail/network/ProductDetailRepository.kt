/*
 * Contract for loading a product's domain details by numeric id.
 */
package de.syvalio.data.productdetail.network

import de.syvalio.data.productdetail.model.ProductDetail

interface ProductDetailRepository {

    suspend fun getProductDetails(productId: Int): ProductDetail
}
