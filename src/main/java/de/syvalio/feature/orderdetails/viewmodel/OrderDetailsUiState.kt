/*
 * Models the order details screen as loading, failure, or success with product, postage and
 * computed totals.
 */
package de.syvalio.feature.orderdetails.viewmodel

import de.syvalio.data.postage.model.Postage

sealed interface OrderDetailsUiState {
    object Loading : OrderDetailsUiState
    object Failure : OrderDetailsUiState

    /**
     * Nothing here checks that selectedPostage belongs to postageList.
     */
    data class Success(
        val productName: String,
        val productPrice: Double,

        val postageList: List<Postage>,
        val selectedPostage: Postage,

        val totalPostage: Double,
        val productQuantity: Int,
        val totalNet: Double,
        val totalGross: Double,
        val totalTax: Double,

        ) : OrderDetailsUiState
}
