package de.landavik.app.arch.data.calendar.network

import de.landavik.app.arch.domain.calendar.CalendarOrientation

/** The orientation as the backend names it ("portrait", "landscape"), as in the design list. */
fun CalendarOrientation.toNetworkCalendarOrientation(): String = when (this) {
    CalendarOrientation.PORTRAIT -> "portrait"
    CalendarOrientation.LANDSCAPE -> "landscape"
}
