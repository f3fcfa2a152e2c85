package de.landavik.app.features.order.summary.adapter

import de.landavik.app.features.shared.selectiontracker.SelectionTracker

/**
 * Allows one add-on per category: two codes clash when they were added in the same category
 * (one [addAddonCategoryCodes] call is one category).
 */
class SingleAddonCategoryPredicate : SelectionTracker.SelectionPredicate<String> {

    private val categories = mutableListOf<List<String>>()

    fun clear() {
        categories.clear()
    }

    fun addAddonCategoryCodes(codes: List<String>) {
        categories.add(codes)
    }

    override fun conflicts(selected: String, other: String): Boolean =
        selected != other && categories.any { selected in it && other in it }
}
