package de.landavik.app.ui.base.compose.theme

import androidx.compose.ui.unit.dp

/** Spacing shared by the compose screens. */
object MPCDimensions {
    val paddingSmall = 8.dp
    val paddingNormal = 16.dp
    val paddingBig = 24.dp
}
