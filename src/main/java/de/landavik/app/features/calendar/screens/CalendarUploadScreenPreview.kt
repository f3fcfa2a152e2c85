package de.landavik.app.features.calendar.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import de.landavik.app.features.calendar.viewmodel.CalendarUploadUiState

/**
 * Preview from a default state, with no-op back and continue callbacks.
 */
@Preview
@Composable
fun CalendarUploadScreenPreview() {
    CalendarUploadScreen(
        uiState = CalendarUploadUiState(),
        onBackPress = {},
        onContinueClick = {},
    )
}
