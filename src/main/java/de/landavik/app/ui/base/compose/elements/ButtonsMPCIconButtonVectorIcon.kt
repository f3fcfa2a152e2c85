/*
 * Draws an ImageVector as a Material 3 Icon, passing modifier and tint through unchanged.
 */
package de.landavik.app.ui.base.compose.elements

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * All parameters are required. The accessibility description is always the literal text Icon,
 * whatever vector is drawn.
 */
@Composable
internal fun ButtonsMPCIconButtonVectorIcon(
  vector: ImageVector,
  modifier: Modifier,
  tint: Color
) =
    Icon(
      imageVector = vector,
      contentDescription = "Icon",
      modifier = modifier,
      tint = tint
    )
