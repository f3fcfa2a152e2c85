package de.landavik.app.resources

import androidx.annotation.DrawableRes
import de.landavik.app.R

/**
 * Frame colours of framed prints (wood) and Umbra frames; [uploadName] is the value sent with an
 * order, [colorHex] the colour shown in the colour picker. NONE means no frame.
 */
enum class FramedPrintFrameColor(
    val uploadName: String,
    val colorHex: String,
    @DrawableRes private val drawable: Int,
) : FramedPrintFrame {
    NONE("", "#00000000", 0),
    BLACK_WOOD("black", "#1E1B18", R.drawable.framed_print_black_wood),
    BROWN_WOOD("brown", "#6B4A2E", R.drawable.framed_print_brown_wood),
    WHITE_WOOD("white", "#F4F1EC", R.drawable.framed_print_white_wood),
    CREME_WOOD("creme", "#E9DCC3", R.drawable.framed_print_creme_wood),
    BLACK_UMBRA("black", "#141414", R.drawable.framed_print_black_umbra),
    SILVER_UMBRA("silver", "#B8BCC0", R.drawable.framed_print_silver_umbra);

    override val backgroundDrawable: Int get() = drawable
    override val backgroundDrawablePortrait: Int get() = drawable
    override val backgroundDrawableLandscape: Int get() = drawable

    companion object {
        /**
         * The Umbra colour stored with an order (upload name or constant name, any case);
         * anything unknown reads as BLACK_UMBRA, the default Umbra colour.
         */
        @JvmStatic
        fun getPostcardUmbraByName(name: String?): FramedPrintFrameColor =
            listOf(BLACK_UMBRA, SILVER_UMBRA).firstOrNull {
                it.uploadName.equals(name, ignoreCase = true) || it.name.equals(name, ignoreCase = true)
            } ?: BLACK_UMBRA
    }
}
