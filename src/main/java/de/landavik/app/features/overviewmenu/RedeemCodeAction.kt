/*
 * Calls the fragment's redeemCode; ShowAccountSheetAction passes it to the account sheet.
 */
package de.landavik.app.features.overviewmenu

class RedeemCodeAction(
    private val fragment: OverviewMenuFragmentV1,
) : () -> Unit {
    override fun invoke() {
        fragment.redeemCode()
    }
}
