/*
 * Immutable snapshot of pricing, per-recipient quantities, the loading flag and any failure.
 */
package de.landavik.app.features.calendar.viewmodel

import de.landavik.app.arch.domain.product.model.ProductPrice
import java.math.BigDecimal

/**
 * The defaults mean nothing has loaded yet: no price, no recipients and a zero total.
 */
data class CalendarQuantityUiState(
    val productPrice: ProductPrice? = null,
    val recipientQuantities: List<RecipientQuantityPrice> = emptyList(),
    val totalPrice: BigDecimal = BigDecimal.ZERO,
    val isLoading: Boolean = false,
    val failure: Throwable? = null
)
