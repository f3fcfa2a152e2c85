/*
 * Enumerates nine named colour options, with ordinals following declaration order.
 */
package de.landavik.app.ui.base.compose.elements

enum class ButtonColor{
    PINK,
    GREEN,
    BLUE,
    YELLOW,
    WHITE,
    LIGHT_GRAY,
    DARK,
    WHITEWFRAME,
    GOLD
}
