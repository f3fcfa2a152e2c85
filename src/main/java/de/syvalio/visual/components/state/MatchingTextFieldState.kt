/*
 * Makes a text field valid only when its own validator passes and its text equals the linked
 * field's text, and adds a message for a mismatch.
 */
package de.syvalio.visual.components.state

import de.syvalio.core.common.validator.ValidationResult
import de.syvalio.core.common.validator.Validator

/**
 * Open for creating custom fields depending on other fields
 */
open class MatchingTextFieldState(
    initialText: String = "",
    validator: Validator<String>,
    errorFor: (ValidationResult.Reason) -> String = { "" },
    private val matchingTextFieldState: TextFieldState,
    private val matchingError: () -> String,
) : TextFieldState(initialText, validator, errorFor) {

    override val error: String?
        get() {
            val error = super.error
            return when {
                // A validator error always comes first: the mismatch message appears only when
                // errors are displayed, the validator passed and the texts differ, e.g. "secret12"
                // against "secret13".
                error == null && !isValid && displayErrors -> matchingError()
                else -> error
            }
        }

    // Reads the other field's text state, so observers re-evaluate when either field changes.
    override val isValid: Boolean
        get() = super.isValid && matchingTextFieldState.text == text
}
