package de.landavik.app.utils

import android.graphics.Color

/**
 * The marker colour for a place the user sent cards to: the more orders went there, the warmer.
 */
class MapColor(val occurrences: Int) {
    val color: Int = when {
        occurrences >= 10 -> Color.rgb(0xE9, 0x1E, 0x63)
        occurrences >= 5 -> Color.rgb(0xFF, 0x98, 0x00)
        occurrences >= 2 -> Color.rgb(0x8B, 0xC3, 0x4A)
        else -> Color.rgb(0x03, 0xA9, 0xF4)
    }
}
