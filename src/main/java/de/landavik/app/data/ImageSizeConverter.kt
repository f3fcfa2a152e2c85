package de.landavik.app.data

import android.content.res.Resources
import android.widget.FrameLayout
import de.landavik.app.model.Size
import de.landavik.app.model.TemplateSize

/**
 * Screen sizes of the card editors' preview areas, worked out from the display width.
 */
object ImageSizeConverter {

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

    /** The square frame preview of the framed prints: 80 % of the display width. */
    @JvmStatic
    val photoFrameMaskSize: Size
        get() {
            val side = (getDisplayWidth() * 0.8f).toInt()
            return Size(side, side)
        }

    /**
     * Layout params that place the slot [template] (margins in [referenceSize]) inside a preview of
     * [maskSize], scaling each margin and the slot by maskSize / referenceSize.
     */
    @JvmStatic
    fun getLayoutPreview(template: TemplateSize, maskSize: Size, referenceSize: Size): FrameLayout.LayoutParams {
        val scaleX = maskSize.width.toFloat() / referenceSize.width
        val scaleY = maskSize.height.toFloat() / referenceSize.height
        return FrameLayout.LayoutParams(
            ((referenceSize.width - template.left - template.right) * scaleX).toInt(),
            ((referenceSize.height - template.top - template.bottom) * scaleY).toInt(),
        ).apply {
            leftMargin = (template.left * scaleX).toInt()
            topMargin = (template.top * scaleY).toInt()
        }
    }
}
