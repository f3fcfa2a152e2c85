/*
 * Holds the preview screen's state: the card text, the chosen recipient, the multi-text test
 * version and the loaded contacts.
 */
package de.landavik.app.features.preview.viewmodel

import de.landavik.app.arch.domain.model.contacts.Contact
import de.landavik.app.model.RecipientData
import de.landavik.app.model.TextModel

data class PreviewUiState(
    val textModel: TextModel? = null,
    val selectedRecipient: RecipientData? = null,
    val multiTextTestVersion: Int? = null,
    val recipientList: List<Contact> = emptyList()
)
