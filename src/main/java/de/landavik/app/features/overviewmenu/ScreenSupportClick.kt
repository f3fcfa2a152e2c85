/*
 * Makes a click handler that creates a SupportRequestDialogFragment with a null argument and sets
 * its tag. It takes the title from a string resource, passes false to withCancelable, and shows
 * the dialog on the parent fragment manager.
 */
package de.landavik.app.features.overviewmenu

import de.landavik.app.R
import de.landavik.app.dialogs.SupportRequestDialogFragment

@Suppress("FunctionName")
internal fun ScreenSupportClick(fragment: OverviewMenuFragmentV2): () -> Unit = {
    SupportRequestDialogFragment(null)
        .withTag("supportRequestDialog")
        .withTitle(fragment.getString(R.string.label_how_can_we_help))
        .withCancelable(false)
        .show(fragment.parentFragmentManager)
}
