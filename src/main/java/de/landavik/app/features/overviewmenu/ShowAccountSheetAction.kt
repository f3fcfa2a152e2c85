/*
 * Builds an account sheet that receives a RedeemCodeAction for this fragment, then calls
 * showIfLoggedOut with the parent fragment manager.
 */
package de.landavik.app.features.overviewmenu

import de.landavik.app.dialogs.AccountBottomSheet

class ShowAccountSheetAction(
    private val fragment: OverviewMenuFragmentV1,
) : () -> Unit {
    override fun invoke() {
        AccountBottomSheet(RedeemCodeAction(fragment)).showIfLoggedOut(fragment.parentFragmentManager)
    }
}
