/*
 * Models the three states the product detail screen can show: loading, failure with its throwable,
 * or loaded details.
 */
package de.syvalio.feature.productdetail.viewmodel

import de.syvalio.data.productdetail.model.ProductDetail

sealed interface ProductDetailScreenUiState {
    object Loading : ProductDetailScreenUiState

    data class Failure(val throwable: Throwable) : ProductDetailScreenUiState

    data class Success(
        val details: ProductDetail,
    ) : ProductDetailScreenUiState
}
