package de.landavik.app.data

import android.content.res.Resources
import android.widget.FrameLayout
import de.landavik.app.model.Size
import de.landavik.app.model.TemplateSize
import de.landavik.app.resources.Constants
import kotlin.math.max

/**
 * Screen sizes of the card editors' preview areas, worked out from the display width, and the
 * pixel sizes of the printed products.
 */
object ImageSizeConverter {

    /** A6 landscape at 300 dpi, the printed postcard. */
    @JvmField
    val FINAL_POSTCARD_SIZE_LANDSCAPE = Size(1748, 1240)

    /** The printed photo frame picture, and one of its four quarters (placed at 0 and 1276). */
    @JvmField
    val FINAL_PHOTO_FRAME_SIZE = Size(2552, 2552)

    @JvmField
    val FINAL_PHOTO_FRAME_QUAD_SIZE = Size(1276, 1276)

    // A6 portrait, the reference the small print previews place their photo in.
    private val PRINT_REFERENCE = Size(1240, 1748)
    // An instant print keeps a wide margin under the square photo for the caption.
    private val INSTANT_TEMPLATE = TemplateSize(90, 90, 598, 90)
    // A square print shows its square photo in the middle of the print.
    private val SQUARE_TEMPLATE = TemplateSize(90, 344, 344, 90)

    /** Width of the display in pixels. */
    @JvmStatic
    fun getDisplayWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    /**
     * The signature pad: the display width less a margin on each side, twice as wide as high.
     */
    @JvmStatic
    fun getSignaturePreviewSize(): Size {
        val width = (getDisplayWidth() * 0.9f).toInt()
        return Size(width, width / 2)
    }

    /** The square photo frame on screen. */
    @JvmStatic
    val photoFrameMaskSize: Size
        get() = (getDisplayWidth() * 0.8f).toInt().let { Size(it, it) }

    /** A landscape card in a list, nearly as wide as the display. */
    @JvmStatic
    fun getLandscapeMaskSize(): Size = ofWidth(getDisplayWidth() * 0.85f, Constants.MaskFormat.LANDSCAPE)

    /** A portrait card in a list. */
    @JvmStatic
    fun getPortraitMaskSize(): Size = ofWidth(getDisplayWidth() * 0.6f, Constants.MaskFormat.PORTRAIT)

    /** A small instant print, two to a row. */
    @JvmStatic
    fun getInstantSmallMaskSize(): Size = ofWidth(getDisplayWidth() * 0.42f, Constants.MaskFormat.PORTRAIT)

    /** A small square print, two to a row. */
    @JvmStatic
    fun getSquareSmallMaskSize(): Size = ofWidth(getDisplayWidth() * 0.42f, Constants.MaskFormat.PORTRAIT)

    /** Where the photo sits on a small instant print. */
    @JvmStatic
    fun getInstantSmallLayoutPreview(): FrameLayout.LayoutParams =
        getLayoutPreview(INSTANT_TEMPLATE, getInstantSmallMaskSize(), PRINT_REFERENCE)

    /** Where the photo sits on a small square print. */
    @JvmStatic
    fun getSquareSmallLayoutPreview(): FrameLayout.LayoutParams =
        getLayoutPreview(SQUARE_TEMPLATE, getSquareSmallMaskSize(), PRINT_REFERENCE)

    /**
     * Places a template's box, given as insets within [referenceSize], inside a mask of
     * [maskSize]: the insets become margins and the rest the box's size, all scaled to the mask.
     */
    @JvmStatic
    fun getLayoutPreview(template: TemplateSize, maskSize: Size, referenceSize: Size): FrameLayout.LayoutParams {
        val sx = maskSize.width.toFloat() / referenceSize.width
        val sy = maskSize.height.toFloat() / referenceSize.height
        return FrameLayout.LayoutParams(
            ((referenceSize.width - template.left - template.right) * sx).toInt(),
            ((referenceSize.height - template.top - template.bottom) * sy).toInt()
        ).apply {
            leftMargin = (template.left * sx).toInt()
            topMargin = (template.top * sy).toInt()
            rightMargin = (template.right * sx).toInt()
            bottomMargin = (template.bottom * sy).toInt()
        }
    }

    /**
     * The size a photo of [photoSize] is loaded at so that it covers [maskSize] of the mask
     * [maskFormat]. [isLandscapeImage] means the photo is shown turned by 90 degrees, so its
     * sides swap.
     */
    @JvmStatic
    fun getPreviewSize(isLandscapeImage: Boolean, photoSize: Size, maskFormat: Constants.MaskFormat, maskSize: Size): Size {
        val photo = if (isLandscapeImage) Size(photoSize.height, photoSize.width) else photoSize
        if (photo.width <= 0 || photo.height <= 0) return maskSize
        val scale = max(maskSize.width.toFloat() / photo.width, maskSize.height.toFloat() / photo.height)
        return Size(Math.round(photo.width * scale), Math.round(photo.height * scale))
    }

    private fun ofWidth(width: Float, format: Constants.MaskFormat): Size {
        val print = format.getCalculationMaskSize()
        return Size(width.toInt(), (width * print.height / print.width).toInt())
    }
}
