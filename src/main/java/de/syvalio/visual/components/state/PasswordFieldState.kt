/*
 * Builds a password field state using the password validator, with one message for blank input and
 * one for input that is too short. Other invalid reasons give an empty string, so error is
 * non-null but empty.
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
 * Text Field for entering passwords
 */
class PasswordFieldState(context: Context, initialText: String?) : TextFieldState(
    initialText = initialText ?: "",
    validator = Validators.PasswordValidator(),
    errorFor = { reason ->
        when (reason) {
            is ValidationResult.Reason.Blank -> context.getString(R.string.dbm_please_enter_password)
            is ValidationResult.Reason.Length -> context.getString(R.string.dbm_password_too_short)
            else -> ""
        }
    })

/**
 * Remembers the entered text
 */
@Composable
fun rememberPasswordFieldState(
    context: Context,
    password: String?
): MutableState<TextFieldState> {
    // The state is keyed on password, so a new value replaces it. On restore, only text and the
    // dirty flag carry over, and errors stay hidden until enableShowErrors is called.
    return rememberSaveable(
        password, stateSaver = textFieldStateSaver(PasswordFieldState(context, null))
    ) {
        // A null password starts the field empty.
        mutableStateOf(PasswordFieldState(context, password))
    }
}
