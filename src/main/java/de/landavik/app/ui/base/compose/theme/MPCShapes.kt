/*
 * Holds five Shape values that MPCTheme provides to composables through LocalMPCShapes.
 */
package de.landavik.app.ui.base.compose.theme

import androidx.compose.ui.graphics.Shape

data class MPCShapes(
    val buttonRadius: Shape,
    val cardRadius: Shape,
    val bigCardRadius: Shape,
    val roundRadius: Shape,
    val bottomSheetRadius: Shape
)
