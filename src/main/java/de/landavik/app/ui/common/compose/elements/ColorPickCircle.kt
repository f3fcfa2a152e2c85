/*
 * Draws a tappable color swatch as a circle on a Canvas, shows a pink ring when selected or a
 * darkened rim when not, and can lay a plus chip over its top-right corner. The color arrives as a
 * hex string and is parsed with fromHex each time the canvas draws. A preview shows three states
 * side by side.
 */
package de.landavik.app.ui.common.compose.elements

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.base.compose.utils.fromHex

/**
 * The preview shows the same color unselected with a plus, selected with a plus, and selected
 * without one.
 */
@Preview(uiMode = UI_MODE_NIGHT_NO)
@Composable
fun PreviewMPCColorPickCircle() {
    MPCTheme {
        Row(
            modifier = Modifier
                .background(Color.White)
                .padding(16.dp)
        ) {
            MPCColorPickCircle(color = "#FFC107", selected = false, showPlus = true) {
            }
            MPCColorPickCircle(color = "#FFC107", selected = true, showPlus = true) {
            }
            MPCColorPickCircle(color = "#FFC107", selected = true, showPlus = false) {
            }
        }
    }
}

@Composable
fun MPCColorPickCircle(
    color: String,
    selected: Boolean,
    showPlus: Boolean,
    onClick: () -> Unit
) {
    val pinkColor = CustomTheme.colors.pink
    // Remembered so the same source is kept across recompositions; with indication null, a tap
    // shows no ripple.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    Box(
        modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick
        )
    ) {
        Canvas(
            modifier = Modifier
                .padding(5.dp)
                .size(50.dp),
        ) {
            // Selected: a full pink disc (default radius is half the 50dp canvas, so 25dp), then
            // white at 23dp, which leaves a 2dp pink ring.
            if (selected) {
                drawCircle(color = pinkColor)
                drawCircle(color = Color.White, radius = 23.dp.toPx())
            }

            if (!selected) {
                // Unselected: the darkened 23dp layer shows only as a 2dp rim around the 21dp fill
                // drawn last.
                drawCircle(color = Color.fromHex(color), radius = 23.dp.toPx())
                // Semi-transparent dark overlay as outline for unselected colors
                drawCircle(color = Color(0x55000000), radius = 23.dp.toPx())
            }

            // Drawn last in both states, so it covers the centre and leaves a 2dp white gap when
            // selected.
            drawCircle(color = Color.fromHex(color), radius = 21.dp.toPx())
        }

        // TopEnd puts the chip at the Box's top-right corner; the Box is 60dp wide, the 50dp
        // canvas plus 5dp padding on each side.
        if (showPlus) {
            MPCPlusChip(
                modifier = Modifier
                    .align(Alignment.TopEnd)
            )
        }
    }
}
