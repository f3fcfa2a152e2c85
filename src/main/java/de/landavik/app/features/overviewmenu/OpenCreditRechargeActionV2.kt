/*
 * Zero-argument callback for the V2 overview menu fragment that starts the credit recharge
 * activity with an explicit intent carrying no extras.
 */
package de.landavik.app.features.overviewmenu

import android.content.Intent
import de.landavik.app.features.creditrecharge.CreditRechargeFragmentActivity

internal class OpenCreditRechargeActionV2(
    private val fragment: OverviewMenuFragmentV2,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.context, CreditRechargeFragmentActivity::class.java)
        fragment.startActivity(intent)
    }
}
