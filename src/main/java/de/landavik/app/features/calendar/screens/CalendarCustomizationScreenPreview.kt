package de.landavik.app.features.calendar.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import de.landavik.app.features.calendar.viewmodel.CalendarCustomizationUiState

/**
 * Renders the screen from a default UI state. Every callback is a no-op whose parameter count
 * matches the screen's signature, so the preview only shows layout.
 */
@Preview
@Composable
fun CalendarCustomizationScreenPreview() {
    CalendarCustomizationScreen(
        state = CalendarCustomizationUiState(),
        setBackImgEditor = { _, _ -> },
        setBackTextEditor = { _, _, _ -> },
        setCheckPictureEditor = { _, _, _ -> },
        setCheckTextEditor = { _, _, _ -> },
        setCheckPictureCollagePageEditor = { _, _, _ -> },
        setCheckTextCollagePageEditor = { _, _ -> },
        setStyle = { _, _ -> },
        onButtonClick = {  },
        onExit = {}
    )
}
