/*
 * Enum with two constants, TITLE and TEXT, naming a text view.
 */
package de.landavik.app.features.calendar.ui

enum class FocusedTextView {
    TITLE,
    TEXT
}
