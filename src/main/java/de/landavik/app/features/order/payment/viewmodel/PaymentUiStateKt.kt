/*
 * Derives order and credit conditions from PaymentUiState, comparing amounts with compareTo so
 * 0.00 counts as zero.
 */
@file:JvmName("PaymentUiStateKt")

package de.landavik.app.features.order.payment.viewmodel

import java.math.BigDecimal

fun PaymentUiState.isOrderFree(): Boolean =
    paymentTotal.compareTo(BigDecimal.ZERO) == 0

val PaymentUiState.hasZeroCredits: Boolean
    get() = userBalance.compareTo(BigDecimal.ZERO) == 0 &&
            !isBuyingCredits

/**
 * A total of 5 against a balance of 3 is insufficient only when not buying credits.
 */
val PaymentUiState.hasInsufficientCredits: Boolean
    get() = paymentTotal > userBalance &&
            !hasZeroCredits &&
            !isBuyingCredits
