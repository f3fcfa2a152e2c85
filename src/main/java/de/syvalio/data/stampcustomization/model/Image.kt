/*
 * Wraps an image URI with its pixel size and EXIF data. An Image is built either by reading the
 * stream behind a URI or by writing a bitmap to a file from an ImageFileProducer. Two images are
 * equal when their URIs are equal, whatever their size or EXIF data.
 */
package de.syvalio.data.stampcustomization.model

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.unit.IntSize
import de.syvalio.data.stampcustomization.extensions.getImageSize
import de.syvalio.data.stampcustomization.extensions.getMimeType
import de.syvalio.data.stampcustomization.extensions.saveOpenBufferedSource
import de.syvalio.data.stampcustomization.extensions.toFile
import de.syvalio.data.stampcustomization.file.FilesDirImageFileProducer
import de.syvalio.data.stampcustomization.file.ImageFileProducer
import de.syvalio.data.stampcustomization.transformation.ExifData
import de.syvalio.data.stampcustomization.transformation.applyTo
import de.syvalio.data.stampcustomization.transformation.EmptyExifData
import de.syvalio.data.stampcustomization.transformation.getExifData
import kotlin.math.max
import kotlin.math.min

data class Image(
    val uri: Uri,
    val size: IntSize,
    val exifData: ExifData
) {

    /**
     * Longer side over shorter side, so the value is at least 1 in either orientation; e.g. a 300
     * x 600 image gives 600 / 300 = 2.0.
     */
    val aspectRatio: Float = max(size.height, size.width).toFloat() / min(size.height, size.width)

    companion object {
        
        val DefaultCropImageProducer = FilesDirImageFileProducer(
            subDir = "dbm_stamp_images"
        )

        
        // The size is read from a peeked copy, so the main stream stays unread for the EXIF parse;
        // that size is then adjusted by the EXIF data.
        suspend fun of(context: Context, uri: Uri): Image? = uri.saveOpenBufferedSource(context) { bufferedSource ->

            val size = bufferedSource.peek().inputStream().getImageSize()
            val mimeType = uri.getMimeType(context)
            // Without a MIME type no EXIF is read, and EmptyExifData is used.
            val exifData = mimeType?.let { bufferedSource.inputStream().getExifData(it) }
                ?: EmptyExifData

            Image(uri, size = exifData.applyTo(size), exifData = exifData)
        }

        
        suspend fun of(
            context: Context,
            imageBitmap: ImageBitmap,
            exifData: ExifData = EmptyExifData,
            fileProducer: ImageFileProducer = DefaultCropImageProducer
        ): Image? = of(context, imageBitmap.asAndroidBitmap(), exifData, fileProducer)

        
        suspend fun of(
            context: Context,
            bitmap: Bitmap,
            exifData: ExifData = EmptyExifData,
            fileProducer: ImageFileProducer = DefaultCropImageProducer
        ): Image? {
            val produced = fileProducer
                .createFile(context)

            // Returns null when the bitmap could not be written to the produced file.
            if (!bitmap.toFile(file = produced))
                return null

            // The size comes from the bitmap itself and is not adjusted by the EXIF data passed
            // in.
            return Image(
                uri = Uri.fromFile(produced),
                size = IntSize(width = bitmap.width, height = bitmap.height),
                exifData = exifData
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Image
        if (uri != other.uri) return false
        return true
    }

    override fun hashCode(): Int {
        return uri.hashCode()
    }
}
