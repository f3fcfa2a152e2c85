package de.syvalio.visual.components.state

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import de.syvalio.core.common.validator.ValidationResult
import de.syvalio.core.common.validator.Validator

/**
 * Superclass represents a generic text field state, but can be overwritten for custom fields
 */
open class TextFieldState constructor(
    initialText: String = "",
    private val validator: Validator<String>,
    private val errorFor: (ValidationResult.Reason) -> String = { "" }
) {
    // the current text of the field
    private val textState = mutableStateOf(initialText)
    // Backed by Compose state, so composables reading text recompose when it changes.
    var text: String
        get() = textState.value
        set(value) {
            textState.value = value
        }
    // was field already focused?
    private val isFocusedDirtyState = mutableStateOf(false)
    // Set on the first focus and never cleared here. It gates enableShowErrors.
    var isFocusedDirty: Boolean
        get() = isFocusedDirtyState.value
        set(value) {
            isFocusedDirtyState.value = value
        }
    // is field currently focused?
    private val isFocusedState = mutableStateOf(false)
    // Not saved by textFieldStateSaver, so it is false again after a restore.
    protected var isFocused: Boolean
        get() = isFocusedState.value
        set(value) {
            isFocusedState.value = value
        }

    // display errors
    private val displayErrorsState = mutableStateOf(false)
    // Not saved, so errors stay hidden after a restore until enableShowErrors runs again.
    protected var displayErrors: Boolean
        get() = displayErrorsState.value
        set(value) {
            displayErrorsState.value = value
        }

    // valid or not
    open val isValid: Boolean
        get() = validator.validate(text) == ValidationResult.Valid

    // lets us know which field is in focus which field loses focus
    fun onFocusChange(focused: Boolean) {
        isFocused = focused
        // Losing focus leaves the dirty flag set.
        if (focused) isFocusedDirty = true
    }

    // display errors or not?
    fun enableShowErrors() {
        // Has no effect on a field that was never focused.
        if (isFocusedDirty) {
            displayErrors = true
        }
    }

    // the error as human-readable text
    open val error: String?
        get() = when {
            // Validates on every read. Errors stay null until display is enabled, even for invalid
            // text.
            displayErrors -> validator.validate(text).let {
                when (it) {
                    is ValidationResult.Invalid -> errorFor(it.reason)
                    else -> null
                }
            }
            else -> null
        }
}

/**
 * Saves the field state over recompositions
 */
fun textFieldStateSaver(state: TextFieldState): Saver<TextFieldState, Any> {
    // Saves only text and the dirty flag. The restore indices must match this list order.
    return listSaver(save = {
        listOf(
            it.text,
            it.isFocusedDirty
        )
    },
        restore = {
            state.apply {
                // Restore mutates the passed instance, so each saver should get its own state
                // object.
                text = it[0] as String
                isFocusedDirty = it[1] as Boolean
            }
        })
}
