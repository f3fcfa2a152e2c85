package de.landavik.app.utils

import de.landavik.app.CardApplication
import java.io.File

/**
 * The folders of the app's own storage (files dir) where recordings and generated or loaded
 * images are kept; FileUtils writes into the same folders.
 */
object InternalStorage {

    const val AUDIO_FOLDER = "archive_audio"
    const val PHOTOBOX_FOLDER = "photoboxtemp"
    const val LOADED_ORDER_FOLDER = "loaded_order_images"

    /** The folder [name] of the files dir, created when missing. */
    @JvmStatic
    fun getDir(name: String): File =
        File(CardApplication.getInstance().filesDir, name).apply { mkdirs() }

    @JvmStatic
    fun getAudioDir(): File = getDir(AUDIO_FOLDER)

    @JvmStatic
    fun getAudioPath(fileName: String): String = File(getAudioDir(), fileName).absolutePath

    /** The image FileUtils.saveImage(PHOTOBOX_FOLDER, position) wrote for the photo at [position]. */
    @JvmStatic
    fun getPhotoboxGeneratedPath(position: Int): String = File(getDir(PHOTOBOX_FOLDER), position.toString()).absolutePath

    @JvmStatic
    fun getLoadedOrderImagePath(name: String): String = File(getDir(LOADED_ORDER_FOLDER), name).absolutePath
}
