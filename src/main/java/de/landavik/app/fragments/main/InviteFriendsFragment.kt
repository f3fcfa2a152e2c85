/*
 * Draws the invite screen's header bitmap, centered and scaled to fit inside a full-size box with
 * padding. The view model's LiveData feeds the bitmap, and each new value redraws it.
 */
package de.landavik.app.fragments.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import de.landavik.app.viewmodels.InviteFriendsViewModel
import ir.kaaveh.sdpcompose.sdp

@Composable
fun HighFiveImage(viewModel: InviteFriendsViewModel) {
    // Starts from the LiveData's current value, which may be null, and recomposes on every change.
    val bitmap by viewModel.headerViewBitmap.observeAsState()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 30.sdp, top = 15.sdp, end = 30.sdp),
        contentAlignment = Alignment.Center
    ) {
        // When the bitmap is null, the box stays empty and no placeholder is drawn.
        bitmap?.let {
            Image(
                bitmap = it.asImageBitmap(),
                contentDescription = "",
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit
            )
        }
    }

}
