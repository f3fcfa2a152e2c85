package de.landavik.app.features.stamp.viewmodel

import de.landavik.app.payment.CheckoutBuilder

// This data class represents the data relevant for the UI here.
data class DbmManagerUiState(
        val isLoading: Boolean = false,
        val paymentModel: CheckoutBuilder? = null,
        val failure: Throwable? = null,
)
