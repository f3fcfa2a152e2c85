/*
 * Builds an email field state that checks input with the email validator and shows one fixed
 * message for any invalid reason, and keeps it across recomposition and saved-state restoration.
 */
package de.syvalio.visual.components.state

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import de.syvalio.core.common.validator.Validators
import de.syvalio.visual.components.R

/**
 * Text Field for emails (any emails!)
 */
class EmailTextFieldState(context: Context, initialText: String?) : TextFieldState(
    initialText = initialText ?: "",
    validator = Validators.EmailValidator(),
    errorFor = {
        context.getString(R.string.dbm_register_validation_error_email)
    }
)

/**
 * Remembers the entered address
 */
@Composable
fun rememberEmailFieldState(context: Context, address: String?): MutableState<TextFieldState> {
    // The state is keyed on address, so a changed address discards it; on restore, only the text
    // and the dirty flag are copied onto a fresh empty instance.
    return rememberSaveable(
        address, stateSaver = textFieldStateSaver(EmailTextFieldState(context, null))
    ) {
        mutableStateOf(EmailTextFieldState(context, address))
    }
}
