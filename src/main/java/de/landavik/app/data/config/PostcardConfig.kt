/*
 * Loads the JSON product config for one card style at construction and exposes its values, along
 * with lookups for image placement and layout resources. The init block builds the config name
 * from the style, parses it through ProductConfigParser, and copies each value into a field. A
 * missing config or field falls back to an empty list, a zero size, false, SMALL or null.
 * getImageSize and getLegacyImageSize search the image list by style. getGeneratingLayout and
 * getRenderLayout both call getLayoutParams to choose landscape or portrait params, then resolve a
 * layout name to a resource id, or return -1 when no name is found.
 */
package de.landavik.app.data.config

import android.content.Context
import de.landavik.app.CardApplication
import de.landavik.app.ext.resolveLayoutId
import de.landavik.app.model.Size
import de.landavik.app.model.config.Dimensions
import de.landavik.app.model.config.ImageParams
import de.landavik.app.model.config.LayoutParams
import de.landavik.app.model.config.ProductConfigData
import de.landavik.app.model.config.ShuffleSize
import de.landavik.app.resources.Constants
import de.landavik.app.resources.Orientation
import kotlin.math.roundToInt

class PostcardConfig(val style: Constants.Style) {
    private val productConfig: ProductConfigData?

    val imageStyles: List<Constants.ImageStyle>
    val images: List<ImageParams>
    val landscapeSize: Size
    val portraitSize: Size
    val landscapeSuperSize: Size
    val portraitSuperSize: Size
    val frontTextEnabled: Boolean
    val shuffleEnabled: Boolean
    val shuffleSize: ShuffleSize
    val rotationEnabled: Boolean
    val frameColorEnabled: Boolean
    val defaultOrientation: Orientation?

    init {
        // For example, a style whose name is FOO gives "foo_config".
        val configName = "${style.name.lowercase()}_config"
        productConfig = ProductConfigParser.parse<ProductConfigData>(configName)

        // Keeps the order of images, with one entry per image, so repeated styles appear more than
        // once.
        imageStyles = productConfig?.images?.map { it.imageStyle } ?: emptyList()
        images = productConfig?.images ?: emptyList()
        landscapeSize = productConfig?.landscapeParams?.generationSize ?: Size(0, 0)
        portraitSize = productConfig?.portraitParams?.generationSize ?: Size(0, 0)
        // These sizes are fixed rather than read from the config, and portrait is landscape with
        // width and height swapped.
        landscapeSuperSize = Size(4961, 3519)
        portraitSuperSize = Size(3519, 4961)
        frontTextEnabled = productConfig?.frontTextEnabled ?: false
        shuffleEnabled = productConfig?.shuffleEnabled ?: false
        shuffleSize = productConfig?.shuffleSize ?: ShuffleSize.SMALL
        rotationEnabled = productConfig?.rotationEnabled ?: false
        frameColorEnabled = productConfig?.frameColorEnabled ?: false
        defaultOrientation = productConfig?.defaultOrientation
    }

    fun getImageSize(
        imageStyle: Constants.ImageStyle,
        withText: Boolean = false,
        superSize: Boolean = false
    ): Dimensions {
        // find takes the first image with a matching style; an unmatched style or a missing config
        // yields all-zero Dimensions.
        val image = productConfig?.images?.find { it.imageStyle == imageStyle }
        val imageSize = (
            if (withText) {
                image?.dimensionsWithText
            } else {
                image?.dimensions
            }
            ) ?: Dimensions(0, 0, 0, 0)

        // Each field is scaled and rounded on its own, for example x = 100 becomes 283.81, which
        // rounds to 284.
        if (superSize) {
            return Dimensions(
                x = (imageSize.x * StaticValues.superSizeMultiplier).roundToInt(),
                y = (imageSize.y * StaticValues.superSizeMultiplier).roundToInt(),
                w = (imageSize.w * StaticValues.superSizeMultiplier).roundToInt(),
                h = (imageSize.h * StaticValues.superSizeMultiplier).roundToInt()
            )
        } else {
            return imageSize
        }
    }

    fun getLegacyImageSize(imageStyle: Constants.ImageStyle): Dimensions? {
        // Unlike getImageSize, this returns null instead of zero dimensions when no image matches.
        val image = productConfig?.images?.find { it.imageStyle == imageStyle }
        return image?.dimensionsLegacy
    }

    fun getLayoutParams(requestedOrientation: Orientation = Orientation.LANDSCAPE): LayoutParams? {
        // If the config lacks either orientation, the requested one is ignored and
        // defaultOrientation is used; a null defaultOrientation falls through to the portrait
        // branch.
        val orientation = if (productConfig?.landscapeParams == null ||
            productConfig.portraitParams == null
        ) {
            defaultOrientation
        } else {
            requestedOrientation
        }

        return if (orientation == Orientation.LANDSCAPE) {
            productConfig?.landscapeParams
        } else {
            productConfig?.portraitParams
        }
    }

    fun getGeneratingLayout(
        context: Context,
        withFrontText: Boolean = false,
        requestedOrientation: Orientation = Orientation.LANDSCAPE
    ): Int {
        val layoutParams = getLayoutParams(requestedOrientation)
        val layoutName = if (withFrontText) {
            layoutParams?.layoutWithText
        } else {
            layoutParams?.layout
        }

        // -1 signals that no layout params or no layout name exist for the chosen case.
        return layoutName?.let {
            context.resources.resolveLayoutId(context, it)
        } ?: -1
    }

    fun getRenderLayout(
        context: Context,
        withFrontText: Boolean = false,
        requestedOrientation: Orientation = Orientation.LANDSCAPE,
        isUmbra: Boolean = false
    ): Int {
        val layoutParams = getLayoutParams(requestedOrientation)
        // Front text takes precedence, so isUmbra only matters when withFrontText is false.
        val layoutName = if (withFrontText) {
            layoutParams?.layoutWithText
        } else if (isUmbra) {
            layoutParams?.layoutUmbra
        } else {
            layoutParams?.layout
        }

        return layoutName?.let {
            context.resources.resolveLayoutId(context, it)
        } ?: -1
    }

    object StaticValues {
        const val superSizeMultiplier = 2.838100686498856
    }
}
