/*
 * Models the outcome of a validation as either valid or invalid, and an invalid result carries
 * exactly one reason from a closed set.
 */
package de.syvalio.core.common.validator

sealed interface ValidationResult {
    object Valid : ValidationResult

    data class Invalid(val reason: Reason) : ValidationResult

    sealed interface Reason {
        object Blank : Reason
        object Length : Reason
        object Malformed : Reason
        object SpecialCharacters : Reason
    }
}
