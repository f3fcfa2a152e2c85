/*
 * Checks that fonts, font sizes and backside backgrounds survive the values an order stores for
 * them. Each lookup is expected to give back the same entry, and unknown keys fall back to a fixed
 * default.
 */
package de.landavik.app.cardediting

import android.os.Parcel
import de.landavik.app.resources.CardBacksideBackground
import de.landavik.app.resources.CustomFontSize
import de.landavik.app.resources.CustomFonts
import de.landavik.app.resources.getBacksideBackgroundById
import de.landavik.app.resources.postcardBacksideBackgrounds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Fonts, sizes and backside backgrounds as an order stores and restores them. */
@RunWith(RobolectricTestRunner::class)
class CardResourcesTest {

    @Test
    fun backgroundSurvivesParcellingAndUnknownIdsFallBackToPlain() {
        // A subscription background is used so that the round trip covers an entry other than the
        // default first one.
        val background = postcardBacksideBackgrounds.first { it.needsSubscription }
        val parcel = Parcel.obtain()
        background.writeToParcel(parcel, 0)
        // The parcel must be rewound to position 0 before reading, or createFromParcel would start
        // after the written data.
        parcel.setDataPosition(0)
        assertEquals(background, CardBacksideBackground.CREATOR.createFromParcel(parcel))
        parcel.recycle()

        // Id 999 matches no background, so the lookup returns the first list entry.
        assertEquals(postcardBacksideBackgrounds[0], getBacksideBackgroundById(999))
    }

    @Test
    fun orderValuesMapBackToFontAndSize() {
        // Each font must come back from its own identifier, and an unknown name gives the default
        // font.
        CustomFonts.values().forEach { assertEquals(it, CustomFonts.getFontByName(it.fontIdentifier)) }
        assertEquals(CustomFonts.LANDAVIK_DEFAULT_FONT, CustomFonts.getFontByName("unknown"))
        CustomFontSize.values().forEach { assertEquals(it, CustomFontSize.getFontSizeByOriginal(it.fontSize)) }
        // An empty original size string maps to S.
        assertEquals(CustomFontSize.S, CustomFontSize.getFontSizeByOriginal(""))
        // zipWithNext compares each neighbouring pair, so sizes must be declared in strictly
        // rising textSize order.
        assertTrue(CustomFontSize.values().toList().zipWithNext().all { (a, b) -> a.textSize < b.textSize })
    }
}
