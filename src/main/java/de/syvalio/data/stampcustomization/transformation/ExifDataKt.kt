/*
 * Reads EXIF orientation from an image stream and applies it to sizes and to bitmaps. getExifData
 * consults ExifInterface only for the listed MIME types and otherwise returns EmptyExifData. For
 * 90 or 270 degrees, the resulting ExifData swaps an IntSize. It also redraws a bitmap through a
 * flip-then-rotate matrix onto a new bitmap.
 */
@file:JvmName("ExifDataKt")

package de.syvalio.data.stampcustomization.transformation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import androidx.compose.ui.unit.IntSize
import androidx.exifinterface.media.ExifInterface
import java.io.InputStream

val EmptyExifData = ExifData(false, 0)

val ExifSupportedMimeTypes: Set<String> = setOf(
    "image/jpeg",
    "image/webp",
    "image/heic",
    "image/heif",
)

fun InputStream.getExifData(mimeType: String): ExifData {
    return if (ExifSupportedMimeTypes.contains(mimeType)) {
        // The wrapper reports a large available() count until the stream ends.
        val ei = ExifInterface(ExifInterfaceInputStream(this))
        ExifData(ei.isFlipped, ei.rotationDegrees)
    } else {
        EmptyExifData
    }
}

fun ExifData.applyTo(intSize: IntSize): IntSize {
    return if (isSizeSwapped) {
        IntSize(intSize.height, intSize.width)
    } else {
        intSize
    }
}

val BitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
fun ExifData.applyTo(bitmap: Bitmap?): Bitmap? {
    if (bitmap == null) return null
    // With no flip and no rotation, the input bitmap is returned as is and is not recycled.
    if (!isFlipped && !hasRotation) return bitmap

    val matrix = Matrix()

    // Flip and rotate around the bitmap center
    val centerX = bitmap.width / 2f
    val centerY = bitmap.height / 2f

    if (isFlipped) {
        // The flip is posted before the rotation, so the rotation acts on the mirrored image;
        // swapping the two changes the result.
        matrix.postScale(-1f, 1f, centerX, centerY)
    }

    if (hasRotation) {
        matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
    }

    val bounds = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())

    // Rotating about the center moves the bounds off the origin when the sides differ: a 200x100
    // bitmap rotated 90 maps to left 50, top -50, so translating by (-50, 50) places it in the
    // 100x200 result.
    matrix.mapRect(bounds)

    if (bounds.left != 0f || bounds.top != 0f) {
        matrix.postTranslate(-bounds.left, -bounds.top)
    }

    val result = if (isSizeSwapped) {
        bitmap.config?.let {
            Bitmap.createBitmap(
                bitmap.height,
                bitmap.width,
                it
            )
        }
    } else {
        bitmap.config?.let {
            Bitmap.createBitmap(
                bitmap.width,
                bitmap.height,
                it
            )
        }
    }

    result?.let { Canvas(it).drawBitmap(bitmap, matrix, BitmapPaint) }
    // The source bitmap is recycled on this path even when result is null, so callers must not
    // reuse it.
    bitmap.recycle()

    return result
}
