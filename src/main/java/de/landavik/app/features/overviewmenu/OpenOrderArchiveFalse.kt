/*
 * When invoked, launches the fragment's orderArchiveContract with false as its input.
 */
package de.landavik.app.features.overviewmenu

internal class OpenOrderArchiveFalse(private val fragment: OverviewMenuFragmentV2) : () -> Unit {

    override fun invoke() {
        fragment.orderArchiveContract.launch(false)
    }

}
