package de.landavik.app.ui.base.compose.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * An abstraction for the elevation overlays applied to [MPCSurface]s.
 *
 * [standardElevation] to be the default elevation that you want to apply to most component surfaces
 * (such as Cards, BottomSheets etc).
 *
 * [disabledElevation] to be the default elevation that you want to apply to all disabled surfaces
 * (such as disabled Buttons).
 */
data class MPCElevation(
    val standardElevation: Dp = 2.dp,
    val disabledElevation: Dp = 0.dp,
)
