/*
 * Zero-argument callback that starts the draft activity from the overview menu fragment through an
 * explicit intent without extras.
 */
package de.landavik.app.features.overviewmenu

import android.content.Intent
import de.landavik.app.features.order.draft.DraftActivity

internal class OpenDraftAction(
    private val fragment: OverviewMenuFragmentV1,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.context, DraftActivity::class.java)
        fragment.startActivity(intent)
    }
}
