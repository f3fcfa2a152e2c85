package de.landavik.app.ext

/** The unit of an epoch timestamp. */
enum class EpochType { MILLI, SECONDS }
