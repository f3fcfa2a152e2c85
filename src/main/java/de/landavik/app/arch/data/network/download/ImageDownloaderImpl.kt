/*
 * Fetches an image over HTTP with the injected OkHttpClient and decodes the body into a Bitmap.
 * The blocking call runs on the IO dispatcher. A non-success status, a non-image content type, an
 * undecodable body or a thrown exception during the call all give null.
 */
package de.landavik.app.arch.data.network.download

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class ImageDownloaderImpl(
    private val client: OkHttpClient
) : ImageDownloader {

    override suspend fun downloadImage(url: String): Bitmap? {
        // execute() blocks the thread, so the request is moved off the caller's dispatcher.
        return withContext(Dispatchers.IO) {
            val request = Request.Builder()
                .url(url)
                .build()

            try {
                // use closes the response and its body after decoding, even if decoding throws.
                client.newCall(request).execute().use { response ->
                    // Only decode responses that declare an image content type
                    if (response.isSuccessful && response.body?.contentType()?.type == "image") {
                        BitmapFactory.decodeStream(response.body?.byteStream())
                    } else {
                        null
                    }
                }
            } catch (_: Exception) {
                // Callers cannot tell a network error from a non-image response.
                null
            }
        }
    }
}
