package de.landavik.app.rest.utils

import android.content.ContentResolver
import android.net.Uri
import de.landavik.app.rest.Client
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * Streams the content behind [uri] as a request body, without loading it into memory first. While
 * writing it reports progress to the transfer listener set on [Client], if any.
 */
class ContentUriRequestBody(
    private val contentResolver: ContentResolver,
    private val uri: Uri
) : RequestBody() {

    override fun contentType(): MediaType? =
        (contentResolver.getType(uri) ?: "application/octet-stream").toMediaTypeOrNull()

    override fun contentLength(): Long =
        runCatching { contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } }.getOrNull() ?: -1L

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        val input = contentResolver.openInputStream(uri) ?: throw java.io.FileNotFoundException(uri.toString())
        input.use { stream ->
            val buffer = ByteArray(8192)
            var sent = 0L
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) break
                sink.write(buffer, 0, read)
                sent += read
                val percent = if (total > 0) sent * 100f / total else 0f
                Client.transferListener?.onTransfer(percent, sent, total)
            }
        }
    }
}
