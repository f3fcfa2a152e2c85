/*
 * Sizes and decodes images in two passes: getImageSize reads only the bounds,
 * calculateInSampleSize turns them into a power-of-two downsampling factor, and toBitmap decodes
 * the Uri at that factor, giving null on any failure.
 */
package de.syvalio.data.stampcustomization.extensions

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.ui.unit.IntSize
import java.io.InputStream
import kotlin.math.min

internal fun IntSize.calculateInSampleSize(destWidth: Int, destHeight: Int): Int {
    // Raw width and height of image
    val (width, height) = this
    // Example: 4000x3000 into 1000x1000 gives highestOneBit(4)=4 and highestOneBit(3)=2, so 2; a
    // smaller source divides to 0 and is lifted to 1.
    return min(
        Integer.highestOneBit(width / destWidth),
        Integer.highestOneBit(height / destHeight),
    ).coerceAtLeast(1)
}

internal fun InputStream.getImageSize(): IntSize {
    val options = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
    }
    BitmapFactory.decodeStream(this, null, options)
    return IntSize(options.outWidth, options.outHeight)
}

internal suspend fun Uri.toBitmap(context: Context, sampleSize: Int) = saveOpenInputStream(context) {
    BitmapFactory.Options()
        .apply {
            inSampleSize = sampleSize
        }
        .let { options ->
            BitmapFactory.decodeStream(it, null, options)
        }
}
