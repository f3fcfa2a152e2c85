package de.landavik.app.features.order.summary.adapter

import de.landavik.app.features.shared.selectiontracker.SelectionTracker

/**
 * Lets only one addon of each category (addon group) be selected: a newly selected code drops the
 * selected codes of its own category. Codes of no known category clash with nothing.
 */
class SingleAddonCategoryPredicate : SelectionTracker.SelectionPredicate<String> {

    private val categories = mutableListOf<Set<String>>()

    fun clear() {
        categories.clear()
    }

    fun addAddonCategoryCodes(codes: List<String>) {
        categories.add(codes.toSet())
    }

    override fun conflicts(selected: String, other: String): Boolean =
        selected != other && categories.any { selected in it && other in it }
}
