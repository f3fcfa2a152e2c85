/*
 * Function object that forwards every invocation to the other-apps click callback.
 */
package de.landavik.app.features.overviewmenu

internal class AboutOtherAppsClickLambda(private val onOtherAppsClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onOtherAppsClick()
    }
}
