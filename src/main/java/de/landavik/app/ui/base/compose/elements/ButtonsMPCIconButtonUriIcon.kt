/*
 * Draws the image at a URI as a tinted Material 3 Icon, loading it asynchronously through Coil's
 * rememberAsyncImagePainter.
 */
package de.landavik.app.ui.base.compose.elements

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import coil3.compose.rememberAsyncImagePainter

import java.net.URI

/**
 * The painter is remembered across recompositions, so the image is not requested again each time.
 * The description is always the literal text Icon.
 */
@Composable
internal fun ButtonsMPCIconButtonUriIcon(
  uri: URI,
  modifier: Modifier,
  tint: Color
) =
    Icon(
      painter = rememberAsyncImagePainter(uri),
      contentDescription = "Icon",
      modifier = modifier,
      tint = tint
    )
