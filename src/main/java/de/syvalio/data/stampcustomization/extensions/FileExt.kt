/*
 * Saves bitmaps to files, creates unique image paths in the app's files directory, and finds a
 * Uri's MIME type; the suspend writers run the blocking compress on the IO dispatcher.
 */
package de.syvalio.data.stampcustomization.extensions

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Bitmap.toFile(
    compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    file: File,
): Boolean {
    return withContext(Dispatchers.IO) {
        // The Sentry wrapper instruments the write; use closes it even if compress throws, and the
        // result is compress's own success flag.
        val fos = SentryFileOutputStream.Factory.create(FileOutputStream(file), file)
        fos.use {
            return@withContext compress(compressFormat, 100, it)
        }
    }
}

suspend fun ImageBitmap.toFile(
    compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    file: File,
): Boolean {
    return asAndroidBitmap().toFile(compressFormat, file)
}

fun Context.makeImageFile(subDir: String): File {
    val path = filesDir
        .resolve("$subDir/${UUID.randomUUID()}.jpg")
    // Only the parent folders are created; the file appears once something writes to it, and its
    // name always ends in .jpg.
    path.parentFile?.mkdirs()
    return path
}

fun Uri.getMimeType(context: Context): String? {
    return when (this.scheme) {
        ContentResolver.SCHEME_CONTENT -> {
            val contentResolver = context.contentResolver
            contentResolver.getType(this)
        }

        ContentResolver.SCHEME_FILE -> {
            // Lowercasing with Locale.US makes photo.JPG map to jpg and then image/jpeg on any
            // device locale.
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(this.toString()).lowercase(Locale.US))
        }

        else -> null
    }
}
