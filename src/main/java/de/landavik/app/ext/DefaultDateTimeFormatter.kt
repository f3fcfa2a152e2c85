package de.landavik.app.ext

/** The app's date formats; the same object as the core module's. */
typealias DefaultDateTimeFormatter = de.syvalio.core.common.ext.DefaultDateTimeFormatter
