/*
 * Groups the Compose shapes for buttons, cards, round items and bottom sheets into one value.
 */
package de.landavik.app.compose.theme

import androidx.compose.ui.graphics.Shape

data class MPCShapes(
    val buttonRadius: Shape,
    val cardRadius: Shape,
    val bigCardRadius: Shape,
    val roundRadius: Shape,
    val bottomSheetRadius: Shape
) {
}
