/*
 * Function object that forwards every invocation to the drafts click callback.
 */
package de.landavik.app.features.overviewmenu

internal class MyAccountDraftsClickLambda(private val onDraftsClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDraftsClick()
    }
}
