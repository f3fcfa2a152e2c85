/*
 * A single-method contract that turns an input into a ValidationResult; fun interface allows
 * lambdas.
 */
package de.syvalio.core.common.validator

fun interface Validator<T> {
    fun validate(input: T): ValidationResult
}
