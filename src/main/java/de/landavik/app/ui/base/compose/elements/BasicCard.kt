package de.landavik.app.ui.base.compose.elements

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import de.landavik.app.ui.base.compose.theme.CustomTheme

/**
 * The app's card: white, the theme's card corners and elevation, unless given. The fill may be
 * given as [backgroundColor], [containerColor] or [color] (the first one given counts).
 */
@Composable
fun MPCBasicCard(
    modifier: Modifier = Modifier,
    shape: Shape? = null,
    backgroundColor: Color = Color.Unspecified,
    containerColor: Color = Color.Unspecified,
    color: Color = Color.Unspecified,
    elevation: Dp? = null,
    border: BorderStroke? = null,
    content: @Composable () -> Unit,
) {
    val fill = listOf(backgroundColor, containerColor, color).firstOrNull { it != Color.Unspecified }
        ?: CustomTheme.colors.white
    Card(
        modifier = modifier,
        shape = shape ?: CustomTheme.shapes.cardRadius,
        colors = CardDefaults.cardColors(containerColor = fill),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation ?: CustomTheme.elevation.standardElevation),
        border = border,
    ) {
        content()
    }
}
