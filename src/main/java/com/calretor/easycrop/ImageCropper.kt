package com.calretor.easycrop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.exifinterface.media.ExifInterface
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs crops: while a [crop] call waits for the user, [cropState] holds the pending crop, which
 * the caller shows with ui.ImageCropperDialog.
 */
class ImageCropper internal constructor() {
    var cropState: CropState? by mutableStateOf(null)
        private set

    /**
     * Shows [bitmap] for cropping and suspends until the user is done. While another crop is
     * pending, [force] cancels that one; without it this call answers [CropResult.Cancelled].
     */
    suspend fun crop(
        bitmap: ImageBitmap,
        initialAspectRatio: AspectRatio? = null,
        force: Boolean = false,
    ): CropResult {
        cropState?.let { pending -> if (force) pending.cancel() else return CropResult.Cancelled }
        val result = CompletableDeferred<CropResult>()
        val state = CropState(bitmap, initialAspectRatio) { result.complete(it) }
        cropState = state
        return try {
            result.await()
        } finally {
            if (cropState === state) cropState = null
        }
    }
}

@Composable
fun rememberImageCropper(): ImageCropper = remember { ImageCropper() }

/**
 * Loads the image at [uri] (upright, after its EXIF orientation) and crops it. Without
 * [keepInputPixels] a large image is decoded at a reduced size, its longer side at most
 * 4096 pixels. An image that cannot be read gives [CropError.LoadingError].
 */
suspend fun ImageCropper.crop(
    uri: Uri,
    context: Context,
    force: Boolean = false,
    initialAspectRatio: AspectRatio? = null,
    keepInputPixels: Boolean = true,
): CropResult {
    val bitmap = withContext(Dispatchers.IO) {
        runCatching { context.decodeUpright(uri, if (keepInputPixels) Int.MAX_VALUE else MAX_DECODE_SIDE) }
            .getOrNull()
    } ?: return CropError.LoadingError
    return crop(bitmap.asImageBitmap(), initialAspectRatio, force)
}

private const val MAX_DECODE_SIDE = 4096

private fun Context.decodeUpright(uri: Uri, maxSide: Int): Bitmap? {
    val resolver = contentResolver
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds); Unit } ?: return null
    var sampleSize = 1
    while (maxOf(bounds.outWidth, bounds.outHeight) / sampleSize > maxSide) sampleSize *= 2
    val bitmap = resolver.openInputStream(uri)?.use {
        BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sampleSize })
    } ?: return null
    val exif = resolver.openInputStream(uri)?.use { runCatching { ExifInterface(it) }.getOrNull() }
        ?: return bitmap
    if (exif.rotationDegrees == 0 && !exif.isFlipped) return bitmap
    val matrix = Matrix().apply {
        if (exif.isFlipped) postScale(-1f, 1f)
        postRotate(exif.rotationDegrees.toFloat())
    }
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}
