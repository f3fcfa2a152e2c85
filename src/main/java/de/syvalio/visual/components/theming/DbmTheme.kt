/*
 * Builds the SDK's theme. Composition locals carry its own colours, elevation, shapes and
 * typography, and DbmTheme provides them together with a Material 3 light colour scheme around the
 * given content. The locals' defaults apply when a component reads them without DbmTheme. Inside
 * DbmTheme, the caller's primary colour replaces the yellow accent and fills Material's primary
 * container and secondary slots.
 */
package de.syvalio.visual.components.theming

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Readers of a staticCompositionLocalOf are not tracked one by one. Providing a different value
 * recomposes the whole subtree below the provider.
 */
internal val localDbmColors = staticCompositionLocalOf { DbmColors() }

internal val localDbmElevation = staticCompositionLocalOf { DbmElevation() }

/**
 * These shapes are the only definition. DbmTheme provides localDbmShapes.current again, so it
 * keeps an outer provider's shapes, and without one it uses these.
 */
internal val localDbmShapes = staticCompositionLocalOf {
    DbmShapes(
        buttonRadius = RoundedCornerShape(8.dp),
        cardRadius = RoundedCornerShape(8.dp),
        roundRadius = RoundedCornerShape(50),
        bottomSheetRadius = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
    )
}

/**
 * The default and DbmTheme's typography both use text_dark, so every style's colour stays dark
 * whatever colours the caller passes.
 */
internal val localDbmTypography = staticCompositionLocalOf { dbmTypography(text_dark) }

/**
 * Sizes run 24, 20, 16, 14, 12 and 10 sp. Every style gets the same colour, so text on a dark
 * background has to set its own colour.
 */
private fun dbmTypography(color: Color) = DbmTypography(
    headline = TextStyle(color = color, fontSize = 24.sp, fontWeight = FontWeight.Bold),
    titleBold = TextStyle(color = color, fontSize = 20.sp, fontWeight = FontWeight.Bold),
    titleMedium = TextStyle(color = color, fontSize = 20.sp, fontWeight = FontWeight.Medium),
    bigBold = TextStyle(color = color, fontSize = 16.sp, fontWeight = FontWeight.Bold),
    bigStandard = TextStyle(color = color, fontSize = 16.sp),
    mediumBold = TextStyle(color = color, fontSize = 14.sp, fontWeight = FontWeight.Bold),
    mediumStandard = TextStyle(color = color, fontSize = 14.sp),
    small = TextStyle(color = color, fontSize = 12.sp),
    xSmallBold = TextStyle(color = color, fontSize = 10.sp, fontWeight = FontWeight.Bold),
    xSmall = TextStyle(color = color, fontSize = 10.sp),
)

/**
 * The SDK's theme: a Material 3 light scheme from the light_* colours, with the host app's brand
 * colour as primary container (buttons, selections) and its on-colour for the content on it, plus
 * the [CustomTheme] values (colours, shapes, elevation, typography).
 */
@Composable
fun DbmTheme(
    primaryColor: Color = light_primaryContainer,
    onPrimaryColor: Color = light_onPrimaryContainer,
    content: @Composable () -> Unit,
) {
    // The caller's colour goes into primaryContainer and secondary. Primary itself stays
    // light_primary, so components that read primary do not take on the caller's colour.
    val colorScheme = lightColorScheme(
        primary = light_primary,
        onPrimary = light_onPrimary,
        primaryContainer = primaryColor,
        onPrimaryContainer = onPrimaryColor,
        secondary = primaryColor,
        onSecondary = onPrimaryColor,
        secondaryContainer = light_secondaryContainer,
        onSecondaryContainer = light_onSecondaryContainer,
        tertiary = light_tertiary,
        onTertiary = light_onTertiary,
        tertiaryContainer = light_tertiaryContainer,
        onTertiaryContainer = light_onTertiaryContainer,
        error = light_error,
        errorContainer = light_errorContainer,
        onError = light_onError,
        onErrorContainer = light_onErrorContainer,
        background = light_background,
        onBackground = light_onBackground,
        surface = light_surface,
        onSurface = light_onSurface,
        surfaceVariant = light_surfaceVariant,
        onSurfaceVariant = light_onSurfaceVariant,
        outline = light_outline,
        inverseOnSurface = light_inverseOnSurface,
        inverseSurface = light_inverseSurface,
        inversePrimary = light_inversePrimary,
        surfaceTint = light_surfaceTint,
    )
    // DbmColors receives the caller's colour as yellow, so code reading yellow from localDbmColors
    // shows that colour. Elevation and typography are built anew on each composition.
    CompositionLocalProvider(
        localDbmColors provides DbmColors(yellow = primaryColor),
        localDbmElevation provides DbmElevation(),
        localDbmShapes provides localDbmShapes.current,
        localDbmTypography provides dbmTypography(text_dark),
    ) {
        // MaterialTheme sits inside the provider, so the content sees both the custom locals and
        // the Material colour scheme.
        MaterialTheme(colorScheme = colorScheme, content = content)
    }
}
