/*
 * Immutable state for calendar customization: the calendar pages and a set of Int entries for
 * low-resolution images.
 */
package de.landavik.app.features.calendar.viewmodel

import de.landavik.app.arch.domain.calendar.CalendarPage

data class CalendarCustomizationUiState(
    val calendarPages: List<CalendarPage> = emptyList(),
    val lowResolutionImages: Set<Int> = emptySet()
)
