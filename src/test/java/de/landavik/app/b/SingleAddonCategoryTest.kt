package de.landavik.app.b

import de.landavik.app.features.order.summary.adapter.SingleAddonCategoryPredicate
import de.landavik.app.features.shared.selectiontracker.SelectionTracker
import org.junit.Assert.assertEquals
import org.junit.Test

/** The summary's add-on lists allow one add-on per category (group), any number across categories. */
class SingleAddonCategoryTest {

    @Test
    fun aSecondAddonOfACategoryReplacesTheFirstOnly() {
        var reported = emptyList<String>()
        val predicate = SingleAddonCategoryPredicate().apply {
            addAddonCategoryCodes(listOf("choc", "gummy"))
            addAddonCategoryCodes(listOf("confetti"))
        }
        val tracker = SelectionTracker<String>(true) { reported = it }.apply { setPredicate(predicate) }

        tracker.select("choc")
        tracker.select("confetti")
        tracker.select("gummy")
        assertEquals(listOf("confetti", "gummy"), reported)

        // after the groups are refilled without categories nothing clashes any more
        predicate.clear()
        tracker.select("choc")
        assertEquals(listOf("confetti", "gummy", "choc"), reported)
    }
}
