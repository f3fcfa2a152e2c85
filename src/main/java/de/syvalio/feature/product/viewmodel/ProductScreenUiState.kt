/*
 * Models the product screen as loading, failed with its cause, or loaded with products.
 */
package de.syvalio.feature.product.viewmodel

import de.syvalio.data.product.model.Product

sealed interface ProductScreenUiState {
    object Loading : ProductScreenUiState

    data class Failure(
        val throwable: Throwable,
    ) : ProductScreenUiState

    data class Success(
        val products: List<Product>,
    ) : ProductScreenUiState
}
