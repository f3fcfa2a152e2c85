/*
 * Function object that forwards every invocation to the address-book click callback.
 */
package de.landavik.app.features.overviewmenu

internal class MyAccountAddressBookClickLambda(private val onAddressBookClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onAddressBookClick()
    }
}
