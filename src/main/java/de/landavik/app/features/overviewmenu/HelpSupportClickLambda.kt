/*
 * Function object that forwards every invocation to the support click callback.
 */
package de.landavik.app.features.overviewmenu

internal class HelpSupportClickLambda(private val onSupportClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onSupportClick()
    }
}
