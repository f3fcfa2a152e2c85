/*
 * Enumerates four named size options, with ordinals following declaration order.
 */
package de.landavik.app.ui.base.compose.elements

enum class ButtonSize{
    FULL,
    STANDARD,
    SMALL,
    XSMALL
}
