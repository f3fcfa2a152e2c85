/*
 * Holds the theme's elevation defaults: 2.dp standard and 0.dp disabled.
 */
package de.landavik.app.compose.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class MPCElevation(
    val standardElevation: Dp = 2.dp,
    val disabledElevation: Dp = 0.dp
)
