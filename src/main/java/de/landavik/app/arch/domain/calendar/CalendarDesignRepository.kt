package de.landavik.app.arch.domain.calendar

interface CalendarDesignRepository {
    /** Loads the designs offered for the calendar; network problems surface as NetworkException. */
    suspend fun getDesigns(): List<CalendarDesign>
}
