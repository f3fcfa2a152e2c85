/*
 * Two composables show or hide their content with a fade driven by a Boolean flag: one for any
 * content laid out over the full available space, one for a loading spinner image.
 */
package de.syvalio.visual.components.composables

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import de.syvalio.visual.components.R

@Composable
fun AnimatedVisibilityBox(visible: Boolean, content: @Composable () -> Unit){
    // The fully qualified call selects the standalone AnimatedVisibility; both fades run 300 ms
    // between zero and full alpha.
    androidx.compose.animation.AnimatedVisibility(
        visible = visible,
        enter = fadeIn(tween(durationMillis = 300), initialAlpha = 0F),
        exit = fadeOut(tween(durationMillis = 300), targetAlpha = 0F)
    ) {
        // Content is aligned to the top-start corner of a box that fills its parent.
        Box(modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }

}

@Composable
fun AnimatedLoadingProgressIndicator(visible: Boolean){
    // The fade lasts 1000 ms, slower than the content box.
    androidx.compose.animation.AnimatedVisibility(
        visible = visible,
        enter = fadeIn(tween(durationMillis = 1000), initialAlpha = 0F),
        exit = fadeOut(tween(durationMillis = 1000), targetAlpha = 0F)
    ) {
        Image(
            painter = painterResource(de.landavik.app.R.drawable.loading_spinner),
            contentDescription = "loading image",
        )
    }

}
