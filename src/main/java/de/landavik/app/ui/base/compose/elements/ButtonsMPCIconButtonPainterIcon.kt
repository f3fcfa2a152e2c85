/*
 * Draws a Painter as a Material 3 Icon, passing modifier and tint through unchanged.
 */
package de.landavik.app.ui.base.compose.elements

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * All parameters are required. The accessibility description is always the literal text Icon,
 * whatever the painter shows.
 */
@Composable
internal fun ButtonsMPCIconButtonPainterIcon(
  painter: Painter,
  modifier: Modifier,
  tint: Color
) =
    Icon(
      painter = painter,
      contentDescription = "Icon",
      modifier = modifier,
      tint = tint
    )
