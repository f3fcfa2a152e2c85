/*
 * Renders CalendarCustomizationScreen in the Compose preview from a default
 * CalendarCustomizationUiState. Every callback is a no-op lambda, so drops, text and image edits,
 * style picks and navigation change nothing.
 */
package de.landavik.app.features.calendar.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import de.landavik.app.features.calendar.viewmodel.CalendarCustomizationUiState

@Preview
@Composable
fun CalendarCustomizationScreenPreview() {
    // Each lambda's count of ignored parameters must match the arity of the matching callback.
    CalendarCustomizationScreen(
        uiState = CalendarCustomizationUiState(),
        onDropEvent = { _, _ -> },
        onTextChanged = { _, _, _ -> },
        onTitleChanged = { _, _, _ -> },
        onImageSelected = { _, _, _ -> },
        onImageEdited = { _, _, _ -> },
        onResolutionInsufficient = { _, _ -> },
        onStyleSelected = { _, _ -> },
        onContinueClick = {  },
        onBackPress = {}
    )
}
