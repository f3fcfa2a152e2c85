package de.landavik.app.arch.domain.calendar

/**
 * Page orientation of a calendar design; the backend sends it as "portrait" or "landscape".
 */
enum class CalendarOrientation {
    PORTRAIT,
    LANDSCAPE;

    companion object {
        /** Anything other than "landscape" (any case) reads as portrait. */
        fun fromValue(value: String?): CalendarOrientation =
            if (value.equals("landscape", ignoreCase = true)) LANDSCAPE else PORTRAIT
    }
}
