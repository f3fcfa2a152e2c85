package de.syvalio.data.stampcustomization.file

import android.content.Context
import de.syvalio.data.stampcustomization.extensions.makeImageFile
import java.io.File

/**
 * Producer for temporary images that will be managed via internal files dir.
 */
class FilesDirImageFileProducer(private val subDir: String = "dbm_stamp_images") :
    ImageFileProducer {

    override fun createFile(context: Context, fileName: String): File {
        return context.makeImageFile(subDir)
    }

    override suspend fun cleanup(context: Context) {
        // Deletes the whole subdirectory, so every file made by this producer goes at once;
        // failures are swallowed and the result is ignored, so cleanup never throws.
        runCatching { context.filesDir.resolve(subDir).deleteRecursively() }
    }
}
