/*
 * Checks two mappers. ProductMapper is fed a Triple of the network product, its group list and its
 * badge list, and builds the domain Product. Options and add-ons find their group and badge
 * through the groupId and badgeId they carry. Options come out ordered by sortOrder and typed as
 * Premium or XXL, and the option groups get their group types. ProductTypeMapper turns a product
 * type plus a store flag into the type path that is requested.
 */
package de.landavik.app.b

import de.landavik.app.arch.data.network.product.dto.NetworkProduct
import de.landavik.app.arch.data.network.product.dto.NetworkProductAddon
import de.landavik.app.arch.data.network.product.dto.NetworkProductBadge
import de.landavik.app.arch.data.network.product.dto.NetworkProductGroup
import de.landavik.app.arch.data.network.product.dto.NetworkProductOption
import de.landavik.app.arch.data.product.mapper.ProductMapper
import de.landavik.app.arch.data.product.mapper.ProductTypeDto
import de.landavik.app.arch.data.product.mapper.ProductTypeMapper
import de.landavik.app.arch.domain.product.model.ProductGroup
import de.landavik.app.arch.domain.product.model.ProductOptionType
import de.landavik.app.arch.domain.product.model.ProductType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

/** The product of `mobile/product.php` as the option/addon screens and calendars get it. */
class ProductMapperTest {

    /**
     * Every option is priced 0.50 with an empty image URL; only code, name, group id and sort
     * order vary.
     */
    private fun option(code: String, name: String, group: Int, sort: Int) =
        NetworkProductOption(name, "", name, code, false, "0.50", imageUrl = "", groupId = group, sortOrder = sort)

    @Test
    fun optionsGetTheirTypeAndGroupAndAddonsTheirBadge() {
        val product = NetworkProduct(
            localizedName = "Postcard", code = "J9GCU", price = "1.99", postage = "0.00", postageInt = "0.80",
            options = listOf(option("x6Ai7", "XXL", 1, 2), option("PPs8y", "Premium", 2, 1)),
            addons = listOf(
                NetworkProductAddon("Chocolate", "", "Chocolate", "AD1choc", "2.50", imageUrl = "", groupId = 3, badgeId = 1, sortOrder = 1)
            ),
        )
        // Group ids 1 to 3 match the groupId values above: XXL sits in group 1, Premium in group 2
        // and the add-on in group 3.
        val groups = listOf(
            NetworkProductGroup(1, "format", "Format", ""),
            NetworkProductGroup(2, "envelope", "Envelope", ""),
            NetworkProductGroup(3, "extras", "Extras", ""),
        )
        val badges = listOf(NetworkProductBadge(1, "Bestseller", "bestseller", "#FF0000", "#FFFFFF", "badge"))

        val result = ProductMapper().mapFrom(Triple(product, groups, badges))

        assertEquals(BigDecimal("1.99"), result.price.price)
        // postageInt is taken from the product's postageInt string (0.80), not from postage
        // (0.00).
        assertEquals(BigDecimal("0.80"), result.price.postageInt)
        // sorted by sort order
        assertEquals(listOf("PPs8y", "x6Ai7"), result.options.map { it.code })
        // PPs8y has sortOrder 1 and x6Ai7 has sortOrder 2, so index 0 is Premium and index 1 is
        // XXL, although the input lists them the other way round.
        assertTrue(result.options[0].type is ProductOptionType.Premium)
        assertTrue(result.options[1].type is ProductOptionType.XXL)
        assertEquals("x6Ai7", result.options[1].type.optionCode)
        // Option groups follow the group list (ids 1 then 2) rather than the sorted option order,
        // and group 3, which holds only the add-on, is not among them.
        assertEquals(listOf(ProductGroup.Type.Options, ProductGroup.Type.Envelope), result.optionGroups.map { it.type })
        assertEquals(ProductGroup.Type.Addons, result.addons.single().groupType)
        // The badge is resolved by badgeId 1 from the badge list.
        assertEquals("Bestseller", result.addons.single().badge?.localizedName)
        assertEquals(listOf("AD1choc"), result.addonGroups.single().items.map { it.code })
    }

    @Test
    fun storeDesignsAskForTheDesignCard() {
        val mapper = ProductTypeMapper()
        // The store flag changes the path only for Postcard; GreetingCard gives the same path
        // either way.
        assertEquals("designcard", mapper.mapFrom(ProductTypeDto(ProductType.Postcard, isStore = true)))
        assertEquals("postcard", mapper.mapFrom(ProductTypeDto(ProductType.Postcard, isStore = false)))
        assertEquals("postcard/folding", mapper.mapFrom(ProductTypeDto(ProductType.GreetingCard, isStore = true)))
        assertEquals("postcard/folding", mapper.mapFrom(ProductTypeDto(ProductType.GreetingCard, isStore = false)))
    }
}
