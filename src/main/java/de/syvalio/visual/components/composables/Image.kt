/*
 * Shows a remote image through Coil: it builds a request for the URL with an optional placeholder
 * resource and a 200 ms crossfade, then renders it with AsyncImage using the given scale.
 */
package de.syvalio.visual.components.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
fun DbmAsyncImage(
    modifier : Modifier = Modifier,
    url : String,
    placeholder : Int? = null,
    scale : ContentScale = ContentScale.Crop,
    ){

    // The new val shadows the parameter, but inside its own initializer url still refers to the
    // String parameter.
    val url = ImageRequest.Builder(LocalContext.current)
        .data(url)
        .apply { placeholder?.let { placeholder(it) } }
        .crossfade(200)
        .build()

    AsyncImage(
        model = url,
        contentDescription = "image",
        modifier = modifier,
        contentScale = scale
    )
}
