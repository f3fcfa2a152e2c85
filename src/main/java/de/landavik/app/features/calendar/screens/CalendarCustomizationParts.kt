package de.landavik.app.features.calendar.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.landavik.app.features.calendar.viewmodel.CalendarCustomizationUiState
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.Style

/** "page / 13" in the top bar for the page in the middle of the list; nothing while none is. */
@Composable
internal fun RowScope.PageIndicator(currentItemIndex: Int) {
    if (currentItemIndex != -1) {
        MPCBasicText(
            "${currentItemIndex + 1} / 13",
            modifier = Modifier.align(Alignment.CenterVertically).padding(end = 16.dp),
            style = Style.TITLE,
        )
    }
}

/** The Done button under the pages; enabled once every page holds its photos. */
@Composable
internal fun ContinueButtonContent(uiState: CalendarCustomizationUiState, onContinueClick: () -> Unit) =
    CalendarCustomizationDoneButton(uiState, onContinueClick)()

/** The text of the low-resolution banner. */
@Composable
internal fun LowResolutionWarningText() = Column { CalendarCustomizationWarning() }
