/*
 * Both helpers open a Uri on the IO dispatcher, hand the stream to a caller block, close it
 * afterwards, and turn any thrown error into a Timber log and a null result.
 */
package de.syvalio.data.stampcustomization.extensions

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.core.net.toFile
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.BufferedSource
import okio.buffer
import okio.source
import timber.log.Timber

internal suspend fun <R> Uri.saveOpenInputStream(
    context: Context,
    op: (InputStream) -> R?,
) = withContext(Dispatchers.IO) {
    runCatching {
        // openInputStream can return null; then op is skipped and the result is null, as when op
        // itself returns null.
        val stream = context.contentResolver.openInputStream(this@saveOpenInputStream)
        stream?.use { inputStream -> op(inputStream) }
    }
}
    ?.onFailure { Timber.e(it) }
    ?.getOrNull()

suspend fun <R> Uri.saveOpenBufferedSource(
    context: Context,
    block: (BufferedSource) -> R,
) = withContext(Dispatchers.IO) {
    runCatching {
        // Content Uris go through the ContentResolver and file Uris are read directly; any other
        // scheme throws, which gets logged and yields null.
        val source = when (scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                val stream = context.contentResolver.openInputStream(this@saveOpenBufferedSource)
                    ?: error("Couldn't open input stream for uri: ${this@saveOpenBufferedSource}");
                stream.source()
            }

            ContentResolver.SCHEME_FILE -> {
                this@saveOpenBufferedSource.toFile().source()
            }

            else -> error("Only 'content:' and 'file:' schemes are supported.")
        }
        // use closes the buffer and the underlying source once block returns or throws.
        return@runCatching source
            .buffer()
            .use(block)
    }
}
    .onFailure { Timber.e(it) }
    .getOrNull()
