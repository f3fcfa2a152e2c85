/*
 * Parses NetworkOrderProperties with the client's default Moshi to show how loosely typed fields
 * are turned into app types. A null or numeric countryiso becomes a string, and a "1" or 0 flag
 * becomes a Boolean.
 */
package de.landavik.app.rest

import de.landavik.app.arch.data.network.responses.NetworkOrderProperties
import de.landavik.app.rest.utils.MoshiGsonConverterFactory
import org.junit.Assert.assertEquals
import org.junit.Test

/** Order properties come back loosely typed; the client's Moshi reads them as the app expects. */
class LenientTypeAdaptersTest {

    /**
     * The adapter comes from the same shared Moshi the converter factory uses, so these tests
     * cover the adapters that production code registers.
     */
    private val adapter = MoshiGsonConverterFactory.defaultMoshi.adapter(NetworkOrderProperties::class.java)

    /**
     * fields is placed after the fixed keys inside one object, so it must be a comma-separated
     * list of members with no trailing comma. The non-null assertion fails the test if Moshi
     * returns null.
     */
    private fun parse(fields: String) =
        adapter.fromJson("""{"frame": "none", "framecolor": "", "text": "Hi", "frontText": "", $fields}""")!!

    @Test
    fun nullCountryIsoBecomesEmptyAndStringFlagBecomesTrue() {
        val properties = parse(""""countryiso": null, "isAdjustingPositionForFrontText": "1"""")
        assertEquals("", properties.countryiso)
        assertEquals(true, properties.isAdjustingPositionForFrontText)
    }

    @Test
    fun numericCountryIsoBecomesTextAndZeroFlagBecomesFalse() {
        val properties = parse(""""countryiso": 49, "isAdjustingPositionForFrontText": 0""")
        assertEquals("49", properties.countryiso)
        assertEquals(false, properties.isAdjustingPositionForFrontText)
    }
}
