/*
 * Lists the text style levels that other code can choose between.
 */
package de.landavik.app.compose.baseelements

enum class Style {
    XHUGE,
    HUGE,
    TITLE,
    BIG,
    STANDARD,
    SMALL,
    XSMALL,
    TAB
}
