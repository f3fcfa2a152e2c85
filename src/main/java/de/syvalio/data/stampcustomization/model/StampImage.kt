package de.syvalio.data.stampcustomization.model

import android.content.Context
import android.net.Uri

data class StampImage(
    val image: Image,
    val originalImage: Image
) {
    fun isLowQuality(format: StampImageFormat): Boolean {
        // Needs a 10% margin on each side. For 481 x 289, a width of 529 is low quality and 530
        // passes (481 * 1.1 = 529.1).
        return image.size.width < format.w * 1.1 ||
                image.size.height < format.h * 1.1
    }

    companion object {
        suspend fun of(
            context: Context,
            uri: Uri,
            originalUri: Uri? = null
        ): StampImage? {
            var image = Image.of(context, uri)

            // Falls back to a copy of the image when no original is given or it can't be loaded
            val originalImage = originalUri?.let { Image.of(context, it) }
                ?: image?.copy()

            // Null if either image cannot be loaded.
            return if (image != null && originalImage != null)
                StampImage(
                    image = image,
                    originalImage = originalImage
                )
            else null
        }
    }
}
