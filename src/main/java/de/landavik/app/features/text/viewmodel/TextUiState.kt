package de.landavik.app.features.text.viewmodel

import de.landavik.app.arch.domain.model.contacts.Contact
import de.landavik.app.model.TextModel

/**
 * Represents the UI state for the Text screen.
 *
 * This immutable data class holds all state needed to render the text screen,
 * including text model, recipient settings and user notification states.
 *
 * @property textModel The current text model (text and font settings)
 */
data class TextUiState(
    val recipientList: List<Contact> = emptyList(),
    val isIndividualTextEnabled: Boolean = false,
    val selectedRecipientId: Long? = null,
    val textModel: TextModel? = null,
    val userNotification: UserNotification? = null,
    val multiTextTestVersion: Int? = null
) {
    /**
     * One-shot prompts for the screen; KeepText is set by onToggleMultiTextMode and cleared by
     * confirmUserNotification or dismissUserNotification.
     */
    sealed interface UserNotification {
        data object KeepText : UserNotification
    }
}

/**
 * True only when the A/B test reports major version 1; a missing test (null) or any other version
 * counts as disabled.
 */
fun TextUiState.isMultiTextEnabled(): Boolean =
    multiTextTestVersion?.let { it == 1 } ?: false

/**
 * Returns true if the user can toggle between different text modes (one vs multiple messages).
 * The toggle is reserved for the MultiText A/B test group and only displayed when more than one recipient is involved.
 */
val TextUiState.showMultiTextModeToggle: Boolean
    get() = isMultiTextEnabled() && recipientList.size > 1

/**
 * Returns true if the list of selected recipients should be displayed to the user.
 * This follows the same policy as the toggle for different text modes and additionally
 * requires individual texts to be enabled.
 */
val TextUiState.showMultiTextRecipientList: Boolean
    get() = showMultiTextModeToggle && isIndividualTextEnabled
