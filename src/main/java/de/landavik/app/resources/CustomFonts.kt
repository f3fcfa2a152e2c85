package de.landavik.app.resources

import android.content.Context
import android.graphics.Typeface

/**
 * The card fonts. fontIdentifier is the name sent with an order; the typeface comes from the
 * device font family named in [family], as the font files are not part of the app's resources.
 */
enum class CustomFonts(
    val title: String,
    val fontIdentifier: String,
    private val family: String,
    private val style: Int = Typeface.NORMAL,
    private val subscription: Boolean = false
) {
    LANDAVIK_DEFAULT_FONT("Landavik", "landavik_default", "casual"),
    LANDAVIK_MARIA_FONT("Maria", "landavik_maria", "cursive"),
    LANDAVIK_PINSEL_FONT("Pinsel", "landavik_pinsel", "cursive", Typeface.BOLD),
    LANDAVIK_PATRICK_FONT("Patrick", "landavik_patrick", "casual", Typeface.BOLD),
    LANDAVIK_RAINYDAY("Rainyday", "landavik_rainyday", "cursive", Typeface.ITALIC, true),
    LANDAVIK_KIDS("Kids", "landavik_kids", "casual", Typeface.ITALIC, true),
    ROBOTO("Roboto", "roboto", "sans-serif", subscription = true),
    CAVEAT("Caveat", "caveat", "cursive", Typeface.BOLD_ITALIC, true),
    STONE_HANDWRITING("Stone", "stone_handwriting", "cursive"),
    RENATE_HANDWRITING("Renate", "renate_handwriting", "cursive", Typeface.ITALIC),
    MARTINI_SCRIPT_FAT("Martini", "martini_script_fat", "serif", Typeface.BOLD_ITALIC),
    HELVETICA_LIGHT("Helvetica Light", "helvetica_light", "sans-serif-light"),
    GLOBAL_QUICK_FONT("Quick", "global_quick", "sans-serif-medium");

    fun getTypeface(context: Context): Typeface = Typeface.create(family, style)

    /** The newer fonts are for subscribers only. */
    fun needsSubscription(): Boolean = subscription

    companion object {
        /** Maps an order's font name (identifier or enum name) back to the font; unknown names give the default. */
        @JvmStatic
        fun getFontByName(name: String?): CustomFonts =
            values().firstOrNull { it.fontIdentifier == name || it.name == name } ?: LANDAVIK_DEFAULT_FONT
    }
}
