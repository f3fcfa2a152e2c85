/*
 * Downloads a URI with a blocking OkHttp call on the IO dispatcher into cacheDir/downloads and
 * returns the Uri of the written file.
 */
package de.landavik.app.arch.data.shared

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/** [Downloader] over OkHttp; a failed request throws IOException and leaves no file behind. */
class DownloaderImpl(
    private val client: OkHttpClient,
    private val context: Context,
) : Downloader {

    override suspend fun downloadFile(uri: Uri, filename: String): Uri = withContext(Dispatchers.IO) {
        // The downloads folder is created on demand, and an existing file with the same name is
        // overwritten.
        val target = File(File(context.cacheDir, "downloads").apply { mkdirs() }, filename)
        val request = Request.Builder().url(uri.toString()).build()
        client.newCall(request).execute().use { response ->
            val body = response.body
            // Both a non-2xx status and a missing body throw before the target file is opened.
            if (!response.isSuccessful || body == null) {
                throw IOException("Download of $uri failed: HTTP ${response.code}")
            }
            // If copying fails, the partly written file is deleted and the original error is
            // rethrown.
            try {
                target.outputStream().use { out -> body.byteStream().copyTo(out) }
            } catch (e: IOException) {
                target.delete()
                throw e
            }
        }
        Uri.fromFile(target)
    }
}
