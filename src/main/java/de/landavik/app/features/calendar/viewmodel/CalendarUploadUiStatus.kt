package de.landavik.app.features.calendar.viewmodel

/**
 * Stage of the calendar upload, for the whole screen and for each page.
 */
enum class CalendarUploadUiStatus {
    GENERATING,
    UPLOADING,
    DONE,
}
