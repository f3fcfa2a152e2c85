/*
 * Renders one selectable calendar-type card: a 16:9 preview image above a row with a bold title, a
 * subtitle and a round selection indicator. The caller owns the selection; the card only reflects
 * `selected` through its border and indicator and reports taps through `onClick`. The private
 * CustomRadioButton draws the two indicator states, and the preview composable shows the selected
 * card inside the theme.
 */
package de.landavik.app.features.calendar.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.landavik.app.R
import de.landavik.app.ui.base.compose.elements.MPCBasicCard
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCImage
import de.landavik.app.ui.base.compose.elements.MPCLoadIcon
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme

/**
 * Stateless, because a tap toggles nothing here. The caller must change `selected` in response to
 * onClick, or the card looks the same after a tap.
 */
@Composable
fun CalendarTypeItem(
    title: String,
    subtitle: String,
    previewImageUrl: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // A selected card gets a 2 dp gradient outline and an unselected one a 1 dp light gray line,
    // so the selection shows even apart from the indicator.
    val border = if (selected) {
        BorderStroke(
            width = 2.dp,
            brush = Brush.horizontalGradient(colors = CustomTheme.colors.pinkButtonGradient)
        )
    } else {
        BorderStroke(
            width = 1.dp,
            color = CustomTheme.colors.lightGray
        )
    }
    // The whole card is the click target, so a tap on the image or the text also reports onClick.
    MPCBasicCard(
        modifier = Modifier
            .clickable { onClick() },
        border = border
    ) {
        Column {
            // Width fills the card and the height follows from the ratio; for example, a 320 dp
            // wide card gets a 180 dp tall image.
            MPCImage(
                imageUrl = previewImageUrl,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    MPCBasicText(text = title, style = Style.TITLE, bold = true)
                    MPCBasicText(text = subtitle)
                }
                // The weighted spacer takes the leftover row width, which pushes the indicator to
                // the right edge.
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                )
                CustomRadioButton(
                    selected = selected,
                    onClick = onClick,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                )
            }
        }
    }
}

/**
 * Both states are 40 dp circles, so the layout does not shift when the selection changes.
 */
@Composable
private fun CustomRadioButton(modifier: Modifier, selected: Boolean, onClick: () -> Unit) {
    if (selected) {
        Box(
            modifier = modifier
                .size(40.dp)
                .background(CustomTheme.colors.pink, CircleShape),
        ) {
            MPCLoadIcon(
                painter = painterResource(R.drawable.ic_check_rounded),
                tint = CustomTheme.colors.white,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(26.dp)
            )
        }
    } else {
        // Only this state has its own click handler. The selected box has none, so taps on it
        // reach the card's handler.
        Box(
            modifier = modifier
                .size(40.dp)
                .border(2.dp, CustomTheme.colors.textDark, CircleShape)
                .background(Color.Transparent, CircleShape)
                .clickable { onClick() }
        )
    }
}

/**
 * Shows the selected variant inside MPCTheme with placeholder text.
 */
@Composable
private fun PreviewCalendarTypeItem() {
    MPCTheme {
        CalendarTypeItem(
            title = "Test",
            subtitle = "Desc",
            previewImageUrl = "",
            selected = true,
            onClick = { }
        )
    }
}
