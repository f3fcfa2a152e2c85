/*
 * Checks a set of selected product addons against an ordered list of rules and reports the first
 * broken rule as an Issue. Each Rule pairs a predicate with the Issue it reports. The default list
 * requires an envelope when any addon needs one, and allows at most one addon each from the
 * envelope, addon and gift groups.
 */
package de.landavik.app.features.productcomplement.compatibility

import de.landavik.app.arch.domain.product.model.ProductAddon
import de.landavik.app.arch.domain.product.model.ProductGroup

class AddonCompatibilityResolver(
    private val ruleSet: List<Rule> = defaultRuleSet
) {

    /**
     * Only the first failing rule counts. For example, two envelopes plus an item needing one
     * passes EnvelopeRequiredRule, then fails MaxOneOfGroup(Envelope). An empty set yields None.
     */
    fun checkCompatibility(selectedAddons: Set<ProductAddon>): Issue =
        ruleSet
            .firstOrNull { rule -> !rule.satisfied(selectedAddons) }
            ?.issue ?: Issue.None

    interface Rule {
        val issue: Issue
        fun satisfied(selectedAddons: Set<ProductAddon>): Boolean
    }

    // Add new rules here
    companion object {
        /**
         * List order decides which issue is reported when several rules fail.
         */
        val defaultRuleSet: List<Rule> = listOf(
            EnvelopeRequiredRule(),
            MaxOneOfGroupRule(ProductGroup.Type.Envelope),
            MaxOneOfGroupRule(ProductGroup.Type.Addons),
            MaxOneOfGroupRule(ProductGroup.Type.Gifts)
        )
    }

    class EnvelopeRequiredRule : Rule {
        override val issue: Issue
            get() = Issue.EnvelopeRequired

        override fun satisfied(selectedAddons: Set<ProductAddon>): Boolean {
            if (selectedAddons.isEmpty()) return true
            val hasKuvert = selectedAddons.any { it.groupType == ProductGroup.Type.Envelope }
            val hasAddonOrGift = selectedAddons.any {
                it.requiresGroupType == ProductGroup.Type.Envelope
            }
            // Fails only when some addon requires the envelope group and no selected addon belongs
            // to it.
            return !hasAddonOrGift || hasKuvert
        }
    }

    class MaxOneOfGroupRule(val group: ProductGroup.Type) : Rule {
        override val issue: Issue
            get() = Issue.MaxOneOfGroup(group)

        override fun satisfied(selectedAddons: Set<ProductAddon>) =
            selectedAddons.count { it.groupType == group } <= 1
    }

    class AtLeastOneGroupRule(val group: ProductGroup.Type) : Rule {
        override val issue: Issue
            get() = Issue.AtLeastOneGroup(group)

        override fun satisfied(selectedAddons: Set<ProductAddon>) =
            selectedAddons.count { it.groupType == group } >= 1
    }

    /**
     * AtLeastOneGroup and MaxOneOfGroup are not data classes, so == compares identity. Match them
     * with is and read group.
     */
    sealed interface Issue {
        data object None : Issue
        data object EnvelopeRequired : Issue
        class AtLeastOneGroup(val group: ProductGroup.Type) : Issue
        class MaxOneOfGroup(val group: ProductGroup.Type) : Issue
    }
}
