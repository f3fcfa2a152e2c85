/*
 * Holds shadow depths: 2 dp for standard surfaces and 0 dp for disabled ones.
 */
package de.syvalio.visual.components.theming

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class DbmElevation(
    val standardElevation: Dp = 2.dp,
    val disabledElevation: Dp = 0.dp,
)
