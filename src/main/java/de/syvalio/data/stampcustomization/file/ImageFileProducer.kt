/*
 * Creates image files for a context and deletes them again via cleanup.
 */
package de.syvalio.data.stampcustomization.file

import android.content.Context
import java.io.File

interface ImageFileProducer {

    fun createFile(context: Context, fileName: String = ""): File

    suspend fun cleanup(context: Context)
}
