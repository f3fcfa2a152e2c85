package de.landavik.app.data

import android.content.res.Resources
import de.landavik.app.model.Size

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
}
