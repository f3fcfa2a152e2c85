package com.calretor.easycrop

import androidx.compose.ui.graphics.ImageBitmap

/**
 * Outcome of one crop call: [Success] with the cropped bitmap, [Cancelled] when the user closed
 * the cropper (or a forced crop replaced it), or a [CropError].
 */
sealed interface CropResult {
    data class Success(val bitmap: ImageBitmap) : CropResult

    data object Cancelled : CropResult
}
