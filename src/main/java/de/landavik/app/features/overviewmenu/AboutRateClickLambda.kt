/*
 * Function object that forwards every invocation to the rate click callback.
 */
package de.landavik.app.features.overviewmenu

internal class AboutRateClickLambda(private val onRateClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onRateClick()
    }
}
