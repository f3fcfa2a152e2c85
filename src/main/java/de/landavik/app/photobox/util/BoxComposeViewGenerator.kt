package de.landavik.app.photobox.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import de.landavik.app.CardApplication
import de.landavik.app.photobox.model.Picture
import java.io.File
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Renders the print file of a photo box picture in the box's format: classic prints are 3:2
 * (turned to the photo's orientation), square prints 1:1, instant prints a square photo on a
 * white card with a wider bottom edge. The photo fills its area, centre-cropped.
 */
class BoxComposeViewGenerator(private val style: BoxAttributes.PhotoStyle?) {

    /** The print of [picture], or null when its photo cannot be read. */
    fun generateBitmapSync(picture: Picture): Bitmap? {
        val uri = picture.imageModel?.imageUri
            ?: picture.imagePath?.let { if (it.startsWith("/")) Uri.fromFile(File(it)) else Uri.parse(it) }
            ?: return null
        val photo = decode(uri) ?: return null
        val landscape = photo.width >= photo.height
        val (width, height, photoArea) = when (style) {
            BoxAttributes.PhotoStyle.SQUARE -> Triple(PRINT_SHORT, PRINT_SHORT, Rect(0, 0, PRINT_SHORT, PRINT_SHORT))
            BoxAttributes.PhotoStyle.INSTANT -> Triple(
                INSTANT_WIDTH, INSTANT_HEIGHT,
                Rect(INSTANT_BORDER, INSTANT_BORDER, INSTANT_WIDTH - INSTANT_BORDER, INSTANT_WIDTH - INSTANT_BORDER),
            )
            else -> if (landscape) Triple(PRINT_LONG, PRINT_SHORT, Rect(0, 0, PRINT_LONG, PRINT_SHORT))
            else Triple(PRINT_SHORT, PRINT_LONG, Rect(0, 0, PRINT_SHORT, PRINT_LONG))
        }
        val print = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(print)
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(photo, centreCrop(photo.width, photo.height, photoArea), photoArea, Paint(Paint.FILTER_BITMAP_FLAG))
        photo.recycle()
        return print
    }

    /** The part of a [w]x[h] photo with the aspect ratio of [target], centred. */
    private fun centreCrop(w: Int, h: Int, target: Rect): Rect {
        val scale = max(target.width().toFloat() / w, target.height().toFloat() / h)
        val cropW = (target.width() / scale).roundToInt().coerceAtMost(w)
        val cropH = (target.height() / scale).roundToInt().coerceAtMost(h)
        val left = (w - cropW) / 2
        val top = (h - cropH) / 2
        return Rect(left, top, left + cropW, top + cropH)
    }

    private fun decode(uri: Uri): Bitmap? {
        val resolver = CardApplication.getInstance().contentResolver
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        (resolver.openInputStream(uri) ?: return null).use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        while (max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= PRINT_LONG) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        return resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    }

    private companion object {
        const val PRINT_LONG = 1800
        const val PRINT_SHORT = 1200
        const val INSTANT_WIDTH = 1080
        const val INSTANT_HEIGHT = 1300
        const val INSTANT_BORDER = 60
    }
}
