/*
 * Holds the app's fixed color palette: values named after Material 3 ColorScheme slots for light
 * and dark themes, plus extra button, text and gray colors that sit outside the scheme. Many
 * entries alias earlier ones instead of holding their own value, so editing a source color such as
 * light_primary also changes every slot and extra color that points to it. Colors use the Compose
 * 0xAARRGGBB form, with alpha in the top byte.
 */
package de.landavik.app.ui.base.compose.theme

import androidx.compose.ui.graphics.Color

/**
 * Light default colors for [androidx.compose.material3.ColorScheme]
 */
val light_primary = Color(0xff474747)
val light_onPrimary = Color(0xffffffff)
val light_primaryContainer = Color(0xffff4895)
val light_onPrimaryContainer = Color(0xffffffff)
val light_secondary = Color(0xffff4895)
val light_onSecondary = Color(0xffffffff)
val light_secondaryContainer = Color(0xffefefef)
/**
 * Aliases light_primary, as do onTertiary, onTertiaryContainer, onBackground and onSurface below,
 * so content on these containers follows the primary gray.
 */
val light_onSecondaryContainer = light_primary
val light_tertiary = Color(0xffefefef)
val light_onTertiary = light_primary
val light_tertiaryContainer = Color(0xffefefef)
val light_onTertiaryContainer = light_primary
val light_error = Color(0xffd82f24)
val light_errorContainer = Color(0xffffffff)
val light_onError = Color(0xffffffff)
val light_onErrorContainer = Color(0xff410002)
val light_background = Color(0xffffffff)
val light_onBackground = light_primary
val light_surface = Color(0xffffffff)
val light_onSurface = light_primary
val light_surfaceVariant = Color(0xffdddddd)
val light_onSurfaceVariant = Color(0xff9a9a9a)
/**
 * Resolves through light_onSurface to light_primary.
 */
val light_outline = light_onSurface
val light_inverseOnSurface = light_onPrimary
/**
 * The inverse surface reuses the pink secondary, with white content taken from light_onPrimary.
 */
val light_inverseSurface = light_secondary
val light_inversePrimary = light_onPrimary
val light_surfaceTint = light_onPrimary

val dark_primary = Color.Black
val dark_onPrimary = Color.Black
val dark_primaryContainer = Color.Black
val dark_onPrimaryContainer = Color.Black
val dark_secondary = Color.Black
val dark_onSecondary = Color.Black
val dark_secondaryContainer = Color.Black
val dark_onSecondaryContainer = Color.Black
val dark_tertiary = Color.Black
val dark_onTertiary = Color.Black
val dark_tertiaryContainer = Color.Black
val dark_onTertiaryContainer = Color.Black
val dark_error = Color.Black
val dark_errorContainer = Color.Black
val dark_onError = Color.Black
val dark_onErrorContainer = Color.Black
val dark_background = Color.Black
val dark_onBackground = Color.Black
val dark_surface = Color.Black
val dark_onSurface = Color.Black
val dark_surfaceVariant = Color.Black
val dark_onSurfaceVariant = Color.Black
val dark_outline = Color.Black
val dark_inverseOnSurface = Color.Black
val dark_inverseSurface = Color.Black
val dark_inversePrimary = Color.Black
val dark_surfaceTint = Color.Black


/**
 * Additional colors not tied to the color scheme
 */
val button_pink = Color(0xFFFF4895)
/**
 * Pairs with button_pink as the light end of a gradient; each button color below follows the same
 * pattern of base, gradient and pressed shades.
 */
val button_pink_for_gradient = Color(0xFFFF776D) // light color for pink gradient
val button_pink_pressed = Color(0xFFE63E84)
val button_blue = Color(0xFF148AFF)
val button_blue_for_gradient = Color(0xFF18E5FE) // light color for blue gradient
val button_blue_pressed = Color(0xFF107EEB)
val button_yellow = Color(0xFFFECD1D)
val button_yellow_for_gradient = Color(0xFFF7971E) // light color for yellow gradient
val button_yellow_pressed = Color(0xFFE8BB1A)
val button_green = Color(0xFF58D491)
val button_green_for_gradient = Color(0xFF72C8BA) // light color for green gradient
val button_green_pressed = Color(0xFF4FBD82)
/**
 * Some extra colors alias scheme values, so text_gray tracks light_onSurfaceVariant and light_gray
 * tracks light_secondaryContainer.
 */
val text_gray = light_onSurfaceVariant
val text_gray_pressed = Color(0xFF878787)
val between_gray = Color(0xFFcacaca)
val between_gray_pressed = Color(0xFFC4C4C4)
val light_gray = light_secondaryContainer
val light_gray_pressed = Color(0xFFDBDBDB)
val button_gold_dark = Color(0xFFBE9733)
val button_gold_light = Color(0xFFF4E0AE)
/**
 * Alpha 0xB3 is 179 of 255, about 70 percent opacity.
 */
val button_brown = Color(0xB3745723)
val special_color = Color(0xFF6e77f9)
val text_dark = light_onBackground
val error_red = light_error
val sub_black = Color(0xFF121212)
/**
 * Alpha 0xAA is 170 of 255, so this is white at about 67 percent opacity.
 */
val disabledTransColor = Color(0xAAFFFFFF)
