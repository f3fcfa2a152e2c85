package de.landavik.app.resources

import de.landavik.app.model.Size

/**
 * The back text sizes, smallest first. fontSize is the value sent with an order, textSize the
 * size in sp for a text area of the reference width.
 */
enum class CustomFontSize(val fontSize: String, val textSize: Float) {
    XS("xs", 12f),
    S("s", 16f),
    M("m", 20f),
    L("l", 26f);

    companion object {
        /** The smallest size, preselected where no size is known yet. */
        @JvmField
        val SMALL = XS

        /** Maps an order's size value back to the size; unknown values give S. */
        @JvmStatic
        fun getFontSizeByOriginal(original: String?): CustomFontSize =
            values().firstOrNull { it.fontSize == original || it.name == original } ?: S

        /** The front text size on an instant photo, a tenth of the photo's height. */
        @JvmStatic
        fun getFontSizeFrontInstant(photoHeight: Float): Float = photoHeight / 10f

        /** The front text size on an instant photo of [photoSize]. */
        @JvmStatic
        fun getFontSizeFrontInstant(photoSize: Size): Float = getFontSizeFrontInstant(photoSize.height.toFloat())
    }
}
