package de.landavik.app.features.text.viewmodel

import android.net.Uri
import androidx.annotation.DrawableRes
import de.landavik.app.arch.domain.model.contacts.Contact
import de.landavik.app.arch.domain.product.model.ProductOptionType
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.features.recordaudio.model.AudioData
import de.landavik.app.features.shared.ext.addressSupported
import de.landavik.app.features.shared.ext.audioRecordingAllowed
import de.landavik.app.features.shared.ext.insideTextAllowed
import de.landavik.app.model.ImageModel
import de.landavik.app.model.TextModel

/**
 * Defaults describe a blank screen: MultiText stays off while multiTextTestVersion is null (only
 * version 1 turns it on), and hasMultiTextFeatureHintShownOnce starts true so the hint dialog
 * stays hidden until set false. With MultiText on, postcardRecipientCount is 0 whatever
 * recipientList holds. A backsideBackgroundId of 0 is not a valid drawable resource.
 */
data class WriteUiState(
    // Layout related data
    // ===================
    val productType: ProductType = ProductType.Postcard,
    val productOptionType: ProductOptionType = ProductOptionType.Standard(),
    val recipientList: List<Contact> = emptyList(),
    val recipientAddress: String = "",
    val selectedRecipientId: Long? = null,
    val textModel: TextModel? = null,
    val insideImage: ImageModel? = null,
    val signatureUri: Uri? = null,
    @DrawableRes val backsideBackgroundId: Int = 0,
    val audioData: AudioData? = null,

    // MultiText feature related data
    // ===================
    val multiTextTestVersion: Int? = null,
    val hasMultiTextFeatureHintShownOnce: Boolean = true,

    // Subscription related data
    // ===================
    val isSubscriptionActive: Boolean = false,
    val isSubscriptionEnabled: Boolean = false,

    // User feedback data
    // ===================
    val userNotification: UserNotification? = null,
) {
    /**
     * Sealed, so a `when` over it must cover every case; a null userNotification means nothing is
     * pending.
     */
    sealed interface UserNotification {
        /**
         * recipientId is nullable, so the notice may not point at any one recipient.
         */
        data class TextMissing(val recipientId: Long?) : UserNotification
        /**
         * Same shape as TextMissing; recipientId may be null here as well.
         */
        data class TextDoesNotFit(val recipientId: Long?) : UserNotification
    }
}

// =====================
// Computed properties
// =====================

/**
 * True if MultiText is enabled by the test version
 * */
inline val WriteUiState.isMultiTextEnabled
    get() = multiTextTestVersion != null && multiTextTestVersion == 1

/**
 * True if to be displayed
 * */
inline val WriteUiState.showMultiTextFeatureHintDialog
    get() = isMultiTextEnabled &&
            insideTextAllowed(productType, productOptionType) &&
            !hasMultiTextFeatureHintShownOnce

/**
 * Retrieves the count of recipients for a post card based on the current state.
 *
 * @return The number of recipients for the post card, or 0 when MultiText is enabled.
 */
inline val WriteUiState.postcardRecipientCount
    get() = if (isMultiTextEnabled) 0 else recipientList.size

/**
 * True if to be displayed
 * */
inline val WriteUiState.showMultiTextHeader
    get() = isMultiTextEnabled &&
            recipientList.isNotEmpty() &&
            insideTextAllowed(productType, productOptionType)


/**
 * True if audio interface is displayed.
 * */
inline val WriteUiState.showAudioInterface
    get() = audioRecordingAllowed(productType) && audioData != null

/**
 * True if user did not record an audio message but audio recording is mandatory.
 * */
inline val WriteUiState.isAudioMandatoryAndMissing
    get() = audioRecordingAllowed(productType) && audioData == null

/**
 * True if the product supports an address but no recipient has been chosen.
 * */
inline val WriteUiState.isRecipientMandatoryAndMissing
    get() = addressSupported(productType) &&
            recipientList.isEmpty()
