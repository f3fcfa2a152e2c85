/*
 * Function object that forwards every invocation to the redeem click callback.
 */
package de.landavik.app.features.overviewmenu

internal class RedeemClickLambda(private val onRedeemClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onRedeemClick()
    }
}
