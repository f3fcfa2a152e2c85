/*
 * Read-only flags for the customization screen, each recomputed from the state's pages and
 * low-resolution set on every access.
 */
@file:JvmName("CalendarCustomizationUiStateKt")

package de.landavik.app.features.calendar.viewmodel

import de.landavik.app.arch.domain.calendar.CalendarOrientation

val CalendarCustomizationUiState.hasLowResolutionImages: Boolean
    get() = this.lowResolutionImages.isNotEmpty()

/**
 * Reads the first page's style, so the page list must not be empty.
 */
val CalendarCustomizationUiState.orientation: CalendarOrientation
    get() = this.calendarPages[0].style.orientation

val CalendarCustomizationUiState.isContinueEnabled: Boolean
    get() = this.calendarPages.all { it.hasValidImages }

/**
 * For an empty page list, this and isContinueEnabled are both true.
 */
val CalendarCustomizationUiState.shouldShowImageSelection: Boolean
    get() = this.calendarPages.all { !it.hasValidImages }
