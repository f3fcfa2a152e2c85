package de.landavik.app.ui.base.compose.theme

import androidx.compose.runtime.Composable

/**
 * Getters read composition locals, so they need composable callers and return the nearest provided
 * value.
 */
object CustomTheme {
    val colors: MPCColors
        @Composable
        get() = localMPCColors.current

    val shapes: MPCShapes
        @Composable
        get() = localMPCShapes.current

    val elevation: MPCElevation
        @Composable
        get() = localMPCElevation.current

    val typography: MPCTypography
        @Composable
        get() = localMPCTypography.current

}
