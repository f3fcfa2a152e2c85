/*
 * Lays out a button's inner content in one of two shapes, chosen by size. A FULL button fills the
 * width with a Box that places a start slot, an optional centered middle slot, the label at a
 * caller-given alignment and an end slot. Every other size uses a compact Row of optional start
 * icon, label and optional end icon. In both layouts the padding grows by the extra dp values, and
 * the label and icons share one tint.
 */
package de.landavik.app.ui.base.compose.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp

import de.landavik.app.ui.base.compose.theme.CustomTheme

import ir.kaaveh.sdpcompose.sdp

@Composable
internal fun RowScope.MPCBasicButtonContent(
    size: ButtonSize,
    color: ButtonColor,
    buttonColor: Brush,
    extraHorizontalDp: Float,
    extraVerticalDp: Float,
    contentMid: @Composable (() -> Unit)?,
    textAlignment: Alignment,
    text: String,
    textIconTint: Color,
    iconStart: Any?,
    contentStartLambda: State<(@Composable () -> Unit)?>,
    iconEnd: Any?,
    contentEndLambda: State<(@Composable () -> Unit)?>
) = if (size == ButtonSize.FULL) {
    // Only WHITEWFRAME gets a 1dp border in the theme's dark text color, shaped by the button
    // radius; it is applied before the background.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (color == ButtonColor.WHITEWFRAME)
                    Modifier.border(1.dp, SolidColor(CustomTheme.colors.textDark), CustomTheme.shapes.buttonRadius)
                else
                    Modifier
            )
            .background(buttonColor)
            .padding(
                horizontal = 10.sdp + extraHorizontalDp.dp,
                vertical = 9.sdp + extraVerticalDp.dp,
            )
    ) {

        Column(modifier = Modifier.align(Alignment.CenterStart)) {
            // A non-null icon takes priority, so the start lambda runs only when no icon is given;
            // reading it through State lets a new lambda recompose this slot.
            if (iconStart != null) {
                MPCLoadIcon(
                    image = iconStart,
                    modifier = Modifier.height(15.sdp),
                    tint = textIconTint
                )
            } else {
                contentStartLambda.value?.invoke()
            }
        }

        contentMid?.let {
            Box(modifier = Modifier.align(Alignment.Center)) {
                it.invoke()
            }
        }

        // The Box stacks its children, so a label aligned to the start, center or end can overlap
        // the slot at that position.
        MPCBasicText(text = text, modifier = Modifier.align(textAlignment), fontColor = textIconTint, style = Style.BIG)

        Column(modifier = Modifier.align(Alignment.CenterEnd)) {
            if (iconEnd != null) {
                MPCLoadIcon(
                    image = iconEnd,
                    modifier = Modifier.height(15.sdp),
                    tint = textIconTint
                )
            } else {
                // The end slot follows the same rule: the icon first, otherwise the lambda,
                // otherwise nothing.
                contentEndLambda.value?.invoke()
            }
        }
    }
} else Row(
    modifier = Modifier
        .background(buttonColor)
        .padding(
            horizontal = (if (size == ButtonSize.XSMALL) 5.sdp else 10.sdp) + extraHorizontalDp.dp,
            vertical = (if (size == ButtonSize.STANDARD) 9 else 2).sdp + extraVerticalDp.dp
        ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
) {
    // Padding here depends on size: XSMALL gets 5.sdp horizontal and 2.sdp vertical, STANDARD gets
    // 10.sdp and 9.sdp, and other non-FULL sizes get 10.sdp and 2.sdp, each plus the extra dp.
    // This layout never reads contentMid or the slot lambdas.
    if (iconStart != null) {
        MPCLoadIcon(
            image = iconStart, modifier = Modifier
                .height(15.sdp)
                .padding(end = 10.sdp),
            tint = textIconTint
        )
    }
    // XSMALL uses the STANDARD text style and every other size here uses BIG.
    MPCBasicText(
        text = text,
        fontColor = textIconTint,
        style = if (size == ButtonSize.XSMALL) Style.STANDARD else Style.BIG
    )
    // The 10.sdp start padding on the end icon keeps a gap between it and the label.
    if (iconEnd != null) {
        MPCLoadIcon(
            image = iconEnd, modifier = Modifier
                .height(15.sdp)
                .padding(start = 10.sdp),
            tint = textIconTint
        )
    }
}
