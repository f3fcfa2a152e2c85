package de.landavik.app.features.calendar.viewmodel

import de.landavik.app.arch.domain.calendar.CalendarDesign

/**
 * UI State for the Calendar Design Selection screen.
 */
data class CalendarDesignSelectionUiState(
    val isLoading: Boolean = false,
    val failure: Throwable? = null,
    val calendarDesigns: List<CalendarDesign> = emptyList(),
    val selectedDesign: CalendarDesign? = null
)
