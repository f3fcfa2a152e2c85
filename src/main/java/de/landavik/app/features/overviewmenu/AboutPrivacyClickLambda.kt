/*
 * Function object that forwards every invocation to the privacy click callback.
 */
package de.landavik.app.features.overviewmenu

internal class AboutPrivacyClickLambda(private val onPrivacyClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onPrivacyClick()
    }
}
