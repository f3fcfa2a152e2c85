package de.syvalio.data.stampcustomization.model

import android.content.Context
import androidx.core.net.toUri
import de.syvalio.data.stampcustomization.StampImageData

suspend fun StampImageData.toStampImage(
    context: Context,
): StampImage? {
    // An image that can no longer be read (file removed, permission gone) gives null.
    val image = Image.of(context, imageUri.toUri()) ?: return null
    // Only a distinct original URI is loaded again; when both URIs match, the image is loaded once
    // and then copied.
    val originalImage = if (imageUri != originalImageUri) {
        Image.of(context, originalImageUri.toUri())
    } else {
        null
    }
    return StampImage(
        image = image,
        // Without a separate original URI, a copy of the image serves as the original.
        originalImage = originalImage ?: image.copy(),
    )
}

fun StampImage.toStampImageData(): StampImageData =
    StampImageData.newBuilder()
        .setImageUri(image.uri.toString())
        .setOriginalImageUri(originalImage.uri.toString())
        .build()
