/*
 * Builds a general required-field state using the address validator. Blank input and special
 * characters each map to their own message, and any other invalid reason maps to an empty string.
 */
package de.syvalio.visual.components.state

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import de.syvalio.core.common.validator.ValidationResult
import de.syvalio.core.common.validator.Validators
import de.syvalio.visual.components.R

/**
 * Text Field for entering a simple field
 */
class ValidationFieldState(context: Context, initialText: String?) : TextFieldState(initialText = initialText ?: "",
    validator = Validators.AddressFieldValidator(),
    errorFor = { reason ->
        when (reason) {
            is ValidationResult.Reason.Blank -> context.getString(R.string.dbm_field_not_empty)
            is ValidationResult.Reason.SpecialCharacters -> context.getString(
                R.string.dbm_no_special_character
            )
            else -> ""
        }
    })

/**
 * Remembers the entered text
 */
@Composable
fun rememberValidationFieldState(
    context: Context,
    field: String?
): MutableState<TextFieldState> {
    // The state is keyed on field, so a changed value discards the remembered state. Restoration
    // copies the saved text and dirty flag onto the empty instance built here, and leaves focus
    // and error display reset.
    return rememberSaveable(
        field, stateSaver = textFieldStateSaver(ValidationFieldState(context, null))
    ) {
        // A null field starts the state with empty text.
        mutableStateOf(ValidationFieldState(context, field))
    }
}
