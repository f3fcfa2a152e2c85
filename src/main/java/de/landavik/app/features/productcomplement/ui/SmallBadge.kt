/*
 * Draws a small rounded label showing a Badge's text in its text color, filled with the badge's
 * custom color or the theme's pink gradient.
 */
package de.landavik.app.features.productcomplement.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme

@Composable
fun SmallBadge(modifier: Modifier, badge: Badge) {
    val shape = CustomTheme.shapes.buttonRadius
    // A null custom color falls back to a horizontal gradient across the theme's pink button
    // colors.
    val backgroundBrush = badge.customColor?.let { SolidColor(it) } ?: Brush.horizontalGradient(CustomTheme.colors.pinkButtonGradient)

    // Clip comes before background so the fill follows the rounded shape, and padding comes last
    // so it sits inside the fill.
    Box(
        modifier = modifier
            .clip(shape)
            .background(brush = backgroundBrush)
            .padding(vertical = 1.dp, horizontal = 5.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        MPCBasicText(
            text = badge.text,
            style = Style.SMALL,
            color = badge.textColor,
        )
    }
}
