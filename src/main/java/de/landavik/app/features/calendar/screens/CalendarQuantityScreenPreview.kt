package de.landavik.app.features.calendar.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import de.landavik.app.features.calendar.viewmodel.CalendarQuantityUiState

/**
 * Preview from a default state. The quantity, failure, back and continue callbacks are no-ops, so
 * taps change nothing.
 */
@Preview
@Composable
fun CalendarQuantityScreenPreview() {
    CalendarQuantityScreen(
        uiState = CalendarQuantityUiState(),
        onIncrementClick = {},
        onDecrementClick = {},
        clearFailure = {},
        onBackPress = {},
        onContinueClick = {},
    )
}
