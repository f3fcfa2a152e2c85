/*
 * Opens the FAQ activity with an explicit intent built from the fragment's context, so the
 * fragment must be attached.
 */
package de.landavik.app.features.overviewmenu

import android.content.Intent
import de.landavik.app.activities.FaqActivity

class OpenFaqAction(
    private val fragment: OverviewMenuFragmentV1,
) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.context, FaqActivity::class.java))
    }
}
