/*
 * Groups string validators that return a ValidationResult. Every validator tests for blankness
 * first, so whitespace-only or empty input always yields Blank, even when a later check would also
 * fail. Each remaining check runs in order, and the first one that fails decides the reason.
 */
package de.syvalio.core.common.validator

import android.util.Patterns
import java.util.regex.Pattern

/**
 * The private constructor leaves the class only as a namespace for the nested validator classes.
 */
class Validators private constructor() {
    class GenericValidator : Validator<String> {
        override fun validate(input: String): ValidationResult {
            return if (input.isNotBlank()) {
                ValidationResult.Valid
            } else {
                ValidationResult.Invalid(ValidationResult.Reason.Blank)
            }
        }
    }

    class EmailValidator : Validator<String> {
        override fun validate(input: String): ValidationResult {
            return when {
                input.isBlank() -> ValidationResult.Invalid(ValidationResult.Reason.Blank)
                !Patterns.EMAIL_ADDRESS.matcher(input).matches() -> {
                    ValidationResult.Invalid(ValidationResult.Reason.Malformed)
                }
                else -> ValidationResult.Valid
            }
        }
    }

    class PasswordValidator : Validator<String> {
        override fun validate(input: String): ValidationResult {
            return when {
                input.isBlank() -> ValidationResult.Invalid(ValidationResult.Reason.Blank)
                // Length counts every character, spaces included: "abc12" (5) is Length, "abc123"
                // (6) is Valid.
                input.length < 6 -> ValidationResult.Invalid(ValidationResult.Reason.Length)
                else -> ValidationResult.Valid
            }
        }
    }

    class AddressFieldValidator : Validator<String> {
        private val specialCharPattern = Pattern.compile("[!@#$%&*()_+=|<>?{}\\[\\]~]")
        override fun validate(input: String): ValidationResult {
            return when {
                input.isBlank() -> ValidationResult.Invalid(ValidationResult.Reason.Blank)
                // find() flags a single listed character anywhere in the input, so "Main St. #5"
                // fails on '#', while '-', '.', ',' and digits pass.
                specialCharPattern.matcher(input).find() -> {
                    ValidationResult.Invalid(ValidationResult.Reason.SpecialCharacters)
                }
                else -> ValidationResult.Valid
            }
        }
    }
}
