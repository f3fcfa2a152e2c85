/*
 * Gathers the MPC colors, shapes, elevation and typography behind composable getters that read the
 * current CompositionLocal, returning whatever the nearest provider supplies.
 */
package de.landavik.app.ui.base.compose.theme

import androidx.compose.runtime.Composable

object CustomTheme {
    val colors: MPCColors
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
