/*
 * Checks, under the English locale that @Config sets, that CountryPickerUtils looks a country up
 * by a lower-case ISO code, returns null for an empty code, and loads more than 200 countries.
 */
package de.landavik.app.addressbook

import de.landavik.app.features.addressbook.countrypicker.CountryPickerUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The contact form's countries; its other checks (address fields, states, birthdays) are AddressBookRulesTest's. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en")
class AddressBookCountriesTest {

    @Test
    fun countriesByIso() {
        // The name is compared in English, which is why the class pins the "en" qualifier.
        assertEquals("Germany", CountryPickerUtils.getCountryByISO("de")?.name)
        assertEquals(null, CountryPickerUtils.getCountryByISO(""))
        assertTrue(CountryPickerUtils.loadCountryData().size > 200)
    }
}
