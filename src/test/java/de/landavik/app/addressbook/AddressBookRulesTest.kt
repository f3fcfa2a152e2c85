/*
 * Unit checks of the contact form's rules under the English locale. It covers which Address fields
 * make it valid, which countries get a state list from States, and the text
 * Birthday.calculateRemaining gives for a fixed today. Each test builds its inputs directly and
 * calls the rule, without any UI.
 */
package de.landavik.app.addressbook

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import de.landavik.app.arch.domain.model.contacts.Address
import de.landavik.app.features.addressbook.Birthday
import de.landavik.app.features.addressbook.States
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate

/** The checks of the contact form: mandatory address fields, states, countries, birthdays. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en")
class AddressBookRulesTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun addressNeedsNameOrCompanyStreetZipCityAndCountry() {
        val full = Address(name = "Erika Muster", firstAddressLine = "Hauptstr. 1", countryIso = "DE", country = "Germany", zip = "10115", city = "Berlin")
        assertTrue(full.isValid)
        // A company name may stand in for an empty person name.
        assertTrue(full.copy(name = "", companyName = "ACME GmbH").isValid)
        assertFalse(full.copy(name = "").isValid)
        // A zip of only a blank counts as missing.
        assertFalse(full.copy(zip = " ").isValid)
        assertFalse(full.copy(countryIso = "").isValid)
        // nameOrCompany falls back to the company when the name is empty.
        assertEquals("ACME GmbH", full.copy(name = "", companyName = "ACME GmbH").nameOrCompany)
    }

    @Test
    fun statesOnlyWhereTheCountryNeedsThem() {
        // Lookup with a lower-case code works; each state entry reads as code, dash and name.
        assertTrue(States.getStatesByIso(context, "us").contains("CA - California"))
        assertEquals(13, States.getStatesByIso(context, "CA").size)
        // A country without states gets an empty list, so the form has no state choice for it.
        assertTrue(States.getStatesByIso(context, "DE").isEmpty())
    }

    @Test
    fun daysUntilTheNextBirthday() {
        // today is passed in, so the results do not depend on the clock.
        val today = LocalDate.of(2026, 12, 17)
        val res = context.resources
        assertEquals("Birthday today!", Birthday.calculateRemaining("17/12/1990", res, today))
        assertEquals("Birthday tomorrow", Birthday.calculateRemaining("18/12/1990", res, today))
        // Already past this year: next year's
        assertEquals("Birthday in 364 days", Birthday.calculateRemaining("16/12/1990", res, today))
    }
}
