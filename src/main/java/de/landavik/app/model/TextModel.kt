/*
 * Holds a card's back and front text together with its font, size and color, carries them through
 * an Android Parcel, and builds them from order properties. The three style values are enums and
 * are parceled by their constant names.
 */
package de.landavik.app.model

import android.os.Parcel
import android.os.Parcelable
import de.landavik.app.arch.domain.model.orders.OrderProperties
import de.landavik.app.resources.CustomColors
import de.landavik.app.resources.CustomFontSize
import de.landavik.app.resources.CustomFonts

data class TextModel (
    var backText: String = "",
    var frontText: String = "",
    var font: CustomFonts = CustomFonts.LANDAVIK_DEFAULT_FONT,
    var fontSize: CustomFontSize = CustomFontSize.S,
    var fontColor: CustomColors = CustomColors.BLUE,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The data-class copy shares only strings and enum constants, none of which can change, so
     * editing the copy's fields leaves the original untouched.
     */
    fun copyObject() = copy()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.backText)
        dest.writeString(this.frontText)
        // Enums go out as names. createFromParcel turns them back with valueOf, which throws
        // IllegalArgumentException if a constant was renamed or removed.
        dest.writeString(this.font.name)
        dest.writeString(this.fontSize.name)
        dest.writeString(this.fontColor.name)
    }

    /**
     * Null text becomes "" and a null size becomes S. The front text is always empty, and font and
     * color take their defaults.
     */
    constructor(backText: String?, fontSize: CustomFontSize?): this (
        backText ?: "",
        "",
        CustomFonts.LANDAVIK_DEFAULT_FONT,
        fontSize ?: CustomFontSize.S,
        CustomColors.BLUE
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextModel?> = object : Parcelable.Creator<TextModel?> {
            override fun createFromParcel(source: Parcel): TextModel = TextModel(
                source.readString()!!,
                source.readString()!!,
                CustomFonts.valueOf(source.readString()!!),
                CustomFontSize.valueOf(source.readString()!!),
                CustomColors.valueOf(source.readString()!!)
            )
            override fun newArray(size: Int): Array<TextModel?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun fromOrderProperties(orderProperties: OrderProperties) : TextModel {
            val text = orderProperties.text
            var frontText = orderProperties.frontText
            // An empty front text falls back to the text placed on the image.
            if (frontText.isEmpty()) frontText = orderProperties.frontTextOnImage
            val fontName = CustomFonts.getFontByName(orderProperties.fontName)
            val fontSize = CustomFontSize.getFontSizeByOriginal(orderProperties.fontSize)
            val textColor = CustomColors.getColorByName(orderProperties.textColor)

            return TextModel(text, frontText, fontName, fontSize, textColor)
        }
    }
}
