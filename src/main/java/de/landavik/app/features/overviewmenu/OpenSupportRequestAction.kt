/*
 * Shows a non-cancelable support request dialog with no initial argument. The dialog is titled
 * with the localized help label and hosted by the parent fragment manager.
 */
package de.landavik.app.features.overviewmenu

import de.landavik.app.R
import de.landavik.app.dialogs.SupportRequestDialogFragment

class OpenSupportRequestAction(
    private val fragment: OverviewMenuFragmentV1,
) : () -> Unit {
    override fun invoke() {
        SupportRequestDialogFragment(null).withTag("supportRequestDialog")
            .withTitle(fragment.getString(R.string.label_how_can_we_help)).withCancelable(false)
            .show(fragment.parentFragmentManager)
    }
}
