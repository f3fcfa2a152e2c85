/*
 * Passes showIfLoggedOut an AccountBottomSheet with a no-op callback, unlike the recharge and
 * redeem variants.
 */
package de.landavik.app.features.overviewmenu

import de.landavik.app.dialogs.AccountBottomSheet

internal class ShowAccountSheetPlain(private val fragment: OverviewMenuFragmentV2) : () -> Unit {

    override fun invoke() {
        val sheet = AccountBottomSheet({})
        sheet.showIfLoggedOut(fragment.parentFragmentManager)
    }

}
