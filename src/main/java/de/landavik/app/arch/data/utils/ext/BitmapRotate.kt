package de.landavik.app.arch.data.utils.ext

import android.graphics.Bitmap
import android.graphics.Matrix

/** A copy of the bitmap turned clockwise by the given degrees; 90 turns 1200x1800 into 1800x1200. */
fun Bitmap.rotate(degrees: Float): Bitmap {
    if (degrees % 360f == 0f) return this
    val matrix = Matrix().apply { postRotate(degrees) }
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}
