/*
 * Lists style levels in order from XHUGE down to XSMALL, followed by a separate TAB entry.
 */
package de.landavik.app.ui.base.compose.elements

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
