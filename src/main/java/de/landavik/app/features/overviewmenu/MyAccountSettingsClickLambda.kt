/*
 * Function object that forwards every invocation to the settings click callback.
 */
package de.landavik.app.features.overviewmenu

internal class MyAccountSettingsClickLambda(private val onSettingsClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onSettingsClick()
    }

}
