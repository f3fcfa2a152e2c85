/*
 * Renders a stateless screen for picking a calendar design from a CalendarDesignSelectionUiState
 * and reports every user action back through callbacks. The Scaffold's top bar forwards back
 * presses, and its body shows either the design list with a continue button or a loading
 * indicator, depending on isLoading. Tapping a design first passes it to onDesignSelected and then
 * logs it to Braze. The highlight and the button's enabled state are read from selectedDesign, so
 * they change only when the caller supplies a new state. A failure in the state is shown as a
 * dialog on top, and the dialog calls clearFailure when dismissed.
 */
package de.landavik.app.features.calendar.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import de.landavik.app.R
import de.landavik.app.analytics.Braze
import de.landavik.app.arch.domain.calendar.CalendarDesign
import de.landavik.app.arch.domain.exception.NetworkException
import de.landavik.app.features.calendar.ui.CalendarDesignSelectionPreviewParameterProvider
import de.landavik.app.features.calendar.ui.CalendarTypeItem
import de.landavik.app.features.calendar.viewmodel.CalendarDesignSelectionUiState
import de.landavik.app.ui.base.compose.elements.AnimatedLoadingProgressIndicator
import de.landavik.app.ui.base.compose.elements.AnimatedVisibilityBox
import de.landavik.app.ui.base.compose.elements.ButtonSize
import de.landavik.app.ui.base.compose.elements.MPCBasicButton
import de.landavik.app.ui.base.compose.elements.MPCTopAppBarCenterAlignedNavigation
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.common.compose.elements.BottomButton
import de.landavik.app.ui.common.compose.elements.NetworkErrorDialog
import de.landavik.app.ui.common.compose.elements.UnknownErrorDialog

@Composable
fun CalendarDesignSelectionScreen(
    uiState: CalendarDesignSelectionUiState,
    onDesignSelected: (CalendarDesign) -> Unit,
    onBackPress: () -> Unit,
    onContinueClick: () -> Unit,
    clearFailure: () -> Unit,
) {
    Scaffold(
        topBar = {
            MPCTopAppBarCenterAlignedNavigation(
                title = stringResource(id = R.string.label_choose_design),
                navigationClick = { onBackPress() },
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart,
        ) {
            // The content fades over 500 ms when isLoading changes, while the indicator below
            // reacts to the same flag, so the list and the loader swap places.
            AnimatedVisibilityBox(
                visible = !uiState.isLoading,
                durationMillis = 500,
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(CustomTheme.colors.white),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // weight(1F) gives the list all height left over by the BottomButton, so a
                    // long list scrolls inside that space and never pushes the button off screen.
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth().weight(1F),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        // Items are keyed by design id to keep their identity stable across state
                        // updates; Compose's lazy lists reject duplicate keys, so ids in
                        // calendarDesigns must be unique. The highlight uses CalendarDesign's own
                        // equality against selectedDesign.
                        items(uiState.calendarDesigns, key = { it.id }) { design ->
                            CalendarTypeItem(
                                title = design.localizedTitle,
                                subtitle = design.localizedSubTitle,
                                previewImageUrl = design.previewImageUrl,
                                selected = uiState.selectedDesign == design,
                            ) {
                                onDesignSelected(design)
                                // The analytics event fires on every tap, including a repeat tap
                                // on the design that is already selected.
                                Braze.selectedCalendarDesign(design.orientation, design.id)
                            }
                        }
                    }
                    BottomButton {
                        // The button stays disabled while selectedDesign is null, so
                        // onContinueClick can only be reached after a design has been chosen.
                        MPCBasicButton(
                            modifier = Modifier.padding(16.dp),
                            size = ButtonSize.FULL,
                            text = stringResource(id = R.string.label_create_now),
                            enabled = uiState.selectedDesign != null,
                            onClick = onContinueClick,
                        )
                    }
                }

            }
            AnimatedLoadingProgressIndicator(visible = uiState.isLoading)
        }
    }
    // The dialog sits outside the Scaffold so it appears over both the list and the loader.
    // NetworkException gets the network dialog and any other failure gets the generic one, and it
    // keeps showing until clearFailure removes the failure from the state.
    uiState.failure?.let { failure ->
        when (failure) {
            is NetworkException -> NetworkErrorDialog(clearFailure)
            else -> UnknownErrorDialog(clearFailure)
        }
    }
}

/**
 * Renders one preview per state supplied by the provider, inside MPCTheme and with no-op
 * callbacks.
 */
@Preview
@Composable
private fun PreviewCalendarDesignSelectionScreen(
    @PreviewParameter(CalendarDesignSelectionPreviewParameterProvider::class) uiState: CalendarDesignSelectionUiState,
) = MPCTheme {
    CalendarDesignSelectionScreen(
        uiState = uiState,
        onDesignSelected = {},
        onBackPress = {},
        onContinueClick = {},
        clearFailure = {},
    )
}
