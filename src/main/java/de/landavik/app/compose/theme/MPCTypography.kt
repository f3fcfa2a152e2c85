/*
 * Groups eight Compose text styles, from xhuge down to xsmall plus tab, into one value.
 */
package de.landavik.app.compose.theme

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
) {
}
