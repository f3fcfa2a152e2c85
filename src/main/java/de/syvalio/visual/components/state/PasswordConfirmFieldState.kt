/*
 * Builds a password confirmation field that uses the password validator, with messages for blank
 * or too-short input. It is tied to the password state, so differing text gives a mismatch
 * message. Other invalid reasons give an empty string rather than null.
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
 * Text Field for confirming passwords
 */
class PasswordConfirmFieldState(
    context: Context,
    initialText: String?,
    passwordState: TextFieldState,
) : MatchingTextFieldState(
    initialText = initialText ?: "",
    validator = Validators.PasswordValidator(),
    errorFor = { reason ->
        when (reason) {
            is ValidationResult.Reason.Blank -> context.getString(R.string.dbm_please_enter_password)
            is ValidationResult.Reason.Length -> context.getString(R.string.dbm_password_too_short)
            else -> ""
        }
    },
    matchingTextFieldState = passwordState,
    matchingError = {
        context.getString(R.string.dbm_passwords_do_not_match)
    }
)

/**
 * Remembers the entered text
 */
@Composable
fun rememberPasswordConfirmState(
    context: Context, passwordConfirm: String?, passwordState: TextFieldState
): MutableState<TextFieldState> {
    // On restore, the saved text and dirty flag go onto the throwaway instance built here, which
    // is bound to this composition's passwordState. displayErrors is not saved, so a restored
    // field shows no error until enableShowErrors runs again.
    return rememberSaveable(passwordConfirm, stateSaver = textFieldStateSaver(
        PasswordConfirmFieldState(
            context, null, passwordState
        )
    )
    ) {
        // The state is keyed only on passwordConfirm, so a new value builds a fresh state.
        mutableStateOf(PasswordConfirmFieldState(context, passwordConfirm, passwordState))
    }
}
