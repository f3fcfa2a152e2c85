/*
 * Back-arrow handler that forwards to the hosting activity's back handling.
 */
package de.landavik.app.features.overviewmenu

internal class TopAppBarBackAction(private val fragment: OverviewMenuFragmentV2) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().onBackPressed()
    }
}
