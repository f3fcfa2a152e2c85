/*
 * Pairs an image style with three dimension sets, used without text, with text and in the legacy
 * case.
 */
package de.landavik.app.model.config

import de.landavik.app.resources.Constants

data class ImageEntry(
    val imageStyle: Constants.ImageStyle,
    val dimensionsWithoutText: Dimensions,
    val dimensionsWithText: Dimensions,
    val dimensionsLegacy: Dimensions
)
