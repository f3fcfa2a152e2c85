/*
 * Holds eight named text styles that MPCTheme builds with ssp sizes and provides through
 * LocalMPCTypography.
 */
package de.landavik.app.ui.base.compose.theme

import androidx.compose.ui.text.TextStyle

data class MPCTypography(
    val xhuge: TextStyle,
    val huge: TextStyle,
    val title: TextStyle,
    val big: TextStyle,
    val standard: TextStyle,
    val small: TextStyle,
    val xsmall: TextStyle,
    val tab: TextStyle,
)
