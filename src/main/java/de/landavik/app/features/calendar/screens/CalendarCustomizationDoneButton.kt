/*
 * Shows a full-width "Done" button whose enabled flag comes from the isContinueEnabled check on
 * the UI state given at construction, and whose click goes straight to the continue callback. Both
 * values are fixed vals, so a changed state needs a new instance to be reflected.
 */
package de.landavik.app.features.calendar.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.landavik.app.R
import de.landavik.app.features.calendar.viewmodel.CalendarCustomizationUiState
import de.landavik.app.features.calendar.viewmodel.isContinueEnabled
import de.landavik.app.ui.base.compose.elements.ButtonSize
import de.landavik.app.ui.base.compose.elements.MPCBasicButton

/** "Done" button that continues the calendar customization flow */
internal class CalendarCustomizationDoneButton(
    private val uiState: CalendarCustomizationUiState,
    private val onContinueClick: () -> Unit
) {
    /**
     * As an operator, the instance is called like a composable, e.g. doneButton(), inside a
     * composition.
     */
    @Composable
    operator fun invoke() {
        // The 16 dp padding applies on all sides; the text is centered within the full-size
        // button.
        MPCBasicButton(
            modifier = Modifier.padding(16.dp),
                text = stringResource(R.string.label_done_small),
                size = ButtonSize.FULL,
                enabled = uiState.isContinueEnabled,
                textAlignment = Alignment.Center,
                onClick = onContinueClick
            )
    }
}
