package de.syvalio.visual.components.theming

import androidx.compose.runtime.Composable

/**
 * Results depend on where the caller sits: a nested provider overrides these values for its
 * subtree.
 */
object CustomTheme {
    /**
     * Retrieves the current [DbmColors] at the call side's position in the hierarchy.
     */
    val colors: DbmColors
        /**
         * Reading current needs an active composition, so these getters can only be called from
         * composable functions.
         */
        @Composable
        get() = localDbmColors.current

    /**
     * Retrieves the current [DbmShapes] at the call side's position in the hierarchy.
     */
    val shapes: DbmShapes
        @Composable
        get() = localDbmShapes.current

    /**
     * Retrieves the current [DbmElevation] at the call side's position in the hierarchy.
     */
    val elevation: DbmElevation
        @Composable
        get() = localDbmElevation.current

    /**
     * Retrieves the current [DbmTypography] at the call side's position in the hierarchy.
     */
    val typography: DbmTypography
        @Composable
        get() = localDbmTypography.current
}
