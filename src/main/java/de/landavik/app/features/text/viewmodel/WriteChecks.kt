package de.landavik.app.features.text.viewmodel

/** True if the card needs a voice message or music and has none yet. */
fun isAudioMandatoryAndMissing(uiState: WriteUiState): Boolean = uiState.isAudioMandatoryAndMissing

/** True if the product takes an address and the card has no recipient yet. */
fun isRecipientMandatoryAndMissing(uiState: WriteUiState): Boolean = uiState.isRecipientMandatoryAndMissing
