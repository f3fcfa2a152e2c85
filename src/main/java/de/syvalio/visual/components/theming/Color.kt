/*
 * Declares the app's palette as top-level, immutable Compose Color constants. Each is built from a
 * 32-bit ARGB literal whose leading 0xFF byte makes it fully opaque. The light_ and dark_ groups
 * repeat the same set of role names, and the unprefixed values are extra text colors, grays,
 * accents and gradient stops. Many values are repeated as literals rather than pointing at each
 * other, so editing one hex code leaves its twins unchanged.
 */
package de.syvalio.visual.components.theming

import androidx.compose.ui.graphics.Color

// Light Theme
val light_primary = Color(0xFFFFFFFF)
val light_onPrimary = Color(0xFF4D4D4D)
val light_primaryContainer = Color(0xFFFFD600)
val light_onPrimaryContainer = Color(0xFF4D4D4D)
val light_secondary = Color(0xFFFFD600)
val light_onSecondary = Color(0xFF4D4D4D)
val light_secondaryContainer = Color(0xFFFFFFFF)
val light_onSecondaryContainer = Color(0xFF4D4D4D)
val light_tertiary = Color(0xFFFFFFFF)
val light_onTertiary = Color(0xFF4D4D4D)
val light_tertiaryContainer = Color(0xFFFFFFFF)
val light_onTertiaryContainer = Color(0xFF4D4D4D)
/**
 * Same literal as red_color below; the two are separate constants and must be edited together to
 * stay equal.
 */
val light_error = Color(0xFFD82F24)
val light_errorContainer = Color(0xFFFFFFFF)
val light_onError = Color(0xFFFFFFFF)
val light_onErrorContainer = Color(0xFF992018)
/**
 * Same literal as post_gray, again duplicated rather than shared.
 */
val light_background = Color(0xFFF3F3F3)
val light_onBackground = Color(0xFF4D4D4D)
val light_surface = Color(0xFFFFFFFF)
val light_onSurface = Color(0xFF4D4D4D)
val light_surfaceVariant = Color(0xFF979797)
val light_onSurfaceVariant = Color(0xFF4D4D4D)
val light_outline = Color(0xFF4D4D4D)
val light_inverseOnSurface = Color(0xFFFFFFFF)
val light_inverseSurface = Color(0xFF4D4D4D)
val light_inversePrimary = Color(0xFF4D4D4D)
val light_surfaceTint = Color(0xFFFFFFFF)
/**
 * Same value as the light onX colors above, kept as its own literal.
 */
val text_dark = Color(0xFF4D4D4D)
val text_gray = Color(0xFF979797)
val light_gray = Color(0xFFE1E1E0)
val stamp_gray = Color(0xFFC4C4C4)
val post_gray = Color(0xFFF3F3F3)
/**
 * Same value as light_primaryContainer and light_secondary.
 */
val yellow_color = Color(0xFFFFD600)
val blue_color = Color(0xFF306AFF)
val red_color = Color(0xFFD82F24)
val green_color = Color(0xFF2C9B4E)
/**
 * Two stops of a yellow pair, both distinct from yellow_color.
 */
val yellow_gradient_start = Color(0xFFFFE500)
val yellow_gradient_end = Color(0xFFFFC700)
val pink_color = Color(0xFFFF4895)
val pink_gradient_end = Color(0xFFFF776D)

// dark theme
val dark_primary = Color(0xFF000000)
/**
 * Every dark_ value, dark_primary included, uses the one opaque black literal, so all dark roles
 * currently resolve to the same color.
 */
val dark_onPrimary = Color(0xFF000000)
val dark_primaryContainer = Color(0xFF000000)
val dark_onPrimaryContainer = Color(0xFF000000)
val dark_secondary = Color(0xFF000000)
val dark_onSecondary = Color(0xFF000000)
val dark_secondaryContainer = Color(0xFF000000)
val dark_onSecondaryContainer = Color(0xFF000000)
val dark_tertiary = Color(0xFF000000)
val dark_onTertiary = Color(0xFF000000)
val dark_tertiaryContainer = Color(0xFF000000)
val dark_onTertiaryContainer = Color(0xFF000000)
val dark_error = Color(0xFF000000)
val dark_errorContainer = Color(0xFF000000)
val dark_onError = Color(0xFF000000)
val dark_onErrorContainer = Color(0xFF000000)
val dark_background = Color(0xFF000000)
val dark_onBackground = Color(0xFF000000)
val dark_surface = Color(0xFF000000)
val dark_onSurface = Color(0xFF000000)
val dark_surfaceVariant = Color(0xFF000000)
val dark_onSurfaceVariant = Color(0xFF000000)
val dark_outline = Color(0xFF000000)
val dark_inverseOnSurface = Color(0xFF000000)
val dark_inverseSurface = Color(0xFF000000)
val dark_inversePrimary = Color(0xFF000000)
val dark_surfaceTint = Color(0xFF000000)
