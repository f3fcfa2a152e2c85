/*
 * Shows a full-width warning row with an icon beside a small white low-quality label. It is a
 * ColumnScope extension, so it can only be called inside a Column.
 */
package de.landavik.app.features.calendar.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.landavik.app.R
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCImage
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme

@Composable
fun ColumnScope.CalendarCustomizationWarning() {
    // The row aligns children to the top, but the icon overrides this to center itself vertically,
    // so the label stays top-aligned.
    Row(
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The 4 dp end padding adds to the row's 4 dp spacing, giving 8 dp between icon and text.
        MPCImage(
            modifier = Modifier.padding(end = 4.dp).align(Alignment.CenterVertically),
            image = painterResource(R.drawable.ic_warning)
        )

        MPCBasicText(
            text = stringResource(id = R.string.label_low_quality),
            color = CustomTheme.colors.white,
            style = Style.SMALL,
        )
    }
}
