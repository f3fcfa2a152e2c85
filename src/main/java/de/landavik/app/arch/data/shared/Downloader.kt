package de.landavik.app.arch.data.shared

import android.net.Uri

/** Downloads files into the app's cache. */
interface Downloader {
    /** Downloads [uri] to a cache file named [filename] and returns the file's Uri. */
    suspend fun downloadFile(uri: Uri, filename: String): Uri
}
