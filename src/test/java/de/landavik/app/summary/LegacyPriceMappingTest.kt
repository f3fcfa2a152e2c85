/*
 * Checks the price mapper on its own, with no network: it calls mapFrom on hand-built network
 * prices. Option keys are expected to keep the order of the options map, along with each option's
 * type and preselected flag, and international postage is expected to be parsed as a decimal. An
 * addon sent without a price is expected to cost zero and keep its code.
 */
package de.landavik.app.summary

import androidx.test.core.app.ApplicationProvider
import de.landavik.app.arch.data.mapper.ProductPriceMapperImpl
import de.landavik.app.arch.data.network.dto.NetworkProductOption
import de.landavik.app.arch.data.network.dto.NetworkProductPrice
import de.landavik.app.arch.domain.product.model.ProductOptionType
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.arch.domain.product.model.legacy.toProductOption
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The upsell prices of mobile/product_prices.php become the product's options with their prices and postage. */
@RunWith(RobolectricTestRunner::class)
class LegacyPriceMappingTest {

    /**
     * The mapper is built from the Robolectric application context, which is why the class needs
     * the Robolectric runner.
     */
    private val mapper = ProductPriceMapperImpl(ApplicationProvider.getApplicationContext())

    @Test
    fun setSizesKeepTheirKeyAndType() {
        val price = mapper.mapFrom(
            NetworkProductPrice(
                nameIdentifier = "set/postcard", typeIdentifier = "Postcard_Set", code = "Phu3w",
                price = "0.00", postage = "3.90", postageInt = "9.90",
                options = linkedMapOf(
                    "8" to NetworkProductOption("8", "Postcard_Set_8", "PS8set", "9.99", preselected = "1"),
                    "16" to NetworkProductOption("16", "Postcard_Set_16", "PS16set", "17.99", preselected = "0"),
                ),
            )
        )
        assertEquals(ProductType.PostcardSet, price.type)
        // The options come from a linkedMapOf, so this expects the mapper to follow the map's
        // insertion order: 8, then 16.
        assertEquals(listOf("8", "16"), price.productOptions.map { it.keyName })
        // Both sizes, 16 included, are expected to carry the Set8 type; only keyName tells the two
        // options apart.
        assertTrue(price.productOptions.all { it.type is ProductOptionType.Set8 })
        // The preselected flag arrives as the strings "1" and "0" and must come out as true and
        // false.
        assertTrue(price.productOptions[0].preselected)
        assertFalse(price.productOptions[1].preselected)
        // compareTo is used rather than equals because BigDecimal.equals also compares scale, so
        // 9.9 and 9.90 would not be equal.
        assertEquals(0, BigDecimal("9.90").compareTo(price.internationalPostage))
    }

    @Test
    fun addonWithoutPricesCostsNothingAndKeepsItsCode() {
        val price = mapper.mapFrom(
            NetworkProductPrice(
                typeIdentifier = "Postcard", code = "J9GCU", price = "1.99",
                addons = mapOf("Magnet" to NetworkProductOption("Magnet", "Postcard_Magnet", "MAG01")),
            )
        )
        assertEquals(ProductType.Postcard, price.type)
        val magnet = price.addons.single()
        assertTrue(magnet.type is ProductOptionType.Magnet)
        // The magnet was built from only its key, identifier and code, so the price left at its
        // default must map to zero.
        assertEquals(0, BigDecimal.ZERO.compareTo(magnet.price))
        assertEquals("MAG01", magnet.toProductOption().code)
        // No options map was passed, so the default must map to an empty list rather than a
        // failure.
        assertTrue(price.productOptions.isEmpty())
    }
}
