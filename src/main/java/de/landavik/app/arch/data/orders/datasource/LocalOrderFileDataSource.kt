/*
 * Keeps each order's files in a folder of their own under the app's files directory, named after
 * the local order id, and writes, copies, lists and deletes files there. Writing or copying to a
 * name that already exists replaces that file.
 */
package de.landavik.app.arch.data.orders.datasource

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.File

/**
 * The files of an order on the device, one folder per local order id.
 */
interface LocalOrderFileDataSource {
    fun write(orderId: Long, fileName: String, bitmap: Bitmap): File

    fun copy(orderId: Long, fileName: String, uri: Uri): File

    fun write(orderId: Long, fileName: String, bytes: ByteArray): File

    fun list(orderId: Long): List<File>

    fun delete(orderId: Long, fileName: String)

    fun deleteAll(orderId: Long)
}

class LocalOrderFileDataSourceImpl(private val context: Context) : LocalOrderFileDataSource {

    /**
     * Creates the folder when it is missing, and this happens on every call, so even list and
     * delete leave an empty folder behind.
     */
    private fun dir(orderId: Long) = File(context.filesDir, "orders/$orderId").apply { mkdirs() }

    override fun write(orderId: Long, fileName: String, bitmap: Bitmap): File {
        val file = File(dir(orderId), fileName)
        // A name ending in .png is compressed as PNG; every other name is compressed as JPEG at
        // quality 95. PNG ignores the quality value.
        val format = if (fileName.endsWith(".png")) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        file.outputStream().use { bitmap.compress(format, 95, it) }
        return file
    }

    override fun copy(orderId: Long, fileName: String, uri: Uri): File {
        val file = File(dir(orderId), fileName)
        // A Uri with no scheme or with the file scheme is read as a plain path. Any other Uri is
        // opened through the ContentResolver, and a null stream becomes a FileNotFoundException.
        val input = if (uri.scheme == null || uri.scheme == "file") File(uri.path!!).inputStream()
        else context.contentResolver.openInputStream(uri) ?: throw java.io.FileNotFoundException(uri.toString())
        input.use { inp -> file.outputStream().use { inp.copyTo(it) } }
        return file
    }

    override fun write(orderId: Long, fileName: String, bytes: ByteArray): File =
        File(dir(orderId), fileName).apply { writeBytes(bytes) }

    override fun list(orderId: Long): List<File> = dir(orderId).listFiles()?.toList() ?: emptyList()

    override fun delete(orderId: Long, fileName: String) {
        File(dir(orderId), fileName).delete()
    }

    override fun deleteAll(orderId: Long) {
        // Builds the path without dir, so the folder is not created just to be removed.
        File(context.filesDir, "orders/$orderId").deleteRecursively()
    }
}
