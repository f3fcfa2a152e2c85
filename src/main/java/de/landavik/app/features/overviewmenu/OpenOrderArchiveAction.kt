/*
 * Zero-argument callback that launches the fragment's registered order archive contract with true
 * as its input.
 */
package de.landavik.app.features.overviewmenu

internal class OpenOrderArchiveAction(
    private val fragment: OverviewMenuFragmentV1,
) : () -> Unit {
    override fun invoke() {
        fragment.orderArchiveContract.launch(true)
    }
}
