package de.syvalio.data.product.network

import de.syvalio.data.product.model.Product

interface ProductRepository {

    /**
     * ProductRepositoryImpl narrows this nullable return type to a non-null Product.
     */
    suspend fun getProductById(productId: Int): Product?

    suspend fun getAllProducts(): List<Product>
}
