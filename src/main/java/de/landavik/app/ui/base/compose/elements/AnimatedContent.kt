/*
 * Fades a black-on-gray circular progress spinner, or any content in a full-size Box, in and out
 * with AnimatedVisibility. Each wrapper takes several visibility flags and shows its child when
 * any flag is true, so callers can pass whichever name they use.
 */
package de.landavik.app.ui.base.compose.elements

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color.Companion.Black
import androidx.compose.ui.graphics.Color.Companion.Gray
import androidx.compose.ui.graphics.StrokeCap

/**
 * Both fades take a fixed 1000 ms. If all three flags keep their false defaults, the spinner stays
 * hidden.
 */
@Composable
fun AnimatedLoadingProgressIndicator(
    modifier: Modifier = Modifier,
    visible: Boolean = false,
    // Other names callers use for visible.
    isLoading: Boolean = false,
    loading: Boolean = false
) =
    AnimatedVisibility(
        modifier = modifier,
        visible = visible || isLoading || loading,
        enter = fadeIn(animationSpec = tween(1000)),
        exit = fadeOut(animationSpec = tween(1000)),
    ) {
        CircularProgressIndicator(
            color = Black,
            trackColor = Gray,
            strokeCap = StrokeCap.Round
        )
    }

/**
 * Here modifier goes to the inner Box, not to AnimatedVisibility. durationMillis sets both fades,
 * which are 300 ms each by default.
 */
@Composable
fun AnimatedVisibilityBox(
    modifier: Modifier = Modifier,
    visible: Boolean = false,
    durationMillis: Int = 300,
    // Another name callers use for visible.
    isVisible: Boolean = false,
    content: @Composable () -> Unit,
) =
    AnimatedVisibility(
        visible = visible || isVisible,
        enter = fadeIn(animationSpec = tween(durationMillis)),
        exit = fadeOut(animationSpec = tween(durationMillis)),
    ) {
        Box(
            modifier = Modifier.fillMaxSize().then(modifier),
            content = {
                content()
            }
        )
    }
