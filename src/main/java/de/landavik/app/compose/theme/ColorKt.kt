/*
 * Holds the app's fixed colors as top-level constants: a light set and a dark set named after
 * Material 3 color-scheme roles, then custom button and gray shades. Each value is built from a
 * 32-bit ARGB literal whose top byte is alpha, and every value here uses full alpha. Nothing is
 * computed at runtime; other code reads these values by name. Button colors come in triples of
 * base, gradient and pressed.
 */
package de.landavik.app.compose.theme

import androidx.compose.ui.graphics.Color

/**
 * Some light roles share a value: light_primaryContainer, light_secondary and light_inverseSurface
 * are identical, so editing one does not change the others.
 */
val light_primary = Color(0xFF474747)
val light_onPrimary = Color(0xFFFFFFFF)
val light_primaryContainer = Color(0xFFFF4895)
val light_onPrimaryContainer = Color(0xFFFFFFFF)
val light_secondary = Color(0xFFFF4895)
val light_onSecondary = Color(0xFFFFFFFF)
val light_secondaryContainer = Color(0xFFEFEFEF)
val light_onSecondaryContainer = Color(0xFF474747)
val light_tertiary = Color(0xFFEFEFEF)
val light_onTertiary = Color(0xFF474747)
val light_tertiaryContainer = Color(0xFFEFEFEF)
val light_onTertiaryContainer = Color(0xFF474747)
val light_error = Color(0xFFD82F24)
val light_errorContainer = Color(0xFFFFFFFF)
val light_onError = Color(0xFFFFFFFF)
val light_onErrorContainer = Color(0xFF410002)
val light_background = Color(0xFFFFFFFF)
val light_onBackground = Color(0xFF474747)
val light_surface = Color(0xFFFFFFFF)
val light_onSurface = Color(0xFF474747)
val light_surfaceVariant = Color(0xFFDDDDDD)
val light_onSurfaceVariant = Color(0xFF9A9A9A)
val light_outline = Color(0xFF474747)
val light_inverseOnSurface = Color(0xFFFFFFFF)
val light_inverseSurface = Color(0xFFFF4895)
val light_inversePrimary = Color(0xFFFFFFFF)
val light_surfaceTint = Color(0xFFFFFFFF)

/**
 * All dark roles hold one identical value, so each role must be edited on its own line to tell the
 * roles apart.
 */
val dark_primary = Color(0xFF000000)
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

/* CUSTOM COLORS */
val button_pink = Color(0xffff4895)
/**
 * Gradient partner of button_pink. Each button color below repeats this pattern of base, gradient
 * and pressed shade.
 */
val button_pink_for_gradient = Color(0xffff776d)
val button_pink_pressed = Color(0xffe63e84)
val button_blue = Color(0xff148aff)
val button_blue_for_gradient = Color(0xff18e5fe)
val button_blue_pressed = Color(0xff107eeb)
val button_yellow = Color(0xfffecd1d)
val button_yellow_for_gradient = Color(0xfff7971e)
val button_yellow_pressed = Color(0xffe8bb1a)
val button_green = Color(0xff58d491)
val button_green_for_gradient = Color(0xff72c8ba)
val button_green_pressed = Color(0xff4fbd82)

/**
 * Grays come in plain and pressed pairs, with no gradient partners. text_gray matches
 * light_onSurfaceVariant, and light_gray matches light_secondaryContainer.
 */
val text_gray = Color(0xff9a9a9a)
val text_gray_pressed = Color(0xff878787)
val between_gray = Color(0xffcacaca)
val between_gray_pressed = Color(0xffc4c4c4)
val light_gray = Color(0xffefefef)
val light_gray_pressed = Color(0xffdbdbdb)

/**
 * Same value as light_primary and light_onSurface.
 */
val text_dark = Color(0xff474747)
