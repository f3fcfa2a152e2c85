/*
 * Shows an image in a dialog that can be pinch-zoomed, panned and double-tap-zoomed, using a
 * reusable gesture wrapper. PinchToZoomView keeps scale and x/y offsets in remembered state. A
 * transform detector and a tap detector update that state, and a graphicsLayer applies it to the
 * content. The dialog passes its dismiss callback as the tap handler, so a single tap on the image
 * closes it.
 */
package de.landavik.app.ui.common.compose.elements

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.window.Dialog
import de.landavik.app.ui.base.compose.elements.MPCImage
import de.landavik.app.ui.base.compose.theme.CustomTheme

@Composable
fun PinchToZoomImageDialog(image: Uri? = null, onDismiss: () -> Unit, uri: Uri? = null) {
    // uri is another name callers use for image.
    val image = uri ?: image
    Dialog(onDismissRequest = onDismiss) {

        PinchToZoomView(
            modifier = Modifier,
            onTap = onDismiss
        ) {
            MPCImage(
                modifier = Modifier.background(CustomTheme.colors.transparent).fillMaxWidth(),
                model = image.toString(),
                errorImage = CustomTheme.colors.transparent,
                contentScale = ContentScale.Fit
            )
        }
    }
}

@Composable
fun PinchToZoomView(modifier: Modifier = Modifier, onTap: () -> Unit = {}, content: @Composable BoxScope.() -> Unit) {
    // Pinching keeps scale within 1 to 4, and a double tap sets it to 1 or 2.
    var scale by remember { mutableFloatStateOf(1f) }

    var offsetX by remember { mutableFloatStateOf(0f) }
    var offsetY by remember { mutableFloatStateOf(0f) }

    val initialOffset =
        remember {
            mutableStateOf(Offset.Zero)
        }

    Box(
        modifier = modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // Zoom is the factor since the previous event and pan is the finger movement in
                // pixels, so both are applied incrementally.
                detectTransformGestures { _, pan, zoom, _ ->
                    val newScale = scale * zoom
                    val prevScale = scale
                    // Example: scale 3.5 and zoom 1.5 give 5.25, which is clamped to 4.
                    scale = newScale.coerceIn(1f, 4f)

                    // Shift the offsets so the zoom stays anchored to the view center
                    val offsetXDiff = offsetX * (scale / prevScale - 1)
                    val offsetYDiff = offsetY * (scale / prevScale - 1)

                    // Scaling around the center grows the content by (scale - 1) times its size,
                    // half on each side; width 1000 at scale 2 allows offsets of -500 to 500, and
                    // at scale 1 the range is 0.
                    val offSetMaxX = (size.width / 2) * (scale - 1f)
                    val offSetMinX = -offSetMaxX
                    val offSetMaxY = (size.height / 2) * (scale - 1f)
                    val offSetMinY = -offSetMaxY

                    // This uses the already clamped scale; with scale 4 and zoom 1.1 the product
                    // is 4.4, so offsets stay unchanged for that event.
                    if ((scale) * (zoom) <= 4f) {
                        // Calculate new offsets with a maximum allowed value
                        offsetX = (offsetX + pan.x * (scale) * 0.5f + offsetXDiff)
                            .coerceIn(offSetMinX, offSetMaxX)
                        offsetY = (offsetY + pan.y * (scale) * 0.5f + offsetYDiff)
                            .coerceIn(offSetMinY, offSetMaxY)
                    }

                    if (pan != Offset.Zero) {
                        if (initialOffset.value == Offset.Zero) {
                            initialOffset.value = Offset(offsetX, offsetY)
                        }
                    }
                }
            }
            .pointerInput(Unit) {
                // A second pointerInput lets taps be detected alongside the transform gestures.
                detectTapGestures(
                    onDoubleTap = {
                        if (scale == 1f) {
                            scale = 2f
                        } else {
                            // Zooming out resets the offsets to zero, as unzoomed content is not panned.
                            scale = 1f

                            offsetX = 0f
                            offsetY = 0f
                        }
                    },
                    onTap = {
                        onTap()
                    }
                )
            }
            .graphicsLayer {
                // Scale and translation are applied as layer transforms, so the content's layout
                // size stays the same.
                scaleX = scale
                scaleY = scale
                translationX = offsetX
                translationY = offsetY
            }
    ) {
        content()
    }
}
