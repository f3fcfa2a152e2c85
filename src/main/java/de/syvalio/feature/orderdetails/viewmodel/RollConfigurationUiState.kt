/*
 * Models the roll configuration screen as loading, failure, or a success state that carries
 * product data, postage and quantity choices, and computed totals.
 */
package de.syvalio.feature.orderdetails.viewmodel

import de.syvalio.data.postage.model.Postage

/**
 * sealed class that represents the ui state of roll configuration
 */
sealed class RollConfigurationUiState {

    object Loading : RollConfigurationUiState()

    /**
     * Each selection sits beside its list of options, and the net, gross, tax and postage totals
     * are held as Double values.
     */
    data class Success(
        val productName: String,
        val productPrice: Double,
        val postageList: List<Postage>,
        val selectedPostage: Postage,
        val stampQuantity: Int,
        val stampQuantityList: List<Int>,
        val productQuantity: Int,
        val quantityList: List<Int>,
        val totalNet: Double,
        val totalGross: Double,
        val totalTax: Double,
        val totalPostage: Double,
    ) : RollConfigurationUiState()

    object Failure: RollConfigurationUiState()
}
