/*
 * Suspending contract that fetches a URL and returns it as a Bitmap, or null.
 */
package de.landavik.app.arch.data.network.download

import android.graphics.Bitmap

interface ImageDownloader {
    suspend fun downloadImage(url: String): Bitmap?
}
