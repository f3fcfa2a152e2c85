/*
 * Provides four composables that draw an image, an icon, a zoomable image inside a card, and a
 * Lottie animation. MPCImage and MPCLoadIcon accept an untyped source under many alias parameter
 * names, take the first one that is non-null, and choose a renderer by its runtime type: Coil for
 * strings, resource ids or URIs, and plain Compose drawing for vectors and painters.
 * MPCLoadZoomableCardImage wraps MPCImage in a Zoomable and an MPCBasicCard. MPCLoadLottieImage
 * plays a raw-resource animation and reports when it ends.
 */
package de.landavik.app.ui.base.compose.elements

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.zIndex
import coil3.compose.AsyncImage
import coil3.compose.rememberAsyncImagePainter
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.size.Precision
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.mxalbert.zoomable.OverZoomConfig
import com.mxalbert.zoomable.Zoomable
import com.mxalbert.zoomable.rememberZoomableState
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.utils.conditional
import java.net.URI

/**
 * Draws an image from an untyped source. The type of the resolved source picks the branch, and any
 * other type, including null, draws nothing. The alias parameters let callers pass the same
 * settings under other names.
 */
@Composable
fun MPCImage(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    image: Any? = null,
    placeholderColor: Color = CustomTheme.colors.white,
    filter: ColorFilter? = null,
    @DrawableRes placeholderRes: Int = 0,
    @DrawableRes errorRes: Int = 0,
    contentScale: ContentScale = ContentScale.Crop,
    diskCacheEnabled: Boolean = true,
    crossfadeEnabled: Boolean = true,
    // Other names callers use for image, placeholderColor, contentScale and crossfadeEnabled.
    painter: Any? = null,
    imageUrl: Any? = null,
    url: Any? = null,
    model: Any? = null,
    imageModel: Any? = null,
    drawable: Any? = null,
    data: Any? = null,
    src: Any? = null,
    file: Any? = null,
    placeholder: Color? = null,
    errorImage: Color? = null,
    scale: ContentScale? = null,
    crossfade: Boolean? = null
) {
    // The first non-null alias wins, in this order. For example, if both url and src are set, url
    // is used because it comes earlier in the chain.
    val image = image ?: painter ?: imageUrl ?: url ?: model ?: imageModel ?: drawable ?: data ?: src ?: file
    // A set placeholder colour takes precedence over errorImage, which takes precedence over the
    // default placeholderColor. The chosen colour feeds both the loading and the error painter
    // unless a resource id replaces them.
    val placeholderColor = placeholder ?: errorImage ?: placeholderColor
    val contentScale = scale ?: contentScale
    val crossfadeEnabled = crossfade ?: crossfadeEnabled
    // A resource id of 0 means none was given, so a flat ColorPainter in placeholderColor is used
    // instead.
    val placeholder =
        if (placeholderRes != 0) painterResource(id = placeholderRes) else ColorPainter(
            placeholderColor
        )
    val error =
        if (errorRes != 0) painterResource(id = errorRes) else ColorPainter(placeholderColor)
    val context = LocalContext.current
    when (image) {
        is String -> {
            // Strings go to Coil as its data, such as a URL or path. Precision.EXACT makes Coil
            // decode at the exact requested size rather than allowing a larger or smaller bitmap.
            AsyncImage(
                model =
                ImageRequest.Builder(context)
                    .data(image)
                    .crossfade(crossfadeEnabled)
                    .precision(Precision.EXACT)
                    .diskCachePolicy(if (diskCacheEnabled) CachePolicy.ENABLED else CachePolicy.DISABLED)
                    .build(),
                contentDescription = "Image",
                modifier = modifier.conditional(onClick != null) {
                    // The non-null assertion relies on conditional applying this block only when
                    // its condition, onClick != null, holds. The same holds for every clickable in
                    // this file.
                    clickable(onClick = onClick!!)
                },
                placeholder = placeholder,
                error = error,
                contentScale = contentScale,
                colorFilter = filter
            )
        }

        is Int -> {
            // This branch follows crossfadeEnabled and diskCacheEnabled like the String branch.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(image)
                    .crossfade(crossfadeEnabled)
                    .precision(Precision.EXACT)
                    .diskCachePolicy(if (diskCacheEnabled) CachePolicy.ENABLED else CachePolicy.DISABLED)
                    .build(),
                contentDescription = "Image",
                modifier = modifier.conditional(onClick != null) {
                    clickable(onClick = onClick!!)
                },
                placeholder = placeholder,
                error = error,
                contentScale = contentScale,
                colorFilter = filter
            )
        }

        is URI -> {
            // Unlike the String and Int branches, the URI branch always crossfades and sets no
            // disk cache policy. It also uses colour painters even when placeholderRes or errorRes
            // is given.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(image)
                    .crossfade(true)
                    .precision(Precision.EXACT)
                    .build(),
                contentDescription = "Image",
                modifier = modifier.conditional(onClick != null) {
                    clickable(onClick = onClick!!)
                },
                placeholder = ColorPainter(placeholderColor),
                error = ColorPainter(placeholderColor),
                contentScale = contentScale,
                colorFilter = filter
            )
        }

        is ImageVector -> {
            // Vector and painter sources are drawn directly, so there is no loading state and the
            // placeholder and error settings do not apply.
            Image(
                imageVector = image,
                contentDescription = "Image",
                modifier = modifier.conditional(onClick != null) {
                    clickable(onClick = onClick!!)
                },
                contentScale = contentScale,
                colorFilter = filter
            )
        }

        is Painter -> {
            Image(
                painter = image,
                contentDescription = "Image",
                modifier = modifier.conditional(onClick != null) {
                    clickable(onClick = onClick!!)
                },
                contentScale = contentScale,
                colorFilter = filter
            )
        }
    }
}

/**
 * Draws a Material3 Icon from an untyped source, resolved the same first-non-null way as MPCImage.
 * Only String, URI, ImageVector and Painter sources render, so an Int resource id or a null source
 * shows nothing. A tint of Color.Unspecified leaves the icon's own colours untouched.
 */
@Composable
fun MPCLoadIcon(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    image: Any? = null,
    tint: Color = Color.Unspecified,
    // Other names callers use for image and tint.
    icon: Any? = null,
    painter: Any? = null,
    imageVector: Any? = null,
    resource: Any? = null,
    iconResource: Any? = null,
    drawable: Any? = null,
    xml: Any? = null,
    model: Any? = null,
    data: Any? = null,
    placeholder: Any? = null,
    color: Color? = null,
    tintColor: Color? = null,
    placeholderTint: Color? = null,
    contentDescription: String? = "Icon"
) {
    // The placeholder alias is only a last fallback in this chain. It is not shown while a remote
    // source loads.
    val image = image ?: icon ?: painter ?: imageVector ?: resource ?: iconResource ?: drawable ?: xml ?: model ?: data
        ?: placeholder
    // The aliases color, then tintColor, then placeholderTint take precedence over tint.
    val tint = color ?: tintColor ?: placeholderTint ?: tint
    when (image) {
        is String -> {
            // Strings and URIs are loaded asynchronously by Coil into a painter, so the icon is
            // empty until the load finishes.
            val painter = rememberAsyncImagePainter(
                model = image,
            )
            Icon(
                painter = painter,
                contentDescription = contentDescription,
                modifier =
                modifier.conditional(onClick != null) {
                    clickable(onClick = onClick!!)
                },
                tint = tint
            )
        }

        is URI -> {
            val painter = rememberAsyncImagePainter(
                model = image,
            )
            Icon(
                painter = painter,
                contentDescription = contentDescription,
                modifier =
                modifier.conditional(onClick != null) {
                    clickable(onClick = onClick!!)
                },
                tint = tint
            )
        }

        is ImageVector -> {
            Icon(
                imageVector = image,
                contentDescription = contentDescription,
                modifier =
                modifier.conditional(onClick != null) {
                    clickable(onClick = onClick!!)
                },
                tint = tint,
            )
        }

        is Painter -> {
            Icon(
                painter = image,
                contentDescription = contentDescription,
                modifier =
                modifier.conditional(onClick != null) {
                    clickable(onClick = onClick!!)
                },
                tint = tint
            )
        }
    }
}

/**
 * Shows MPCImage inside an MPCBasicCard that the user can pinch-zoom. While a zoom is in progress,
 * the box moves above its siblings so the enlarged card is not hidden by them.
 */
@Composable
fun MPCLoadZoomableCardImage(
    modifier: Modifier = Modifier,
    padding: Modifier = Modifier,
    image: Any,
    iconPlaceholderColor: Color = CustomTheme.colors.white,
    contentScale: ContentScale = ContentScale.Crop,
    onZoomingChanged: (Boolean) -> Unit = {},
    onClick: () -> Unit = {},
) {
    val state = rememberZoomableState(1f, 4f, overZoomConfig = OverZoomConfig(1f, 1f))
    // This is called during composition, so it reports the current zoom flag on every
    // recomposition rather than only when the flag changes.
    onZoomingChanged(state.isZooming)

    // The box raises its own z-index while zooming, because a z-index only orders a node among its
    // siblings. Raising only the inner Zoomable would not lift it above the caller's other
    // elements.
    Box(modifier = Modifier
        .zIndex(if (state.isZooming) 1f else 0f)
        .then(modifier)) {
        // Dismiss gestures are turned off, and onDismiss returns false, so zooming never dismisses
        // the image.
        Zoomable(
            modifier = Modifier
                .graphicsLayer { alpha = 1f }
                .zIndex(if (state.isZooming) 1f else 0f),
            state = state,
            enabled = true,
            dismissGestureEnabled = false,
            onDismiss = { false }
        ) {
            MPCBasicCard(padding) {
                // The unnamed iconPlaceholderColor lands on MPCImage's fourth parameter,
                // placeholderColor. The named arguments before it sit in positions one to three,
                // which is what allows a positional argument after them.
                MPCImage(
                    modifier = Modifier.fillMaxSize(),
                    onClick = { onClick.invoke() },
                    image = image,
                    iconPlaceholderColor,
                    contentScale = contentScale,
                )
            }
        }
    }
}

/**
 * Plays a Lottie animation from a raw resource, calls onClick when it is tapped, and calls
 * onFinished when playback reaches the end.
 */
@Composable
fun MPCLoadLottieImage(
    modifier: Modifier = Modifier,
    restartOnPlay: Boolean = true,
    speed: Float = 1f,
    iterations: Int = 1,
    @RawRes rawRes: Int,
    onClick: () -> Unit = {},
    onFinished: () -> Unit = {}
) {
    // isPlaying starts true and is never changed here, so playback begins as soon as the
    // composition loads.
    var isPlaying by remember { mutableStateOf(true) }
    // The composition value is null until the raw resource has been parsed. Until then the
    // animation draws nothing and progress stays at its start.
    val composition =
        rememberLottieComposition(LottieCompositionSpec.RawRes(rawRes))
    // With iterations = 1, progress runs once from 0 to 1 and then holds at 1. A larger count
    // repeats the animation before it settles at 1.
    val progress by animateLottieCompositionAsState(
        composition.value,
        isPlaying = isPlaying,
        restartOnPlay = restartOnPlay,
        speed = speed,
        iterations = iterations,
    )
    // Progress is passed as a lambda so that each frame is read at draw time instead of
    // recomposing this function.
    LottieAnimation(
        composition.value,
        { progress },
        modifier = Modifier
            .clickable {
                onClick()
            }
            .then(modifier),
    )
    // Runs onFinished once each time progress reaches 1, not on every recomposition.
    if (progress == 1.0f) {
        LaunchedEffect(Unit) { onFinished.invoke() }
    }
}
