/*
 * Keeps one reusable composable lambda that draws a CalendarUploadItem with DONE status and
 * portrait orientation.
 */
package de.landavik.app.features.calendar.ui

import androidx.compose.runtime.Composable
import de.landavik.app.arch.domain.calendar.CalendarOrientation
import de.landavik.app.features.calendar.viewmodel.CalendarUploadUiStatus

/**
 * The image URL is empty and onClick does nothing, so tapping this item has no effect.
 */
internal val doneCalendarUploadItem: @Composable (() -> Unit) = {
    CalendarUploadItem(
        previewImageUrl = "",
        status = CalendarUploadUiStatus.DONE,
        orientation = CalendarOrientation.PORTRAIT,
        onClick = {}
    )
}
