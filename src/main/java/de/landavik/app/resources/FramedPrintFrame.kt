package de.landavik.app.resources

import androidx.annotation.DrawableRes

/**
 * A frame drawn around a framed print: the overlay drawables for the square, portrait and
 * landscape photo.
 */
interface FramedPrintFrame {
    @get:DrawableRes
    val backgroundDrawable: Int

    @get:DrawableRes
    val backgroundDrawablePortrait: Int

    @get:DrawableRes
    val backgroundDrawableLandscape: Int
}
