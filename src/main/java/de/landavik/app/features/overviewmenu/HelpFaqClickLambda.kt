/*
 * Function object that forwards every invocation to the FAQ click callback.
 */
package de.landavik.app.features.overviewmenu

internal class HelpFaqClickLambda(private val onFAQClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onFAQClick()
    }
}
