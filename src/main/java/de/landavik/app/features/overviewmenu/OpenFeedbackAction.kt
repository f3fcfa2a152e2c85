/*
 * Delegates to the fragment's openFeedbackDialog whenever the menu invokes it.
 */
package de.landavik.app.features.overviewmenu

class OpenFeedbackAction(
    private val fragment: OverviewMenuFragmentV1,
) : () -> Unit {
    override fun invoke() {
        fragment.openFeedbackDialog()
    }
}
