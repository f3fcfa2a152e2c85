package de.landavik.app.arch.data.utils.ext

import android.graphics.Bitmap
import timber.log.Timber
import java.io.File
import java.io.IOException

/** Writes the bitmap to [file] in [format]; false when it could not be written. */
fun Bitmap.saveToFile(format: Bitmap.CompressFormat, file: File, quality: Int = 100): Boolean = try {
    file.parentFile?.mkdirs()
    file.outputStream().use { compress(format, quality, it) }
} catch (e: IOException) {
    Timber.e(e)
    false
}
