/*
 * Groups Compose shapes by use; none has a default, so each must be supplied.
 */
package de.syvalio.visual.components.theming

import androidx.compose.ui.graphics.Shape

data class DbmShapes(
    val buttonRadius: Shape,
    val cardRadius: Shape,
    val roundRadius: Shape,
    val bottomSheetRadius: Shape,
)
