/*
 * Screen state for the signature view: current data, loading flag and completion flag.
 */
package de.landavik.app.features.signature.viewmodel

import de.landavik.app.features.signature.SignatureData

data class SignatureUiState(
    val data: SignatureData? = null,
    val isLoading: Boolean = false,
    val isFinished: Boolean = false,
)
