/*
 * Plain JUnit checks of AddonCompatibilityResolver.checkCompatibility, which takes a set of
 * add-ons and returns an Issue. The tests cover a gift that requires an envelope, the limit of one
 * add-on per group, and a rule set extended with AtLeastOneGroupRule. Test add-ons come from the
 * addon helper, which leaves every field blank except the code, the group and the required group.
 */
package de.landavik.app.b

import de.landavik.app.arch.domain.product.model.ProductAddon
import de.landavik.app.arch.domain.product.model.ProductAddonFoodInformation
import de.landavik.app.arch.domain.product.model.ProductGroup
import de.landavik.app.arch.domain.product.model.ProductPrice
import de.landavik.app.features.productcomplement.compatibility.AddonCompatibilityResolver
import de.landavik.app.features.productcomplement.compatibility.AddonCompatibilityResolver.Issue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the add-on screen applies to a selection: envelopes, one add-on and one gift. */
class AddonCompatibilityTest {

    /**
     * Only the code, group and requires differ between test add-ons, so only those can steer the
     * resolver here.
     */
    private fun addon(code: String, group: ProductGroup.Type, requires: ProductGroup.Type = ProductGroup.Type.Undefined) =
        ProductAddon(code, "", "", ProductPrice(), code, emptyList(), code, false, null, null, 0, group, requires, null,
            ProductAddonFoodInformation("", "", emptyList()), false)

    private val envelope = addon("ENV", ProductGroup.Type.Envelope)
    private val chocolate = addon("CHOC", ProductGroup.Type.Addons)
    private val seeds = addon("SEED", ProductGroup.Type.Addons)
    /**
     * The voucher is a gift that names Envelope as the group it requires.
     */
    private val voucher = addon("VOUCH", ProductGroup.Type.Gifts, requires = ProductGroup.Type.Envelope)

    @Test
    fun aGiftThatNeedsAnEnvelopeIsOnlyFineWithOne() {
        val resolver = AddonCompatibilityResolver()
        // A voucher alone lacks its envelope.
        assertEquals(Issue.EnvelopeRequired, resolver.checkCompatibility(setOf(voucher)))
        // With an envelope present, one item each of Gifts, Envelope and Addons raises no issue.
        assertEquals(Issue.None, resolver.checkCompatibility(setOf(voucher, envelope, chocolate)))
    }

    @Test
    fun twoAddonsOfOneGroupClash() {
        val issue = AddonCompatibilityResolver().checkCompatibility(setOf(chocolate, seeds))
        // The issue names the group that holds more than one item.
        assertTrue(issue is Issue.MaxOneOfGroup && issue.group == ProductGroup.Type.Addons)
    }

    @Test
    fun greetingCardsNeedAnEnvelope() {
        val resolver = AddonCompatibilityResolver(
            AddonCompatibilityResolver.defaultRuleSet + AddonCompatibilityResolver.AtLeastOneGroupRule(ProductGroup.Type.Envelope),
        )
        val issue = resolver.checkCompatibility(setOf(chocolate))
        assertTrue(issue is Issue.AtLeastOneGroup && issue.group == ProductGroup.Type.Envelope)
    }
}
