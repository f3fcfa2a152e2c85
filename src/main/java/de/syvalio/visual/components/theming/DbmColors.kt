/*
 * Holds a Compose color palette where every entry has a default, so a theme can override single
 * colors through named arguments or copy while the rest keep their defaults.
 */
package de.syvalio.visual.components.theming

import androidx.compose.ui.graphics.Color

/**
 * Each gradient lists its start color first; the pink one starts at pink_color, the same default
 * as pink.
 */
data class DbmColors(
    val textDark: Color = text_dark,
    val textGray: Color = text_gray,
    val lightGray: Color = light_gray,
    val stampGray: Color = stamp_gray,
    val blue: Color = blue_color,
    val yellow: Color = yellow_color,
    val pink: Color = pink_color,
    val green: Color = green_color,
    val red: Color = red_color,
    val background: Color = post_gray,
    val white: Color = Color.White,
    val black: Color = Color.Black,
    val transparent: Color = Color.Transparent,

    val yellowButtonGradient: List<Color> = listOf(yellow_gradient_start, yellow_gradient_end),
    val pinkButtonGradient: List<Color> = listOf(pink_color, pink_gradient_end),
)
