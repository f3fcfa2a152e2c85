/*
 * Stateless Compose controls: a two-segment stamp-size switch, a round checkbox and a minus/plus
 * amount picker. Each takes its displayed state from the caller and only reports taps through
 * callbacks, so nothing changes on screen until the caller passes new values back in. The preview
 * functions wrap each control in DbmTheme, which supplies the CustomTheme colors and typography
 * the controls read.
 */
package de.syvalio.visual.components.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.syvalio.visual.components.R
import de.syvalio.visual.components.theming.CustomTheme
import de.syvalio.visual.components.theming.DbmTheme

@Preview
@Composable
fun PreviewDbmStampSwitch() {
    // Uses the defaults, so the Normal segment is highlighted and taps do nothing.
    DbmTheme { DbmStampSwitch() }
}

@Preview
@Composable
fun PreviewDbmCheckbox() {
    DbmTheme { DbmCheckbox() }
}

@Preview
@Composable
fun PreviewDbmAmountPicker() {
    DbmTheme {
        // remember keeps the counter across recompositions, and starting at 999 puts a three-digit
        // value into the picker's fixed 24.dp text width.
        var amount by remember { mutableStateOf(999) }
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(28.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each lambda changes amount, which recomposes the picker with the new value; there
            // are no bounds, so minus can go below zero and plus can pass 999.
            DbmAmountPicker(
                value = amount,
                onMinus = { amount -= 1 },
                onPlus = { amount += 1 }
            )
        }
    }
}

/**
 * Exactly one segment gets the dark background, chosen by isNormal; the switch never flips
 * isNormal itself, so the caller must update it in onNormalClick or onWideClick or the highlight
 * stays put.
 */
@Composable
fun DbmStampSwitch(
    modifier: Modifier = Modifier,
    isNormal: Boolean = true,
    onNormalClick: () -> Unit = {},
    onWideClick: () -> Unit = {}
) {
    // clip comes before background so the light-gray fill is drawn as a pill, and the fixed 40.dp
    // height is what both segments fill through fillMaxHeight.
    Row(
        modifier = modifier
            .clip(CircleShape)
            .background(color = CustomTheme.colors.lightGray)
            .wrapContentWidth()
            .height(40.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A) Aktiver Zustand "Normal"-Stamp
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(
                    when (isNormal) {
                        // A when over a Boolean with both branches is exhaustive, so the segment
                        // always gets a color, either dark or transparent.
                        true -> CustomTheme.colors.textDark
                        false -> CustomTheme.colors.transparent
                    }
                )
                .fillMaxHeight()
                .padding(horizontal = 18.dp)
                .clickable(onClick = onNormalClick),
            contentAlignment = Alignment.Center
        ) {
            // The width and aspect ratio fix the icon box at 36 / 1.3846 ≈ 26.dp tall, and
            // FillBounds stretches the vector to exactly that box.
            Image(
                modifier = Modifier
                    .width(36.dp)
                    .aspectRatio(1.3846f),
                imageVector = ImageVector.vectorResource(R.drawable.dbm_ic_stamp_short),
                contentDescription = "Normal Stamp Icon",
                contentScale = ContentScale.FillBounds,
            )
        }

        // B) Aktiver Zustand "Wide"-Stamp
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(
                    when (isNormal) {
                        true -> CustomTheme.colors.transparent
                        false -> CustomTheme.colors.textDark
                    }
                )
                .fillMaxHeight()
                .padding(horizontal = 12.dp)
                .clickable(onClick = onWideClick),
            contentAlignment = Alignment.Center
        ) {
            // 48 / 1.84615 ≈ 26.dp, the same height as the Normal icon, so both icons line up
            // while the wide one is broader.
            Image(
                modifier = Modifier
                    .width(48.dp)
                    .aspectRatio(1.84615f),
                imageVector = ImageVector.vectorResource(R.drawable.dbm_ic_stamp_long),
                contentDescription = "Wide Stamp Icon",
                contentScale = ContentScale.FillBounds,
            )
        }
    }
}

/**
 * Stateless as well: checked and isError come from the caller, and onClick only reports the tap.
 */
@Composable
fun DbmCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    isError: Boolean = false,
    onClick: () -> Unit = {}
) {
    IconButton(
        modifier = modifier.size(32.dp),
        onClick = onClick,
    ) {
        // The background and border come before padding, so the circle spans the whole icon area
        // while the check glyph is inset 6.dp on each side.
        Icon(
            modifier = Modifier
                .background(
                    color = if (checked) CustomTheme.colors.yellow else CustomTheme.colors.white,
                    shape = CircleShape
                )
                .border(
                    width = 1.dp,
                    color = if (isError && !checked) CustomTheme.colors.red else CustomTheme.colors.lightGray,
                    shape = CircleShape
                )
                .fillMaxSize()
                .padding(6.dp),
            imageVector = ImageVector.vectorResource(R.drawable.dbm_ic_check),
            contentDescription = "Checkbox Check Icon",
            tint = if (checked) CustomTheme.colors.textDark else CustomTheme.colors.lightGray
        )
    }
}

/**
 * Shows value as given and does no clamping; any limits must be enforced in the caller's onMinus
 * and onPlus.
 */
@Composable
fun DbmAmountPicker(
    modifier: Modifier = Modifier,
    value: Int,
    onMinus: () -> Unit = {},
    onPlus: () -> Unit = {}
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        DbmSmallIconButton(
            icon = ImageVector.vectorResource(R.drawable.dbm_ic_minus),
            onClick = onMinus
        )

        // The fixed 24.dp width keeps the plus button from shifting as the digit count changes.
        Text(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .width(24.dp),
            text = value.toString(),
            style = CustomTheme.typography.mediumBold,
            textAlign = TextAlign.Center
        )

        DbmSmallIconButton(
            icon = ImageVector.vectorResource(R.drawable.dbm_ic_plus),
            onClick = onPlus
        )
    }
}
