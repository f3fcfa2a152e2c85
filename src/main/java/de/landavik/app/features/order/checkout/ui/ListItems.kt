/*
 * Renders a full-width checkout list header row with a bold, large title, optionally followed by a
 * small clickable info icon. The icon passes taps straight to the caller's onInfoClick, so with
 * the default empty lambda a tap does nothing. A themed composable wrapper follows the header.
 */
package de.landavik.app.features.order.checkout.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import de.landavik.app.R
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCLoadIcon
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme

@Composable
fun ListHeaderItem(
    modifier: Modifier = Modifier,
    title: String,
    showInfoIcon: Boolean,
    onInfoClick: () -> Unit = {}
) {
    // The caller's modifier comes first and fillMaxWidth is appended to it; the icon builds its
    // own fresh Modifier, so caller styling never reaches the icon.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        MPCBasicText(
            text = title,
            bold = true,
            style = Style.BIG
        )
        // The icon is composed only when showInfoIcon is true, so onInfoClick cannot fire
        // otherwise.
        if (showInfoIcon) {
            // Padding comes before size, so the icon takes 8 dp of gap plus a 16 dp glyph, 24 dp
            // of row width in all.
            MPCLoadIcon(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(16.dp),
                onClick = onInfoClick,
                icon = ImageVector.vectorResource(R.drawable.ic_deal_info),
                color = CustomTheme.colors.textDark
            )
        }
    }
}

@Composable
fun PreviewListHeaderItem() {
    MPCTheme {
        Column {
        }
    }
}
