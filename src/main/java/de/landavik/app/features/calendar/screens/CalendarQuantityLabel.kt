package de.landavik.app.features.calendar.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import de.landavik.app.R
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.Style

/**
 * Shows the quantity-per-recipient calendar heading in the big style, with shrinkOnOverflow
 * enabled. Being internal, it is visible only within its module.
 */
@Composable
internal fun CalendarQuantityLabel() {
    MPCBasicText(
        text = stringResource(id = R.string.label_quantity_per_recipient_calendar),
        style = Style.BIG,
        shrinkOnOverflow = true,
    )
}
