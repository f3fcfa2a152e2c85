/*
 * Function object, called with no arguments, that starts DraftActivity using the overview menu
 * fragment and its context.
 */
package de.landavik.app.features.overviewmenu

import android.content.Intent
import de.landavik.app.features.order.draft.DraftActivity

/**
 * Opens the draft overview
 */
internal class OpenDraftActionV2(private val fragment: OverviewMenuFragmentV2) : () -> Unit {

    override fun invoke() {
        fragment.startActivity(Intent(fragment.context, DraftActivity::class.java))
    }

}
