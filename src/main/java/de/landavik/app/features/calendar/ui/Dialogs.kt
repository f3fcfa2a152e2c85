/*
 * Shows an information dialog about the calendar feature through MPCStandardDialog, passing all
 * arguments by position: the close label, a title and a body text in textDark, and a feature
 * video.
 */
package de.landavik.app.features.calendar.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale

import de.landavik.app.R
import de.landavik.app.ui.base.compose.elements.ButtonColor
import de.landavik.app.ui.base.compose.elements.MPCStandardDialog
import de.landavik.app.ui.base.compose.theme.CustomTheme

@Composable
fun CalendarArrangementShowCaseDialog(onDismiss: () -> Unit) {
    MPCStandardDialog(
        Modifier,
        ButtonColor.WHITEWFRAME,
        null,
        1,
        stringResource(R.string.label_close),
        stringResource(R.string.diag_calendar_info_title),
        CustomTheme.colors.textDark,
        stringResource(R.string.diag_calendar_info_text),
        CustomTheme.colors.textDark,
        if (Locale.current.language == "de") {
            "asset:///vid/calendar_feature_de.webm"
        } else {
            "asset:///vid/calendar_feature_en.webm"
        },
        onDismiss,
        onDismiss,
        false,
        false,
        ""
    )
}
