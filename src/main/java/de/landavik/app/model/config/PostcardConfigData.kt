/*
 * Immutable postcard configuration that bundles a final size for each orientation, layout resource
 * names, feature flags, a mask format and image entries.
 */
package de.landavik.app.model.config

import de.landavik.app.model.Size
import de.landavik.app.resources.Constants

data class PostcardConfigData(
    val landscapeFinalSize: Size,
    val portraitFinalSize: Size,
    val layoutResourceWithText: String,
    val layoutResourceWithoutText: String,
    val layoutResourcePortrait: String,
    val layoutResourceLandscape: String,
    val layoutResource: String,
    val hasFrontText: Boolean,
    val shuffleEnabled: Boolean,
    val frameColorEnabled: Boolean,
    val format: Constants.MaskFormat,
    val images: List<ImageEntry>
)
