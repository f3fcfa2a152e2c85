package de.landavik.app.features.overviewmenu

import android.content.Intent
import de.landavik.app.activities.ImprintAndCoActivity

class OpenTocAction(
    private val fragment: OverviewMenuFragmentV1,
) : () -> Unit {
    /**
     * Same target as OpenImprintAction and OpenPrivacyAction; change all three together.
     */
    override fun invoke() {
        fragment.startActivity(Intent(fragment.context, ImprintAndCoActivity::class.java))
    }
}
