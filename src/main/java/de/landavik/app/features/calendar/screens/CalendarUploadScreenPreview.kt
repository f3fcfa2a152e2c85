package de.landavik.app.features.calendar.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import de.landavik.app.features.calendar.viewmodel.CalendarUploadUiState

/**
 * Preview from a default state, with no-op exit and onboarding callbacks.
 */
@Preview
@Composable
fun CalendarUploadScreenPreview() {
    CalendarUploadScreen(
        state = CalendarUploadUiState(),
        onExit = {},
        onStartOnboarding = {},
    )
}
