/*
 * Sets up the app's Compose theme: a light Material color scheme, plus custom colors, shapes,
 * elevation and typography exposed through static composition locals. MPCTheme builds shapes and
 * text styles sized in sdp and ssp units and installs them with CompositionLocalProvider. It then
 * wraps the content in MaterialTheme, so descendants can read both the MPC locals and
 * MaterialTheme.colorScheme. Outside MPCTheme, the locals fall back to square corners and default
 * text styles.
 */
package de.landavik.app.ui.base.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp

/**
 * Maps Material 3 color roles to light_ color constants; any role not listed keeps the
 * lightColorScheme default.
 */
private val MPCLightColors: ColorScheme = lightColorScheme(
    primary = light_primary,
    onPrimary = light_onPrimary,
    primaryContainer = light_primaryContainer,
    onPrimaryContainer = light_onPrimaryContainer,
    inversePrimary = light_inversePrimary,
    secondary = light_secondary,
    onSecondary = light_onSecondary,
    secondaryContainer = light_secondaryContainer,
    onSecondaryContainer = light_onSecondaryContainer,
    tertiary = light_tertiary,
    onTertiary = light_onTertiary,
    tertiaryContainer = light_tertiaryContainer,
    onTertiaryContainer = light_onTertiaryContainer,
    background = light_background,
    onBackground = light_onBackground,
    surface = light_surface,
    onSurface = light_onSurface,
    surfaceVariant = light_surfaceVariant,
    onSurfaceVariant = light_onSurfaceVariant,
    surfaceTint = light_surfaceTint,
    inverseSurface = light_inverseSurface,
    inverseOnSurface = light_inverseOnSurface,
    error = light_error,
    onError = light_onError,
    errorContainer = light_errorContainer,
    onErrorContainer = light_onErrorContainer,
    outline = light_outline,
)

/**
 * Static locals: providing a new value recomposes the whole subtree under the provider rather than
 * only the places that read it.
 */
val LocalMPCColors = staticCompositionLocalOf { MPCColors() }
/**
 * Fallback used only when no MPCTheme is above the caller: every corner size is zero, so shapes
 * draw as plain rectangles.
 */
val LocalMPCShapes = staticCompositionLocalOf {
    MPCShapes(
        buttonRadius = RoundedCornerShape(ZeroCornerSize),
        cardRadius = RoundedCornerShape(ZeroCornerSize),
        bigCardRadius = RoundedCornerShape(ZeroCornerSize),
        roundRadius = RoundedCornerShape(ZeroCornerSize),
        bottomSheetRadius = RoundedCornerShape(ZeroCornerSize)
    )
}

/**
 * Both this fallback and the value MPCTheme provides are MPCElevation with its default arguments.
 */
val LocalMPCElevation = staticCompositionLocalOf { MPCElevation() }

/**
 * Fallback typography puts TextStyle.Default in all eight slots, with no size or color set.
 */
val LocalMPCTypography = staticCompositionLocalOf {
    MPCTypography(
        xhuge = TextStyle.Default,
        huge = TextStyle.Default,
        title = TextStyle.Default,
        big = TextStyle.Default,
        standard = TextStyle.Default,
        small = TextStyle.Default,
        xsmall = TextStyle.Default,
        tab = TextStyle.Default
    )
}

@Composable
fun MPCTheme(
    content: @Composable () -> Unit,
) {
    // Rebuilt on each composition of MPCTheme. roundRadius is a percentage, so 50 gives a pill or
    // circle at any size, and bottomSheetRadius rounds only the two top corners.
    val shapes = MPCShapes(
        buttonRadius = RoundedCornerShape(5.sdp),
        cardRadius = RoundedCornerShape(8.sdp),
        bigCardRadius = RoundedCornerShape(20.sdp),
        roundRadius = RoundedCornerShape(50),
        bottomSheetRadius = RoundedCornerShape(
            topStart = 10.sdp,
            topEnd = 10.sdp
        )
    )
    // Sizes step down by 2 ssp from huge at 20 to xsmall at 8, with xhuge at 24. Every style
    // except tab uses text_dark; tab leaves color unspecified, so the surrounding content color
    // applies.
    val typography = MPCTypography(
        xhuge = TextStyle(
            color = text_dark,
            fontSize = 24.ssp,
        ),
        huge = TextStyle(
            color = text_dark,
            fontSize = 20.ssp,
        ),
        title = TextStyle(
            color = text_dark,
            fontSize = 16.ssp,
        ),
        big = TextStyle(
            color = text_dark,
            fontSize = 14.ssp,
        ),
        standard = TextStyle(
            color = text_dark,
            fontSize = 12.ssp,
        ),
        small = TextStyle(
            color = text_dark,
            fontSize = 10.ssp,
        ),
        xsmall = TextStyle(
            color = text_dark,
            fontSize = 8.ssp,
        ),
        tab = TextStyle(
            fontSize = 14.ssp,
        )
    )

    // Wraps MaterialTheme so the content inside sees these values, with MPCColors built from its
    // default arguments.
    CompositionLocalProvider(
        LocalMPCColors provides MPCColors(),
        LocalMPCShapes provides shapes,
        LocalMPCElevation provides MPCElevation(),
        LocalMPCTypography provides typography
    ) {
        // Always uses the light scheme; Material typography and shapes stay at their defaults,
        // while app text and corners come from the MPC locals.
        MaterialTheme(
            colorScheme = MPCLightColors,
            content = content
        )
    }
}
