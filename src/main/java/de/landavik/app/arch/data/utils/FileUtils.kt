/*
 * Resolves folders and files under the app's internal files directory and reads file contents;
 * directories are created on demand when requested.
 */
package de.landavik.app.arch.data.utils

import android.content.Context
import java.io.File

/**
 * Helper Class for file operations:
 * - get Dir
 * - read bytes from file
 */
class FileUtils(private val context: Context) {

    fun getDir(folderName: String): File {
        val parentFolder = context.filesDir

        return getSubDir(parentFolder, folderName)
    }

    fun getSubDir(parentFolder: File, folderName: String): File {
        val folder = File(parentFolder, folderName)

        // mkdir creates only one level and its result is ignored, so an existing folder is simply
        // returned.
        folder.mkdir()

        return folder
    }

    fun getFile(folder: File, fileName: String): File {
        return File(folder, fileName)
    }

    fun readBytes(file: File): ByteArray {
        return file.readBytes()
    }

    fun exists(file: File): Boolean {
        return file.exists()
    }
}
