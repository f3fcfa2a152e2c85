/*
 * Models the background picker's screen as loading, failed, or loaded with the available images
 * and an optional current selection.
 */
package de.syvalio.feature.stampcustomization.viewmodel

import de.syvalio.data.stampcustomization.model.BackgroundImage

sealed interface BackgroundSelectionUiState {
    object Loading : BackgroundSelectionUiState
    object Failure : BackgroundSelectionUiState
    data class Success(
        val backgroundImages: List<BackgroundImage>,
        val selectedBackground: BackgroundImage?,
    ) : BackgroundSelectionUiState
}
