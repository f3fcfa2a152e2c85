/*
 * Models the stamp sheet preview as loading, success, failure, or not supported, with not
 * supported kept apart from failure.
 */
package de.syvalio.feature.orderdetails.viewmodel

import de.syvalio.data.stampcustomization.model.BackgroundImage
import de.syvalio.data.stampcustomization.model.StampImage

/**
 * sealed interface that represents the ui state of stamp sheet
 */
sealed interface StampSheetPreviewUiState {

    object Loading : StampSheetPreviewUiState

    /**
     * stampImageMap is keyed by Int and allows null values, so a key can be present without an
     * image.
     */
    data class Success(
        val isWideStamp: Boolean,
        val isSmallSet: Boolean,
        val backgroundImage: BackgroundImage,
        val stampImageMap: Map<Int, StampImage?>
    ) : StampSheetPreviewUiState

    object Failure : StampSheetPreviewUiState

    object NotSupported : StampSheetPreviewUiState
}
