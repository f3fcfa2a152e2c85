package de.landavik.app.ext

/** The app's date and time formats; the same object the stamp SDK formats with. */
typealias DefaultDateTimeFormatter = de.syvalio.core.common.ext.DefaultDateTimeFormatter
