package de.landavik.app.utils

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import de.landavik.app.CardApplication
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Files in the folders of [InternalStorage], and the output files handed to the camera and the
 * cropper.
 */
object FileUtils {

    /** Writes [bitmap] as JPEG to [folder]/[name]; false when it could not be written. */
    @JvmStatic
    fun saveImage(folder: String, name: String, bitmap: Bitmap): Boolean = try {
        FileOutputStream(File(InternalStorage.getDir(folder), name)).use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it)
        }
    } catch (e: IOException) {
        Timber.e(e)
        false
    }

    /** Copies [folder]/[fileName] to the file at [destination]; false when the source is missing. */
    @JvmStatic
    fun copy(folder: String, fileName: String, destination: String): Boolean = try {
        val source = File(InternalStorage.getDir(folder), fileName)
        if (!source.exists()) false else {
            source.copyTo(File(destination), overwrite = true)
            true
        }
    } catch (e: IOException) {
        Timber.e(e)
        false
    }

    @JvmStatic
    fun delete(folder: String, fileName: String): Boolean = File(InternalStorage.getDir(folder), fileName).delete()

    /** Where the cropper writes the new avatar (a file in the cache, replaced each time). */
    @JvmStatic
    fun getOutputAvatarFile(): Uri = Uri.fromFile(File(CardApplication.getInstance().cacheDir, "avatar.jpg"))

    /** A new file for a video recording, as a content Uri the camera app may write. */
    @JvmStatic
    fun getOutputVideoUri(): Uri {
        val context = CardApplication.getInstance()
        val file = File(InternalStorage.getDir("videos"), "VID_${System.currentTimeMillis()}.mp4")
        return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    }
}
