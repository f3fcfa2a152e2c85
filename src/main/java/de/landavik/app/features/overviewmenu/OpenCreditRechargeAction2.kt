package de.landavik.app.features.overviewmenu

import android.content.Intent
import de.landavik.app.features.creditrecharge.CreditRechargeFragmentActivity

/**
 * Behaves exactly like OpenCreditRechargeAction: it starts the credit recharge activity through an
 * explicit intent and needs the fragment to be attached.
 */
class OpenCreditRechargeAction2(
    private val fragment: OverviewMenuFragmentV1,
) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(
            Intent(
                fragment.context, CreditRechargeFragmentActivity::class.java
            )
        )
    }
}
