package de.landavik.app.features.photopicker.utils

import android.content.Context
import android.provider.MediaStore
import de.landavik.app.features.photopicker.models.PhotoFolder
import de.landavik.app.features.photopicker.models.SelectedPhoto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Queries the local gallery (MediaStore) for images, grouped by their folder.
 */
object PhotoUtils {
    private val projection = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    )

    /**
     * All folders holding at least one photo, sorted by name; each folder's photos newest first.
     * Photos without a path or folder name are left out.
     */
    suspend fun queryLocalAlbumsWithImages(context: Context): List<PhotoFolder> = withContext(Dispatchers.IO) {
        val folders = linkedMapOf<String, PhotoFolder>()
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val path = cursor.getString(cursor.getColumnIndexOrThrow(projection[2]))
                val folder = cursor.getString(cursor.getColumnIndexOrThrow(projection[3]))
                if (path.isNullOrEmpty() || folder.isNullOrEmpty()) continue
                val photo = SelectedPhoto(
                    cursor.getLong(cursor.getColumnIndexOrThrow(projection[0])),
                    path,
                    cursor.getString(cursor.getColumnIndexOrThrow(projection[1])) ?: ""
                )
                folders.getOrPut(folder) { PhotoFolder(folder) }.photos.add(photo)
            }
        }
        folders.values.sortedBy { it.folderName }
    }
}
