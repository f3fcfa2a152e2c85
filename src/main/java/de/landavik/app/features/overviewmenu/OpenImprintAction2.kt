package de.landavik.app.features.overviewmenu

import android.content.Intent
import de.landavik.app.activities.ImprintAndCoActivity

class OpenImprintAction2(
    private val fragment: OverviewMenuFragmentV1,
) : () -> Unit {
    /**
     * Same target as OpenImprintAction and OpenImprintAction3; change all three together.
     */
    override fun invoke() {
        fragment.startActivity(Intent(fragment.context, ImprintAndCoActivity::class.java))
    }
}
