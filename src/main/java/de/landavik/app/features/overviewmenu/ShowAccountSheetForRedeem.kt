/*
 * Builds an AccountBottomSheet whose callback calls the fragment's redeemCode, then passes it to
 * showIfLoggedOut with the parent fragment manager.
 */
package de.landavik.app.features.overviewmenu

import de.landavik.app.dialogs.AccountBottomSheet

internal class ShowAccountSheetForRedeem(private val fragment: OverviewMenuFragmentV2) : () -> Unit {

    override fun invoke() {
        val sheet = AccountBottomSheet(
            {
                fragment.redeemCode()
            },
        )
        sheet.showIfLoggedOut(fragment.parentFragmentManager)
    }

}
