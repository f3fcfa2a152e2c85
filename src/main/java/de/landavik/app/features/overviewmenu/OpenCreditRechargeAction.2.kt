package de.landavik.app.features.overviewmenu

import android.content.Intent
import de.landavik.app.features.creditrecharge.CreditRechargeFragmentActivity

internal class OpenCreditRechargeAction(
    private val fragment: OverviewMenuFragmentV1,
) : () -> Unit {
    /**
     * Expects the fragment to be attached, otherwise opening the screen fails.
     */
    override fun invoke() {
        val intent = Intent(fragment.context, CreditRechargeFragmentActivity::class.java)
        fragment.startActivity(intent)
    }
}
