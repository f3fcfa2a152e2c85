// Stand-in for com.canhub.cropper.CropImageContractOptions and the top-level options { } builder.
// Written from the app's callers: the image to crop plus its CropImageOptions, with fluent setters
// for Java callers.
package com.canhub.cropper

import android.graphics.Bitmap
import android.net.Uri

/**
 * Of these settings, CropImageContract in this stub reads only uri, so the crop options change no
 * result, unlike the library, whose crop screen applies them.
 */
class CropImageContractOptions(
    val uri: Uri?,
    val cropImageOptions: CropImageOptions,
) {
    fun setGuidelines(guidelines: CropImageView.Guidelines): CropImageContractOptions =
        apply { cropImageOptions.guidelines = guidelines }

    fun setCropShape(cropShape: CropImageView.CropShape): CropImageContractOptions =
        apply { cropImageOptions.cropShape = cropShape }

    fun setAspectRatio(aspectRatioX: Int, aspectRatioY: Int): CropImageContractOptions =
        apply { cropImageOptions.setAspectRatio(aspectRatioX, aspectRatioY) }

    fun setRequestedSize(width: Int, height: Int): CropImageContractOptions =
        apply { cropImageOptions.setRequestedSize(width, height) }

    fun setOutputCompressFormat(format: Bitmap.CompressFormat): CropImageContractOptions =
        apply { cropImageOptions.outputCompressFormat = format }

    fun setOutputCompressQuality(quality: Int): CropImageContractOptions =
        apply { cropImageOptions.outputCompressQuality = quality }

    fun setOutputUri(outputUri: Uri?): CropImageContractOptions =
        apply { cropImageOptions.outputUri = outputUri }

    fun setActivityTitle(title: CharSequence): CropImageContractOptions =
        apply { cropImageOptions.activityTitle = title }

    fun setCropMenuCropButtonTitle(title: CharSequence?): CropImageContractOptions =
        apply { cropImageOptions.cropMenuCropButtonTitle = title }

    fun setCropMenuCropButtonIcon(drawableResource: Int): CropImageContractOptions =
        apply { cropImageOptions.cropMenuCropButtonIcon = drawableResource }
}

fun options(
    uri: Uri? = null,
    builder: CropImageOptions.() -> Unit = {},
): CropImageContractOptions = CropImageContractOptions(uri, CropImageOptions().apply(builder))
