/*
 * Holds the text screen's state in a StateFlow, while the shared PostCardFactory.cardModel stores
 * the actual texts and the mode flag. Each handler writes to the card model first and then copies
 * the result into the UI state, so both agree after every call. init loads the recipients and
 * picks the selected recipient, so it must run before the other handlers act on a recipient. The
 * selected recipient id is kept in the SavedStateHandle so it survives recreation. Switching to
 * individual texts can raise a KeepText notification, which is then confirmed or dismissed.
 */
package de.landavik.app.features.text.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.domain.repository.ContactRepository
import de.landavik.app.model.PostCardFactory
import de.landavik.app.model.TextModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TextViewModel(
    private val contactRepository: ContactRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _uiState = MutableStateFlow(TextUiState())
    val uiState: StateFlow<TextUiState> = _uiState.asStateFlow()

    fun init() {
        viewModelScope.launch {
            val recipientIds = PostCardFactory.cardModel.recipientList.map { it.id }
            val recipientList = contactRepository.getContactById(recipientIds)

            val restoredRecId = savedStateHandle.get<Long>(KEY_SELECTED_RECIPIENT_ID)
            // A restored id wins over the first recipient; with no recipients and nothing restored
            // the selection stays null and getTextModel is called with null.
            val selectedId = restoredRecId ?: recipientList.firstOrNull()?.id

            _uiState.update {
                it.copy(
                    recipientList = recipientList,
                    isIndividualTextEnabled = PostCardFactory.cardModel.isIndividualRecipientTextEnabled,
                    selectedRecipientId = selectedId,
                    textModel = PostCardFactory.cardModel.getTextModel(selectedId),
                    multiTextTestVersion = VariableManager.getMultiTextTest()?.majorVersion
                )
            }
        }
    }

    fun onRecipientSelected(recipientId: Long) {
        _uiState.update {
            it.copy(
                selectedRecipientId = recipientId,
                textModel = PostCardFactory.cardModel.getTextModel(recipientId)
            )
        }
        // Saved here so that a later init restores this recipient instead of falling back to the
        // first one.
        savedStateHandle[KEY_SELECTED_RECIPIENT_ID] = recipientId
    }

    fun onTextChanged(text: String) {
        // The base text comes from the card model, not from uiState, so only backText changes and
        // the other font settings stored for the recipient are kept.
        val textModel = PostCardFactory.cardModel.getTextModel(_uiState.value.selectedRecipientId).copy(backText = text)
        PostCardFactory.cardModel.updateTextModel(_uiState.value.selectedRecipientId, textModel)
        _uiState.update { it.copy(textModel = textModel) }
    }

    fun onFontUpdated(updatedTextModel: TextModel) {
        PostCardFactory.cardModel.updateTextModel(_uiState.value.selectedRecipientId, updatedTextModel)
        _uiState.update { it.copy(textModel = updatedTextModel) }
    }

    fun onToggleMultiTextMode() {
        // The card model's flag is the source of truth here; the UI state only mirrors it after
        // the update below.
        val wasIndividualTextEnabled = PostCardFactory.cardModel.isIndividualRecipientTextEnabled
        val isIndividualTextEnabled = !wasIndividualTextEnabled
        PostCardFactory.cardModel.isIndividualRecipientTextEnabled = isIndividualTextEnabled

        // When leaving individual mode, the selected recipient's text becomes the shared default.
        // For example, if the selected recipient has "Hello" stored, every recipient then shows
        // "Hello" in single-text mode.
        if (wasIndividualTextEnabled) {
            _uiState.value.selectedRecipientId?.let { selectedId ->
                PostCardFactory.cardModel.getTextModelForRecipient(selectedId)?.let {
                    PostCardFactory.cardModel.updateDefaultTextModel(it)
                }
            }
        }

        // KeepText is raised only when individual mode is being switched on, a shared text already
        // exists and no recipient has its own text yet.
        _uiState.update { currentState ->
            val notification = if (!wasIndividualTextEnabled &&
                PostCardFactory.cardModel.textModel.backText.isNotEmpty() &&
                PostCardFactory.cardModel.recipientTextModels.isEmpty()
            ) {
                TextUiState.UserNotification.KeepText
            } else null

            currentState.copy(
                isIndividualTextEnabled = isIndividualTextEnabled,
                textModel = PostCardFactory.cardModel.getTextModel(currentState.selectedRecipientId),
                userNotification = notification
            )
        }
    }

    fun confirmUserNotification() {
        val state = _uiState.value
        // The when over the sealed interface is exhaustive, so a new notification type needs its
        // own branch here.
        when (state.userNotification) {
            is TextUiState.UserNotification.KeepText -> {
                val currentText = PostCardFactory.cardModel.textModel
                PostCardFactory.cardModel.applyTextModelToAllRecipients(currentText)
                _uiState.update {
                    it.copy(
                        textModel = PostCardFactory.cardModel.getTextModel(it.selectedRecipientId),
                        userNotification = null
                    )
                }
            }

            null -> Unit
        }
    }

    /**
     * Dismissing only clears the prompt and leaves every stored text in the card model unchanged.
     */
    fun dismissUserNotification() {
        _uiState.update { it.copy(userNotification = null) }
    }

    fun getCurrentTextModel(): TextModel =
        PostCardFactory.cardModel.getTextModel(_uiState.value.selectedRecipientId)

    companion object {
        // The key for the stored selection; a different key would no longer find a selection saved
        // earlier.
        private const val KEY_SELECTED_RECIPIENT_ID = "textSelectedRecId"
    }
}
