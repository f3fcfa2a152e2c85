/*
 * Defines two constants, STANDARD and ONELINE, for callers to choose between.
 */
package de.landavik.app.compose.baseelements

enum class OneLiner {
    STANDARD, ONELINE,
}
