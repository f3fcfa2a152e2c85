/*
 * Shared defaults for stamp cropping: a CenterCropProvider centered on both axes, and a
 * FilesDirImageFileProducer that writes under FINAL_IMAGE_SUBDIR. A Bitmap extension crops to the
 * format's w and h through any given CropProvider.
 */
@file:JvmName("CropKt")

package de.syvalio.data.stampcustomization.transformation

import android.graphics.Bitmap
import de.syvalio.data.stampcustomization.file.FilesDirImageFileProducer
import de.syvalio.data.stampcustomization.model.StampImageFormat

const val FINAL_IMAGE_SUBDIR = "dbm_stamp_final"

val DefaultCropProvider: CenterCropProvider = CenterCropProvider()

val DefaultFinalImageProducer: FilesDirImageFileProducer = FilesDirImageFileProducer(FINAL_IMAGE_SUBDIR)

suspend fun Bitmap.cropToStamp(
    stampImageFormat: StampImageFormat,
    cropProvider: CropProvider,
): Bitmap {
    return cropProvider.crop(this, stampImageFormat.w, stampImageFormat.h)
}
