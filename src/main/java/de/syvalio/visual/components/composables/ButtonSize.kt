/*
 * Enumerates three button sizes: full, standard and small.
 */
package de.syvalio.visual.components.composables

enum class ButtonSize{
    FULL,
    STANDARD,
    SMALL
}
