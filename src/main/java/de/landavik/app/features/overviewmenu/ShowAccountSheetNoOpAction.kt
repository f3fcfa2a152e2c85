/*
 * Same as ShowAccountSheetAction, except the sheet gets NoOpAction, so its callback does nothing.
 */
package de.landavik.app.features.overviewmenu

import de.landavik.app.dialogs.AccountBottomSheet

class ShowAccountSheetNoOpAction(
    private val fragment: OverviewMenuFragmentV1,
) : () -> Unit {
    override fun invoke() {
        AccountBottomSheet(NoOpAction).showIfLoggedOut(fragment.parentFragmentManager)
    }
}
