package com.calretor.easycrop

import androidx.compose.ui.graphics.Color

/**
 * Colours of the cropper dialog: [overlay] is the frame around the crop region, [guidelines] the
 * rule-of-thirds lines inside it, [handleColor] the corner handles, [zoomable] the background of
 * the image area, [initialZoom] the tint of the dialog's buttons and [scrim] the dimming over the
 * part of the image that is cut away.
 */
data class CropperStyle(
    val overlay: Color = Color.White,
    val guidelines: Color = Color.White,
    val handleColor: Color = Color.White,
    val zoomable: Color = Color.Black,
    val initialZoom: Color = Color.White,
    val scrim: Color = Color.Black.copy(alpha = 0.5f),
)
