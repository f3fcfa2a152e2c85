/*
 * Backs the card writing screen. It reads the shared card from PostCardFactory, loads the card's
 * recipients from ContactRepository and publishes everything in one WriteUiState StateFlow. Most
 * user actions first write into the card and then copy the new value into that state, so the card
 * and the screen stay in step. init must run before the state holds real data. Subscription status
 * comes from the billing manager's flow, which is copied into the UI state and also turned into
 * LiveData values gated by a remote feature flag.
 */
package de.landavik.app.features.text.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.domain.billing.InAppPurchaseManager
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.arch.domain.repository.ContactRepository
import de.landavik.app.features.addressbook.AddressBookEssentials
import de.landavik.app.features.recordaudio.model.AudioData
import de.landavik.app.features.shared.ext.insideTextAllowed
import de.landavik.app.model.PostCardFactory
import de.landavik.app.model.RecipientData
import de.landavik.app.resources.Constants
import de.landavik.app.resources.CustomFontSize
import de.landavik.app.resources.getBacksideBackgroundById
import de.landavik.app.utils.SharedPreferencesManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WriteViewModel(
    private val contactRepository: ContactRepository,
    private val billingManager: InAppPurchaseManager,
) : ViewModel() {

    private val _uiState = MutableStateFlow(WriteUiState())
    val uiState: StateFlow<WriteUiState> = _uiState.asStateFlow()

    private val _subscriptionActive: LiveData<Boolean> = billingManager.subscriptionActiveStateFlow.asLiveData()

    /**
     * Set once from VariableManager when the ViewModel is built and never changed here, so the
     * mappings below read a fixed value.
     */
    private val _subscriptionEnabledMld = MutableLiveData(VariableManager.isSubscriptionEnabled())

    /**
     * Recomputed only when billing emits, because the map runs on the billing LiveData and reads
     * the flag through value; for example, active true with the feature disabled gives false.
     */
    val subscriptionActive: LiveData<Boolean> =
        _subscriptionActive.map { active ->
            active && _subscriptionEnabledMld.value == true
        }

    /**
     * Lets the screen treat a disabled subscription feature like an active one; for example,
     * active false with the flag false gives true.
     */
    val subscriptionActiveOrDisabled: LiveData<Boolean> =
        _subscriptionActive.map { active -> active || _subscriptionEnabledMld.value == false }

    /**
     * Emits once on first observation because the source LiveData starts with a value; the card
     * type is read at that moment.
     */
    val backgroundSelectionEnabled: LiveData<Boolean> =
        _subscriptionEnabledMld.map { subscriptionEnabled ->
            subscriptionEnabled &&
                // background selection is only offered for postcards
                PostCardFactory.cardModel.type == ProductType.Postcard
        }


    /**
     * Starts the subscription collection right away, while recipients and card data are loaded in
     * a coroutine, so uiState holds defaults until that work finishes.
     */
    fun init() {
        initSubscription()

        viewModelScope.launch {
            val card = PostCardFactory.cardModel

            // The order of the returned contacts decides which recipient is selected first.
            val recipients =
                contactRepository.getContactById(card.recipients.map { it.id })

            _uiState.update { oldState ->
                val selectedRecipient = recipients.firstOrNull()
                val addressAndNameText = selectedRecipient
                    ?.let { AddressBookEssentials.getAddressAndNameText(RecipientData(it)) } ?: ""

                oldState.copy(
                    productType = card.type,
                    productOptionType = card.option,
                    recipientList = recipients,
                    recipientAddress = addressAndNameText,
                    selectedRecipientId = selectedRecipient?.id,
                    textModel = card.getTextModel(selectedRecipient?.id),
                    insideImage = card.getModelFromStyle(Constants.ImageStyle.FOLDINGCARD_BACK),
                    signatureUri = card.signatureData?.finalSignatureUri,
                    backsideBackgroundId = card.cardBacksideBackground.id,
                    audioData = card.audioData,
                    multiTextTestVersion = VariableManager.getMultiTextTest()?.majorVersion,
                    hasMultiTextFeatureHintShownOnce = SharedPreferencesManager.hasMultiTextFeatureHintShown(),
                    isSubscriptionEnabled = VariableManager.isSubscriptionEnabled()
                )
            }
        }
    }

    /**
     * Runs for the whole viewModelScope lifetime and copies each billing emission into
     * isSubscriptionActive.
     */
    private fun initSubscription() {
        billingManager.subscriptionActiveStateFlow
            .onEach { value ->
                _uiState.update { oldState ->
                    oldState.copy(isSubscriptionActive = value)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Returns true at once when the product has no inside text. Otherwise it sets or clears
     * userNotification, so a passing check also removes any notification shown earlier.
     */
    fun validateText(): Boolean {
        // don't check for text missing if no text possible
        if (!insideTextAllowed(_uiState.value.productType, _uiState.value.productOptionType)) {
            return true
        }

        val textMissing =
            if (PostCardFactory.cardModel.isTextMissing()) {
                WriteUiState.UserNotification.TextMissing(PostCardFactory.cardModel.getTextMissingRecipientId())
            } else null

        _uiState.update { oldState ->
            oldState.copy(
                userNotification = textMissing
            )
        }

        return textMissing == null
    }

    /**
     * The first call throws if recipientId is not in the current recipientList, so callers must
     * pass an id taken from that list.
     */
    fun onRecipientSelected(recipientId: Long) {
        _uiState.update { oldState ->
            val selectedRecipient =
                oldState.recipientList.first { it.id == recipientId }
            val textModel = PostCardFactory.cardModel.getTextModel(recipientId)
            val addressAndNameText = AddressBookEssentials.getAddressAndNameText(RecipientData(selectedRecipient))
            oldState.copy(
                recipientAddress = addressAndNameText,
                selectedRecipientId = recipientId,
                textModel = textModel
            )
        }
    }

    /**
     * Reloads recipients after the card's recipient set changes. The current selection is kept if
     * that contact still exists. Otherwise the first contact is selected; for example, with 7
     * selected and new ids [3, 5], recipient 3 is chosen. An empty list resets to the card's
     * default text model.
     */
    fun onRecipientsSelected() {
        viewModelScope.launch {
            val newRecipientList =
                contactRepository.getContactById(PostCardFactory.cardModel.recipients.map { it.id })
            // Read before the list is replaced, so the earlier selection can be looked up in the
            // new list.
            val currentSelectedRecipientId = _uiState.value.selectedRecipientId
            _uiState.update { oldState ->
                oldState.copy(
                    recipientList = newRecipientList.toList()
                )
            }

            val selectedId =
                newRecipientList.find { currentSelectedRecipientId != null && it.id == currentSelectedRecipientId }
            if (selectedId == null) {
                if (newRecipientList.isNotEmpty()) {
                    // Called after recipientList was updated, so its first lookup finds this id.
                    onRecipientSelected(newRecipientList.first().id)
                } else {
                    _uiState.update { oldState ->
                        oldState.copy(
                            recipientList = emptyList(),
                            recipientAddress = "",
                            selectedRecipientId = null,
                            textModel = PostCardFactory.cardModel.defaultTextModel,
                        )
                    }
                }
            }
        }
    }

    /**
     * The card is changed first so the reload no longer sees the removed recipient, and the
     * selection moves if it was removed.
     */
    fun onRecipientDeleted(recipientId: Long) {
        val card = PostCardFactory.cardModel
        card.removeRecipient(recipientId)
        onRecipientsSelected()
    }

    /**
     * Text is edited directly on the card, so this reads the selected recipient's model back into
     * the state.
     */
    fun onTextWritten() {
        val card = PostCardFactory.cardModel
        _uiState.update { oldState ->
            oldState.copy(
                textModel = card.getTextModel(oldState.selectedRecipientId)
            )
        }
    }

    /**
     * An empty list means no size fits, so a TextDoesNotFit notification is raised and the font is
     * left as it is. If the current font is not among the usable sizes, the last entry replaces it
     * in both the card and the state; for example, usable [M, S] with current L gives S. A current
     * size that is allowed is kept.
     */
    @Suppress("ReturnCount")
    fun onTextSizeCallback(usableSizes: List<CustomFontSize>) {
        if (usableSizes.isEmpty()) {
            _uiState.update { oldState ->
                oldState.copy(
                    userNotification = WriteUiState.UserNotification.TextDoesNotFit(
                        oldState.selectedRecipientId
                    )
                )
            }
            return
        }

        val currentRecipientId = _uiState.value.selectedRecipientId
        val currentTextModel = PostCardFactory.cardModel.getTextModel(currentRecipientId)
        if (!usableSizes.contains(
                currentTextModel.fontSize
            )
        ) {
            val size = usableSizes.lastOrNull() ?: CustomFontSize.XS
            val updateTextModel = currentTextModel.copy(fontSize = size)
            PostCardFactory.cardModel.updateTextModel(currentRecipientId, updateTextModel)
            _uiState.update { oldState ->
                oldState.copy(
                    textModel = updateTextModel
                )
            }
        }
    }

    fun onDismissUserNotification() {
        _uiState.update { oldState ->
            oldState.copy(
                userNotification = null
            )
        }
    }

    /**
     * Updates the state and persists the flag, so the hint stays hidden after the screen is
     * recreated.
     */
    fun onMultiTextFeatureHintDismissed() {
        _uiState.update { oldState ->
            oldState.copy(
                hasMultiTextFeatureHintShownOnce = true
            )
        }
        SharedPreferencesManager.setMultiTextFeatureHintShown(true)
    }

    /**
     * The signature is stored on the card elsewhere, so only its final URI is copied into the
     * state.
     */
    fun onSignatureSelected() {
        _uiState.update { oldState ->
            oldState.copy(
                signatureUri = PostCardFactory.cardModel.signatureData?.finalSignatureUri
            )
        }
    }

    /**
     * Picks the folding card back image from the card after an image choice has been stored there.
     */
    fun onImageSelected() {
        val card = PostCardFactory.cardModel
        val modelFromStyle = card.getModelFromStyle(Constants.ImageStyle.FOLDINGCARD_BACK)
        _uiState.update { oldState ->
            oldState.copy(
                insideImage = modelFromStyle
            )
        }
    }

    /**
     * The state stores the id of the resolved background rather than the raw argument, and the
     * card gets the same object.
     */
    fun onBacksideBackgroundSelected(backgroundId: Int) {
        val newCardBacksideBackground = getBacksideBackgroundById(backgroundId)
        _uiState.update { oldState ->
            oldState.copy(
                backsideBackgroundId = newCardBacksideBackground.id
            )
        }
        PostCardFactory.cardModel.cardBacksideBackground = newCardBacksideBackground
    }

    /**
     * Null clears the audio in both the state and the card; onAudioDeleted relies on this.
     */
    fun onAudioRecorded(audioData: AudioData?) {
        _uiState.update { oldState -> oldState.copy(audioData = audioData) }
        PostCardFactory.cardModel.audioData = audioData
    }

    fun onAudioDeleted() {
        onAudioRecorded(null)
    }
}
