package de.landavik.app.features.text.viewmodel

/** True if the card needs a voice message or music and has none yet. */
fun isAudioMandatoryAndMissing(uiState: WriteUiState): Boolean = uiState.isAudioMandatoryAndMissing
