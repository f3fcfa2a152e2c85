/*
 * Function object that forwards every invocation to the scheduled click callback.
 */
package de.landavik.app.features.overviewmenu

internal class MyAccountScheduledClickLambda(private val onScheduledClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onScheduledClick()
    }

}
