package de.syvalio.feature.stampcustomization.viewmodel

import com.calretor.easycrop.AspectRatio
import de.syvalio.data.postage.model.Postage
import de.syvalio.data.product.model.ProductType
import de.syvalio.data.stampcustomization.model.StampImage

/**
 * Defaults form the starting state before any data arrives: isLoading is true, nothing is
 * selected, and editableStamps starts at the DINA4 product type's editable stamp amount.
 */
data class CustomizeStampUiState(
    val isLoading: Boolean = true,
    val failure: Throwable? = null,
    val editableStamps: Int = ProductType.DINA4.editableStampAmount,
    val wideStamps: Boolean = false,
    val aspectRatio: AspectRatio? = null,
    val backgroundSelectionEnabled: Boolean = false,
    val continueEnabled: Boolean = false,
    val selectedPostage: Postage? = null,
    val postage: List<Postage> = emptyList(),
    val productPreviewEnabled: Boolean = true,
    val stampImages: Map<Int, StampImage> = emptyMap(),
    // Indices of stamp images flagged as low quality; empty by default.
    val lowQualityIndices: Set<Int> = emptySet(),
    // Whether the confirmation dialog for applying an image to all stamps is currently shown.
    val isConfirmApplyToAllDialogVisible: Boolean = false,
)
