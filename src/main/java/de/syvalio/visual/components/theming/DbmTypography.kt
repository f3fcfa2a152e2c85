/*
 * Bundles ten Compose text styles under named roles into one immutable typography value.
 */
package de.syvalio.visual.components.theming

import androidx.compose.ui.text.TextStyle

/**
 * Being a data class, copy() can replace single styles and keep the rest.
 */
data class DbmTypography(
    val headline: TextStyle,
    val titleBold: TextStyle,
    val titleMedium: TextStyle,
    val bigBold: TextStyle,
    val bigStandard: TextStyle,
    val mediumBold: TextStyle,
    val mediumStandard: TextStyle,
    val small: TextStyle,
    val xSmallBold: TextStyle,
    val xSmall: TextStyle
)
