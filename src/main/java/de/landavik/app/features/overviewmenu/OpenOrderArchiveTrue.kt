/*
 * When invoked, launches the fragment's orderArchiveContract with true as its input.
 */
package de.landavik.app.features.overviewmenu

internal class OpenOrderArchiveTrue(private val fragment: OverviewMenuFragmentV2) : () -> Unit {

    override fun invoke() {
        fragment.orderArchiveContract.launch(true)
    }

}
