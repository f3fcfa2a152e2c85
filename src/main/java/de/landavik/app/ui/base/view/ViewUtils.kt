/*
 * Scales this view's measured size by the ratio between a new container size and the container's
 * current measured size, so the view keeps its share of the container.
 */
package de.landavik.app.ui.base.view

import android.util.Size
import android.view.View

fun View.calculateProportionalSize(container: View, newContainerSize: Size): Size {
    val containerWidth = container.measuredWidth
    val containerHeight = container.measuredHeight

    val ownWidth = this.measuredWidth
    val ownHeight = this.measuredHeight

    // Returns 0x0 if either view is still unmeasured, which also avoids dividing by zero.
    if (containerWidth == 0 || containerHeight == 0) return Size(0, 0)
    if (ownWidth == 0 || ownHeight == 0) return Size(0, 0)

    // For example, a 50x20 view in a 200x100 container with a new size of 400x300 gives 100x60,
    // with fractions truncated.
    return Size(
        (ownWidth.toFloat() / containerWidth * newContainerSize.width).toInt(),
        (ownHeight.toFloat() / containerHeight * newContainerSize.height).toInt()
    )
}
