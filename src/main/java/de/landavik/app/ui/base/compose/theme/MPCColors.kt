package de.landavik.app.ui.base.compose.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's colours for the compose screens, from the palette in ColorKt.kt. Each gradient is the
 * base colour followed by its lighter pendant.
 */
data class MPCColors(
    val textDark: Color = text_dark,
    val textGray: Color = text_gray,
    val textGrayPressed: Color = text_gray_pressed,
    val betweenGray: Color = between_gray,
    val betweenGrayPressed: Color = between_gray_pressed,
    val lightGray: Color = light_gray,
    val lightGrayPressed: Color = light_gray_pressed,
    val pink: Color = button_pink,
    val pinkGradientPendant: Color = button_pink_for_gradient,
    val pinkPressed: Color = button_pink_pressed,
    val blue: Color = button_blue,
    val blueGradientPendant: Color = button_blue_for_gradient,
    val bluePressed: Color = button_blue_pressed,
    val yellow: Color = button_yellow,
    val yellowGradientPendant: Color = button_yellow_for_gradient,
    val yellowPressed: Color = button_yellow_pressed,
    val green: Color = button_green,
    val greenGradientPendant: Color = button_green_for_gradient,
    val greenPressed: Color = button_green_pressed,
    val errorRed: Color = error_red,
    val subBlack: Color = sub_black,
    val disabledTrans: Color = disabledTransColor,
    val coverParagraph: Color = text_gray,
    val mandalayText: Color = button_brown,
    val whiteBackground: Color = light_background,
    val gradientPrimaryEnd: Color = button_pink_for_gradient,
    val white: Color = Color.White,
    val black: Color = Color.Black,
    val transparent: Color = Color.Transparent,

    val pinkButtonGradient: List<Color> = listOf(button_pink, button_pink_for_gradient),
    val greenButtonGradient: List<Color> = listOf(button_green, button_green_for_gradient),
    val blueButtonGradient: List<Color> = listOf(button_blue, button_blue_for_gradient),
    val yellowButtonGradient: List<Color> = listOf(button_yellow, button_yellow_for_gradient),
    val goldGradient: List<Color> = listOf(button_gold_dark, button_gold_light),
)
