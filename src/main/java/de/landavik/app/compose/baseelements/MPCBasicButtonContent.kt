/*
 * Lays out a button's face inside the caller's row in one of two ways: a full-width Box whose
 * three children are aligned independently, or a wrapping Row with fixed gaps. Both use the same
 * frame, brush background and horizontal padding. The start and end slots are resolved once into
 * lambdas so that both layouts can share them.
 */
package de.landavik.app.compose.baseelements

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import de.landavik.app.compose.theme.CustomTheme
import ir.kaaveh.sdpcompose.sdp

/**
 * Inside of MPCBasicButton: the brush fill with start slot, text and end slot. FULL spans the
 * whole width with the slots at the edges and the text centred; other sizes wrap their content.
 * An icon takes the place of the matching content lambda.
 */
@Composable
internal fun RowScope.mpcBasicButtonContent(
    size: ButtonSize,
    color: ButtonColor,
    brush: Brush,
    textColor: Color,
    text: String,
    iconStart: Any?,
    contentStart: (@Composable () -> Unit)?,
    iconEnd: Any?,
    contentEnd: (@Composable () -> Unit)?
) {
    // Only WHITEWFRAME gets a 1dp dark outline in the button's corner shape; every other colour
    // shows the brush alone.
    val frame = if (color == ButtonColor.WHITEWFRAME)
        Modifier.border(1.dp, CustomTheme.colors.textDark, CustomTheme.shapes.buttonRadius)
    else Modifier
    // An icon takes precedence over the content lambda; with neither given, the slot emits
    // nothing.
    val start: @Composable () -> Unit = {
        if (iconStart != null) MPCLoadIcon(modifier = Modifier.height(15.sdp), image = iconStart, tint = textColor)
        else contentStart?.invoke()
    }
    // Same rule for the end slot, with the icon tinted in the text colour like the start icon.
    val end: @Composable () -> Unit = {
        if (iconEnd != null) MPCLoadIcon(modifier = Modifier.height(15.sdp), image = iconEnd, tint = textColor)
        else contentEnd?.invoke()
    }
    // FULL overlaps its three children in one Box, so the text is centred on the whole width no
    // matter how wide the slots are.
    if (size == ButtonSize.FULL) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .then(frame)
                .background(brush, CustomTheme.shapes.buttonRadius)
                .padding(horizontal = 10.sdp, vertical = 9.sdp)
        ) {
            Box(modifier = Modifier.align(Alignment.CenterStart)) { start() }
            MPCBasicText(text = text, modifier = Modifier.align(Alignment.Center), color = textColor, textStyle = Style.BIG)
            Box(modifier = Modifier.align(Alignment.CenterEnd)) { end() }
        }
    } else {
        // Other sizes wrap their content, so the width is start slot, text and end slot plus 10sdp
        // gaps. SMALL differs from STANDARD only in its vertical padding, 2sdp instead of 9sdp,
        // which gives a lower button at the same text size.
        Row(
            modifier = Modifier
                .then(frame)
                .background(brush, CustomTheme.shapes.buttonRadius)
                .padding(horizontal = 10.sdp, vertical = if (size == ButtonSize.STANDARD) 9.sdp else 2.sdp),
            horizontalArrangement = Arrangement.spacedBy(10.sdp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            start()
            MPCBasicText(text = text, color = textColor, textStyle = Style.BIG)
            end()
        }
    }
}
