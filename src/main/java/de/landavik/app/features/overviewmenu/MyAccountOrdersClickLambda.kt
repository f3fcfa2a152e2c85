/*
 * Function object that forwards every invocation to the orders click callback.
 */
package de.landavik.app.features.overviewmenu

internal class MyAccountOrdersClickLambda(private val onOrdersClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onOrdersClick()
    }
}
