/*
 * Zero-argument callback that passes a back press on to the activity hosting the overview menu
 * fragment.
 */
package de.landavik.app.features.overviewmenu

internal class BackPressAction(
    private val fragment: OverviewMenuFragmentV1,
) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().onBackPressed()
    }
}
