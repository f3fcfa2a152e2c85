/*
 * Exposes the theme's colors, shapes, elevation and typography through composable getters, each
 * returning the current value of its matching Local object.
 */
package de.landavik.app.compose.theme

import androidx.compose.runtime.Composable

object CustomTheme {
    val colors: MPCColors
        /**
         * Being composable, these getters can only be called from composable code.
         */
        @Composable
        get() = LocalMPCColors.current

    val shapes: MPCShapes
        @Composable
        get() = LocalMPCShapes.current

    val elevation: MPCElevation
        @Composable
        get() = LocalMPCElevation.current

    val typography: MPCTypography
        @Composable
        get() = LocalMPCTypography.current
}
