/*
 * Function object that starts SettingsActivity from the overview menu fragment, building the
 * Intent with the fragment's context.
 */
package de.landavik.app.features.overviewmenu

import android.content.Intent
import de.landavik.app.activities.SettingsActivity

internal class OpenSettingsActionV2(private val fragment: OverviewMenuFragmentV2) : () -> Unit {

    override fun invoke() {
        fragment.startActivity(Intent(fragment.context, SettingsActivity::class.java))
    }

}
