/*
 * Loads the card's recipients as contacts, preselects the first one and publishes the text and
 * state through a StateFlow. Later recipient picks replace both the selection and the text. init
 * must run first: until its coroutine finishes, the recipient list is empty and every pick clears
 * the selection.
 */
package de.landavik.app.features.preview.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.domain.repository.ContactRepository
import de.landavik.app.model.PostCardFactory
import de.landavik.app.model.RecipientData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PreviewViewModel(
    private val contactRepository: ContactRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(PreviewUiState())
    val uiState: StateFlow<PreviewUiState> = _uiState.asStateFlow()

    fun init() {
        viewModelScope.launch {
            val contacts = PostCardFactory.getCardModel().recipientList
            val contactList = contactRepository.getContactById(contacts.map { it.id })
            // Preselects the first contact in the order the repository returns them. An empty
            // result leaves both the recipient and the text lookup id null.
            val preselectedRecipient: RecipientData? = contactList.firstOrNull()?.let { contact -> RecipientData(contact) }
            // update may rerun its lambda if the state changed meanwhile, so the lambda must stay
            // free of side effects.
            _uiState.update {
                it.copy(
                    textModel = PostCardFactory.getCardModel().getTextModel(preselectedRecipient?.id),
                    selectedRecipient = preselectedRecipient,
                    multiTextTestVersion = VariableManager.getMultiTextTest()?.majorVersion,
                    recipientList = contactList
                )
            }
        }
    }

    /**
     * A null or unknown id sets selectedRecipient to null, but the text is still looked up with
     * that same id.
     */
    fun onRecipientSelected(recipientId: Long?) {
        _uiState.update {
            it.copy(
                selectedRecipient = it.recipientList.find { it.id == recipientId }?.let(::RecipientData),
                textModel = PostCardFactory.getCardModel().getTextModel(recipientId)
            )
        }
    }
}
