/*
 * Composables that draw an image from a loosely typed value and choose how to render it by its
 * runtime type. A String or URI is loaded through Coil, while an ImageVector or Painter is drawn
 * directly; any other value, including null, draws nothing. MPCImage and MPCLoadIcon share this
 * dispatch: the first scales the image, and the second shows it as a tinted Material icon.
 * MPCLoadZoomableCardImage wraps MPCLoadImage in MPCBasicCard inside a pinch-zoom container and
 * tells the caller whether a zoom is in progress. MPCLoadLottieImage plays a raw-resource
 * animation and calls onFinish each time its progress reaches the end.
 */
package de.landavik.app.compose.baseelements

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Precision
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.mxalbert.zoomable.OverZoomConfig
import com.mxalbert.zoomable.Zoomable
import com.mxalbert.zoomable.rememberZoomableState
import de.landavik.app.compose.conditional
import de.landavik.app.compose.theme.CustomTheme
import java.net.URI

/**
 * Each branch below adds the click modifier through conditional with onClick != null, so the
 * onClick!! inside the lambda relies on that lambda running only when a callback was given.
 */
@Composable
fun MPCImage(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    image: Any? = null,
    iconPlaceholderColor: Color = CustomTheme.colors.white,
    contentScale: ContentScale = ContentScale.Crop,
    // Another name callers use for image.
    url: Any? = null,
) {
        // The image parameter wins over url. For example, image = null and url = a String takes
        // the String branch, while a non-null image ignores url entirely.
        val image = image ?: url

        // The when has no else branch, so an Int resource id, a Bitmap or null composes nothing at
        // all.
        when (image) {
            is String -> {
                val modifierNew = modifier.conditional(onClick != null) { clickable(onClick = onClick!!) }
                val context = LocalContext.current
                // placeholder and error use the same ColorPainter, so a loading image and a failed
                // one both show a solid fill of iconPlaceholderColor. Precision.EXACT makes Coil
                // decode at the requested size, and crossfade fades the result in over the
                // placeholder.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(image)
                        .crossfade(true)
                        .precision(Precision.EXACT)
                        .build(),
                    contentDescription = "Image",
                    modifier = modifierNew,
                    placeholder = ColorPainter(iconPlaceholderColor),
                    error = ColorPainter(iconPlaceholderColor),
                    contentScale = contentScale
                )
            }

            is URI -> {
                val modifierNew = modifier.conditional(onClick != null) { clickable(onClick = onClick!!) }
                val context = LocalContext.current
                // This branch matches the String branch step for step; only the data type passed
                // to Coil differs.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(image)
                        .crossfade(true)
                        .precision(Precision.EXACT)
                        .build(),
                    contentDescription = "Image",
                    modifier = modifierNew,
                    placeholder = ColorPainter(iconPlaceholderColor),
                    error = ColorPainter(iconPlaceholderColor),
                    contentScale = contentScale
                )
            }

            is ImageVector -> {
                Image(
                    contentDescription = "Image",
                    modifier = modifier.conditional(onClick != null) { clickable(onClick = onClick!!) },
                    imageVector = image,
                    contentScale = contentScale
                )
            }

            is Painter -> {
                Image(
                    contentDescription = "Image",
                    modifier = modifier.conditional(onClick != null) { clickable(onClick = onClick!!) },
                    painter = image,
                    contentScale = contentScale
                )
            }
        }
}

/**
 * The default contentDescription is "Icon", and callers can pass null to mark the icon as
 * decorative.
 */
@Composable
fun MPCLoadIcon(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    image: Any? = null,
    tint: Color = Color.Unspecified,
    // Other names callers use for image, and the description read out by accessibility services.
    icon: Any? = null,
    painter: Any? = null,
    resource: Any? = null,
    contentDescription: String? = "Icon"
) {
        // Sources are tried in the order image, icon, painter, resource. For example, if only
        // painter holds a Painter, the Painter branch runs; an Int placed in resource matches no
        // branch.
        val image = image ?: icon ?: painter ?: resource

        when (image) {
            is String -> {
                // rememberAsyncImagePainter loads the String through Coil. With the default
                // Color.Unspecified, Material3 Icon applies no tint and keeps the image's own
                // colours.
                Icon(
                    painter = rememberAsyncImagePainter(image),
                    contentDescription = contentDescription,
                    modifier = modifier.conditional(onClick != null) { clickable(onClick = onClick!!) },
                    tint = tint
                )
            }

            is URI -> {
                Icon(
                    painter = rememberAsyncImagePainter(image),
                    contentDescription = contentDescription,
                    modifier = modifier.conditional(onClick != null) { clickable(onClick = onClick!!) },
                    tint = tint
                )
            }

            is ImageVector -> {
                Icon(
                    contentDescription = contentDescription,
                    modifier = modifier.conditional(onClick != null) { clickable(onClick = onClick!!) },
                    imageVector = image,
                    tint = tint
                )
            }

            is Painter -> {
                Icon(
                    contentDescription = contentDescription,
                    modifier = modifier.conditional(onClick != null) { clickable(onClick = onClick!!) },
                    painter = image,
                    tint = tint
                )
            }
        }
}



/**
 * padding is handed to MPCBasicCard rather than applied to the outer Box.
 */
@Composable
fun MPCLoadZoomableCardImage(
    modifier: Modifier = Modifier,
    padding: Modifier = Modifier,
    image: Any,
    iconPlaceholderColor: Color = CustomTheme.colors.white,
    contentScale: ContentScale = ContentScale.Crop,
    isMainZoomingToggled: (Boolean) -> Unit = {},
    onClick: () -> Unit = {}
) {

    // A minimum scale of 1f means the content can be enlarged up to 4x but never shrunk below its
    // laid-out size.
    val zoomableState = rememberZoomableState(minScale = 1f, maxScale = 4f, overZoomConfig = OverZoomConfig(1f, 1f))

    // This call runs on every recomposition, not only when the value changes, so the callback may
    // receive the same Boolean many times.
    isMainZoomingToggled(zoomableState.isZooming)


    // While zooming, zIndex 1f makes this Box draw above its siblings in the same parent. The
    // caller's modifier is applied after the zIndex.
    Box(modifier = Modifier
        .zIndex(if (zoomableState.isZooming) 1f else 0f)
        .then(modifier )
    ) {
        // Clipping is off so the enlarged card can spread past its bounds. The dismiss gesture is
        // disabled, and onDismiss always returns false.
        Zoomable(modifier = Modifier
            .graphicsLayer {
                clip = false
            }
            .zIndex( if (zoomableState.isZooming) 1f else 0f ),
            state = zoomableState,
            enabled = true,
            dismissGestureEnabled = false,
            onDismiss = { false },

        ) {


            MPCBasicCard(padding) {

                // The arguments are positional, so their order must match MPCLoadImage's parameter
                // order.
                MPCLoadImage(Modifier.fillMaxSize(), onClick, image, iconPlaceholderColor, contentScale)

            }


        }
    }

}

@Composable
fun MPCLoadLottieImage(
    modifier : Modifier = Modifier,
    restartOnPlay : Boolean = true,
    animationSpeed: Float = 1f,
    iterations : Int = 1,
    iconInt: Int,
    onClick: () -> Unit = {},
    onFinish: () -> Unit = {},
) {

    var isPlaying by remember { mutableStateOf(true) }

    // iconInt is a raw resource id. com.value stays null until the composition has loaded, and
    // nothing is drawn until then.
    val com = rememberLottieComposition(LottieCompositionSpec.RawRes(iconInt))

    // progress runs from 0f to 1f. With the default iterations = 1 it stops at 1f, which is what
    // lets onFinish fire.
    val progress by animateLottieCompositionAsState(
        com.value,
        isPlaying = isPlaying,
        restartOnPlay = restartOnPlay,
        speed = animationSpeed,
        iterations = iterations
    )

    // clickable comes before the caller's modifier, so any padding or size the caller adds falls
    // inside the clickable area.
    LottieAnimation(
        composition = com.value,
        progress = { progress },
        modifier = Modifier
            .clickable { onClick() }
            .then(modifier)
    )

    // The effect is keyed on reaching 1f, so onFinish fires once each time progress reaches the
    // end, not on every recomposition.
    LaunchedEffect(progress == 1f) {
        // The effect also relaunches when the key flips back to false on a restart, so this check
        // keeps onFinish from firing then.
        if (progress == 1f)
            onFinish()
    }

}
