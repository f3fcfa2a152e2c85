package de.syvalio.data.product.network

import de.syvalio.data.product.model.Product

interface ProductRepository {

    /**
     * Null when no product has this id.
     */
    suspend fun getProductById(productId: Int): Product?

    suspend fun getAllProducts(): List<Product>
}
