/*
 * Builds an account sheet with a do-nothing callback and turns on its showLogin flag, then calls
 * showIfLoggedOut.
 */
package de.landavik.app.features.overviewmenu

import de.landavik.app.dialogs.AccountBottomSheet

class ShowLoginAccountSheetAction(
    private val fragment: OverviewMenuFragmentV1,
) : () -> Unit {
    override fun invoke() {
        val accountBottomSheet = AccountBottomSheet(NoOpLoginAction)
        // The flag is set before showIfLoggedOut, so it is in place when the sheet is shown.
        accountBottomSheet.showLogin = true
        accountBottomSheet.showIfLoggedOut(fragment.parentFragmentManager)
    }
}
