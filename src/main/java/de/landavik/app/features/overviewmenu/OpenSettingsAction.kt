/*
 * Zero-argument callback that starts the settings activity from the overview menu fragment through
 * an explicit intent without extras.
 */
package de.landavik.app.features.overviewmenu

import android.content.Intent
import de.landavik.app.activities.SettingsActivity

internal class OpenSettingsAction(
    private val fragment: OverviewMenuFragmentV1,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.context, SettingsActivity::class.java)
        fragment.startActivity(intent)
    }
}
