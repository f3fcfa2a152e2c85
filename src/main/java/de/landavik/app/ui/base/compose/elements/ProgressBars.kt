/*
 * Offers two themed full-width linear bars: one that is indeterminate and shown only while a flag
 * is set, and one that is determinate when given a progress fraction and indeterminate otherwise.
 */
package de.landavik.app.ui.base.compose.elements

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

import de.landavik.app.ui.base.compose.theme.CustomTheme

import ir.kaaveh.sdpcompose.sdp

@Composable
fun MPCProgressBar(
    visible: Boolean,
) {
    // When visible is false nothing is emitted, so the bar takes no space.
    if (visible) {
        LinearProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("progressIndicator")
            ,
            color = CustomTheme.colors.lightGray,
            trackColor = CustomTheme.colors.textDark
        )
    }
}

@Composable
fun MPCLinearProgressBar(
    highlighted: Boolean = false,
    progress: Float? = null
) {
    // The let block returns Unit, never null, so the elvis branch runs only for a null progress
    // and gives an indeterminate bar on a white track. If highlighted is false, the indicator is
    // transparent and only the track shows.
    progress?.let {
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .fillMaxWidth()
                .height(3.sdp),
            color = if (highlighted) CustomTheme.colors.betweenGray else CustomTheme.colors.transparent,
            trackColor = Color.LightGray
        )
    } ?: LinearProgressIndicator(
        modifier = Modifier
            .fillMaxWidth()
            .height(3.sdp),
        color = if (highlighted) CustomTheme.colors.betweenGray else CustomTheme.colors.transparent,
        trackColor = CustomTheme.colors.white
    )
}
