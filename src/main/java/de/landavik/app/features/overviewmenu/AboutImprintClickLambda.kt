/*
 * Function object that forwards every invocation to the imprint click callback.
 */
package de.landavik.app.features.overviewmenu

internal class AboutImprintClickLambda(private val onImprintClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onImprintClick()
    }
}
