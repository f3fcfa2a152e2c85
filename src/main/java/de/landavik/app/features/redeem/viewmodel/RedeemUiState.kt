/*
 * Immutable redeem screen snapshot that is replaced through copy on each change, with both error
 * fields null by default.
 */
package de.landavik.app.features.redeem.viewmodel

data class RedeemUiState(
    val loggedIn: Boolean = false,
    val isLoading: Boolean = false,
    val isRedeemed: Boolean = false,
    val errorMessage: String? = null,
    val failure: Throwable? = null,
)
