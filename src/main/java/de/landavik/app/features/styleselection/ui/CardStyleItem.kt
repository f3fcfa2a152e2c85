/*
 * Renders one row for choosing a card style: an icon, the style name, a plus chip when the style
 * is locked, and a choose button, with an optional divider underneath. The row tap and the button
 * both call the same onClick. After layout, the icon reports its right edge into remembered state.
 * The divider reads that state to start where the icon ends. The preview supplies only the theme
 * and no item.
 */
package de.landavik.app.features.styleselection.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.landavik.app.R
import de.landavik.app.ui.base.compose.elements.ButtonColor
import de.landavik.app.ui.base.compose.elements.ButtonSize
import de.landavik.app.ui.base.compose.elements.MPCBasicButton
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCImage
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.base.compose.utils.pxToDp
import de.landavik.app.ui.common.compose.elements.MPCPlusChip
import ir.kaaveh.sdpcompose.sdp

/**
 * isLocked only dims the icon and adds the chip; clicks still reach onClick. iconTint is read as
 * an ARGB color int, and 0 means no tint.
 */
@Composable
fun CardStyleItem(
    name: String,
    icon: Any,
    iconTint: Int,
    isLocked: Boolean,
    showDivider: Boolean,
    onClick: () -> Unit
) {
    // Starts at 0, so the first frame draws the divider with no indent. The write in
    // onGloballyPositioned then recomposes the divider with the measured offset.
    val iconWidth = remember { mutableIntStateOf(0) }

    Column(
        modifier = Modifier
            .background(CustomTheme.colors.white)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pushes the icon, name and chip group to the start and the choose button to
        // the end. The clickable covers the whole row, button area included.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The alpha is applied to the whole icon box, so a locked style shows at half
                // opacity.
                MPCImage(
                    modifier = Modifier
                        .alpha(if (isLocked) 0.5f else 1.0f)
                        .padding(10.sdp)
                        .width(82.sdp)
                        .height(60.sdp)
                        .onGloballyPositioned { coordinates ->
                            // Right edge of the icon in pixels, used to offset the divider
                            iconWidth.intValue =
                                coordinates.size.width + coordinates.positionInParent().x.toInt()
                        },
                    image = icon,
                    filter = if (iconTint != 0) ColorFilter.tint(Color(iconTint)) else null,
                    contentScale = ContentScale.Inside
                )
                // The name has no width limit, so a long name takes space from the chip and the
                // button in this row.
                MPCBasicText(
                    modifier = Modifier.padding(start = 10.sdp),
                    text = name,
                    color = CustomTheme.colors.textDark,
                    style = Style.SMALL
                )
                // The chip is the only visible sign of a locked style apart from the dimmed icon.
                if (isLocked) {
                    MPCPlusChip(modifier = Modifier.padding(start = 10.sdp))
                }
            }

            // This button gets the same onClick as the row, so both trigger one action.
            MPCBasicButton(
                modifier = Modifier.padding(start = 10.sdp, top = 5.sdp, end = 10.sdp, bottom = 5.sdp),
                color = ButtonColor.PINK,
                size = ButtonSize.SMALL,
                text = stringResource(id = R.string.label_choose),
                onClick = onClick,
            )
        }

        // The offset is the icon's width plus its x position, converted from px to dp. For
        // example, a 200 px wide icon placed 30 px into its row shifts the divider by 230 px.
        if (showDivider) {
            Divider(
                modifier = Modifier
                    .height(1.dp)
                    .offset(x = pxToDp(iconWidth.intValue)),
                color = CustomTheme.colors.lightGray
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun CardStyleItemPreview() {
    // The theme wrapper has empty content, so the preview renders no card row.
    MPCTheme {
    }
}
