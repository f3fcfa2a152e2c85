/*
 * Opens the image stream twice: once for the BitmapFactory bounds and once for the EXIF
 * orientation tag. It combines the two into an ImageData whose orientation follows the turned
 * size. I/O and permission errors in either pass fall back to zero size or no rotation instead of
 * propagating.
 */
package de.landavik.app.data

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import de.landavik.app.CardApplication
import de.landavik.app.resources.Orientation

/**
 * Reads the size of a picked image without decoding it. Width and height are as the image is
 * shown, so a photo the camera stored turned by 90 or 270 degrees has them swapped.
 */
class ImageReader {

    /**
     * orientation is derived from width and height, so it always matches them.
     */
    data class ImageData(val width: Int, val height: Int, val orientation: Orientation)

    /** An unreadable image gives 0 x 0 and Orientation.UNDEFINED. */
    fun readImageData(uri: Uri): ImageData {
        val resolver = CardApplication.getInstance().contentResolver
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        /**
         * With inJustDecodeBounds only the size fields are filled; a failed decode leaves -1,
         * which the coercion below turns into 0.
         */
        try {
            resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: java.io.IOException) {
        } catch (e: SecurityException) {
        }
        var width = options.outWidth.coerceAtLeast(0)
        var height = options.outHeight.coerceAtLeast(0)

        val rotation = try {
            resolver.openInputStream(uri)?.use { stream ->
                when (ExifInterface(stream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    // Transpose and transverse combine a 90 or 270 degree turn with a flip, so
                    // they swap the axes too; plain flips and 180 keep them.
                    ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSPOSE -> 90
                    ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSVERSE -> 270
                    else -> 0
                }
            } ?: 0
        } catch (e: java.io.IOException) {
            0
        } catch (e: SecurityException) {
            0
        }
        /**
         * Example: a 4000x3000 image tagged ROTATE_90 becomes 3000x4000 and PORTRAIT.
         */
        if (rotation == 90 || rotation == 270) {
            width = height.also { height = width }
        }

        val orientation = when {
            width == 0 || height == 0 -> Orientation.UNDEFINED
            // A square image counts as landscape.
            height > width -> Orientation.PORTRAIT
            else -> Orientation.LANDSCAPE
        }
        return ImageData(width, height, orientation)
    }

    fun isImagePortrait(uri: Uri): Boolean = readImageData(uri).orientation == Orientation.PORTRAIT
}
