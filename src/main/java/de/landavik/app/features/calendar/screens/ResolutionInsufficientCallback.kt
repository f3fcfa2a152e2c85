/*
 * Binds a page index to a shared resolution callback and forwards whether the user has zoomed.
 */
package de.landavik.app.features.calendar.screens

internal class ResolutionInsufficientCallback(
    private val onResolutionInsufficient: (Int, Boolean) -> Unit,
    private val pageIndex: Int
) : (Boolean) -> Unit {
    override fun invoke(hasZoomed: Boolean) {
        onResolutionInsufficient(pageIndex, hasZoomed)
    }
}
