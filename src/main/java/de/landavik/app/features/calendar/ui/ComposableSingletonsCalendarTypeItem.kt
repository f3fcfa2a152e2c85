/*
 * Keeps one reusable composable lambda that draws a CalendarTypeItem unselected, with fixed sample
 * text, an empty image URL and a click that does nothing.
 */
package de.landavik.app.features.calendar.ui

import androidx.compose.runtime.Composable

internal val unselectedCalendarTypeItem: @Composable (() -> Unit) = {
    CalendarTypeItem(
        title = "Aesthetic Autumn",
        subtitle = "Vertical Format",
        previewImageUrl = "",
        selected = false,
        onClick = {},
    )
}
