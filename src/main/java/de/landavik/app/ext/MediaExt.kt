package de.landavik.app.ext

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns

/** The length of an audio or video file in whole seconds; 0 when it cannot be read. */
fun Uri.getMediaDurationSeconds(context: Context): Long {
    val retriever = MediaMetadataRetriever()
    return try {
        retriever.setDataSource(context, this)
        (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L) / 1000L
    } catch (e: RuntimeException) {
        0L
    } finally {
        retriever.release()
    }
}

/** The size of the file behind the Uri in megabytes (1024 * 1024 bytes); 0 when unknown. */
fun Uri.sizeInMb(context: Context): Double {
    val bytes = if (scheme == "file") {
        path?.let { java.io.File(it).length() } ?: 0L
    } else {
        context.contentResolver.query(this, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else 0L
        } ?: 0L
    }
    return bytes / (1024.0 * 1024.0)
}
