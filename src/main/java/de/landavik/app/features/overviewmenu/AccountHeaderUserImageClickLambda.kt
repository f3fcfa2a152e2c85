/*
 * Function object that forwards every invocation to the user-image click callback.
 */
package de.landavik.app.features.overviewmenu

internal class AccountHeaderUserImageClickLambda(private val onUserImageClick: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        onUserImageClick()
    }
}
