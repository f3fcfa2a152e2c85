/*
 * Builds ImageModel objects from a cropped image Uri, resolving the original path through the
 * ImageController singleton and reading the image's orientation with ImageReader.
 */
package de.landavik.app.data

import android.net.Uri

import de.landavik.app.model.CustomUri
import de.landavik.app.model.ImageModel
import de.landavik.app.resources.Constants

import kotlin.jvm.JvmStatic

class ImageModelFactory {
    companion object{
        @JvmStatic
        fun createFromPath(path: String) {
        }
        @JvmStatic
        fun createFromUri(croppedImageUri: Uri, originalImageUri: Uri? = null): ImageModel {
            // The path resolved for originalImageUri is passed on as the second argument.
            return createFromUri(croppedImageUri, ImageController.getInstance()
                .getOriginalPathForIntent(originalImageUri))
        }
        @JvmStatic
        fun createFromUri(croppedImageUri: Uri, rawImageUri: CustomUri? = null): ImageModel {
            // The original path comes from the cropped Uri, not from rawImageUri.
            val originalImageUri = ImageController.getInstance()
                .getOriginalPathForIntent(croppedImageUri)
            val model = ImageModel()
            model.originalImageUri = originalImageUri
            // Without a raw Uri, the original path is used for both fields.
            model.rawImageUri = if (rawImageUri != null) rawImageUri else originalImageUri
            val maskFormat =
                if (ImageReader().isImagePortrait(croppedImageUri)) Constants.MaskFormat.PORTRAIT else Constants.MaskFormat.LANDSCAPE
            model.maskFormat = maskFormat
            model.originalMaskFormat = maskFormat
            return model
        }
    }

}
