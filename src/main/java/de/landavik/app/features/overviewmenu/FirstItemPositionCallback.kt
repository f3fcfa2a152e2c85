/*
 * Invoked with an element's layout coordinates, it writes that element's measured height in
 * pixels, as a Float, into shared Compose state for readers to observe.
 */
package de.landavik.app.features.overviewmenu

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class FirstItemPositionCallback(
    private val firstItemPosition: MutableState<Float>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        firstItemPosition.value = coordinates.size.height.toFloat()
    }
}
