/*
 * Crops each stamp's source image to a required stamp format and turns every cropped bitmap into
 * an Image built through the file producer. The public crop runs on the IO dispatcher and handles
 * the list in its given order. For each stamp it checks the size, decodes a downsampled bitmap,
 * applies the EXIF data and crops with the crop provider. Any thrown error stops the whole list.
 * cleanup hands back to the file producer so it can release what it produced.
 */
package de.syvalio.data.stampcustomization.transformation

import android.content.Context
import de.syvalio.data.stampcustomization.extensions.calculateInSampleSize
import de.syvalio.data.stampcustomization.extensions.toBitmap
import de.syvalio.data.stampcustomization.file.ImageFileProducer
import de.syvalio.data.stampcustomization.model.Image
import de.syvalio.data.stampcustomization.model.StampImage
import de.syvalio.data.stampcustomization.model.StampImageFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StampCropper(
    private val imageFileProducer: ImageFileProducer = DefaultFinalImageProducer,
    private val cropProvider: CropProvider = DefaultCropProvider,
    private val context: Context,
) : Crop<StampImage, Image> {
    override suspend fun crop(sortedStampList: List<StampImage>, stampImageFormat: StampImageFormat): List<Image> =
        withContext(Dispatchers.IO) {
            sortedStampList.mapNotNull { crop(it, stampImageFormat) }
        }


    private suspend fun crop(stampImage: StampImage, stampImageFormat: StampImageFormat): Image? {
        val image = stampImage.image
        val size = image.size
        // Both sides must reach the format. For example, an 800x600 image against a 1000x500
        // format fails on width alone.
        if (size.width < stampImageFormat.w || size.height < stampImageFormat.h) {
            error("Crop-Error: Image size ($size) is smaller than required ($stampImageFormat).")
        }
        // The sample size comes from the required dimensions, so the decoded bitmap can be smaller
        // than the source and still cover the crop.
        val sampleSize = size.calculateInSampleSize(stampImageFormat.w, stampImageFormat.h)
        val bitmap = image.uri.toBitmap(context, sampleSize)
            ?.let { image.exifData.applyTo(it) }
            ?.let {
                it.cropToStamp(
                    stampImageFormat,
                    cropProvider,
                )
            }
        // A null from decoding, EXIF handling or cropping all end here and become one exception.
        return (bitmap ?: error("Could not convert uri: ${image.uri} to Bitmap or cropping failed."))
            .let {
                Image.of(context = context, bitmap = it, fileProducer = imageFileProducer)
            }
    }

    override suspend fun cleanup() {
        imageFileProducer.cleanup(context)
    }
}
