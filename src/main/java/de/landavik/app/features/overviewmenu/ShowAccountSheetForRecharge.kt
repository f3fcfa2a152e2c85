/*
 * Builds an AccountBottomSheet whose constructor callback starts CreditRechargeFragmentActivity,
 * then passes it to showIfLoggedOut with the fragment's parent fragment manager.
 */
package de.landavik.app.features.overviewmenu

import android.content.Intent
import de.landavik.app.dialogs.AccountBottomSheet
import de.landavik.app.features.creditrecharge.CreditRechargeFragmentActivity

internal class ShowAccountSheetForRecharge(private val fragment: OverviewMenuFragmentV2) : () -> Unit {

    override fun invoke() {
        val sheet = AccountBottomSheet(
            {
                // The Intent is built inside the callback, so fragment.context is read only when
                // the callback runs.
                fragment.startActivity(
                    Intent(fragment.context, CreditRechargeFragmentActivity::class.java),
                )
            },
        )
        sheet.showIfLoggedOut(fragment.parentFragmentManager)
    }

}
