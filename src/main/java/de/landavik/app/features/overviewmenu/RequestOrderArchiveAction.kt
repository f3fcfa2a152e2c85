/*
 * Launches the fragment's order archive result contract, passing false as its input.
 */
package de.landavik.app.features.overviewmenu

class RequestOrderArchiveAction(
    private val fragment: OverviewMenuFragmentV1,
) : () -> Unit {
    override fun invoke() {
        fragment.orderArchiveContract.launch(false)
    }
}
