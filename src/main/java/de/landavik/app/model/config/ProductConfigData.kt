package de.landavik.app.model.config

import de.landavik.app.model.Size
import de.landavik.app.resources.Constants
import de.landavik.app.resources.Orientation

/**
 * A card style's product configuration (raw resource `<style>_config.json`, read with Moshi):
 * its image slots, the layouts per orientation and which editing features the style offers.
 */
data class ProductConfigData(
    val images: List<ImageParams> = emptyList(),
    val landscapeParams: LayoutParams? = null,
    val portraitParams: LayoutParams? = null,
    val frontTextEnabled: Boolean = false,
    val shuffleEnabled: Boolean = false,
    val shuffleSize: ShuffleSize = ShuffleSize.SMALL,
    val rotationEnabled: Boolean = false,
    val frameColorEnabled: Boolean = false,
    val defaultOrientation: Orientation? = null,
)

/**
 * One image slot of a style: its place on the card without and with front text, and its place in
 * the legacy layout.
 */
data class ImageParams(
    val imageStyle: Constants.ImageStyle,
    val dimensions: Dimensions? = null,
    val dimensionsWithText: Dimensions? = null,
    val dimensionsLegacy: Dimensions? = null,
)

/**
 * A style's layout names (resolved as layout resources) and its render size in one orientation.
 */
data class LayoutParams(
    val generationSize: Size,
    val layout: String? = null,
    val layoutWithText: String? = null,
    val layoutUmbra: String? = null,
)
