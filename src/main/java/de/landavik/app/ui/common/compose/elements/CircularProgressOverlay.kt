/*
 * Fills the available area with a translucent black scrim and a centered spinner, and swallows
 * taps so the content underneath can't be used while it shows. A preview renders it inside the app
 * theme.
 */
package de.landavik.app.ui.common.compose.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import de.landavik.app.ui.base.compose.theme.MPCTheme

@Composable
fun CircularProgressOverlay() {
    // Remembered so recompositions keep the same source; together with a null indication, taps
    // show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.3f))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    // Consumes clicks so they don't reach the content below the overlay.
                }
            ),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}

@Preview
@Composable
private fun CircularProgressOverlayPreview() {
    MPCTheme {
        CircularProgressOverlay()
    }
}
