/*
 * Function object that forwards every invocation to the buy-credit click callback.
 */
package de.landavik.app.features.overviewmenu

internal class BuyCreditClickLambda(private val onBuyCreditClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onBuyCreditClick()
    }
}
