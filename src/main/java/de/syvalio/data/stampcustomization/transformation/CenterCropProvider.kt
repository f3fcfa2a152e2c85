/*
 * Crops and scales a bitmap to an exact size, working on Dispatchers.IO. It cuts a region from the
 * source whose aspect ratio matches the destination, places that region around the configured
 * center fractions, and scales it with a matrix. A debug log records the inputs and the result.
 */
package de.syvalio.data.stampcustomization.transformation

import android.graphics.Bitmap
import android.graphics.Matrix
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.math.roundToInt

class CenterCropProvider(
    private val horizontalCenterPercent: Float = 0.5f,
    private val verticalCenterPercent: Float = 0.5f,
) : CropProvider {
    override suspend fun crop(src: Bitmap, destWidth: Int, destHeight: Int): Bitmap {
        return withContext(Dispatchers.IO) {
            val x: Int
            val y: Int
            val targetWidth: Int
            val targetHeight: Int
            val imageMatrix: Matrix

            val resizedBitmap: Bitmap

            // When the sizes already match, the same src instance is returned unchanged.
            if (destWidth == src.width && destHeight == src.height) {
                src
            } else {
                // Taking the larger ratio makes the scaled region cover the whole destination: a
                // 1000x500 src cropped to 100x100 gives scale max(0.1, 0.2) = 0.2 and a 500x500
                // source region.
                val scale: Float = maxOf(destWidth.toFloat() / src.width, destHeight.toFloat() / src.height)
                imageMatrix = Matrix()

                imageMatrix.setScale(scale, scale)

                targetWidth = (destWidth / scale).roundToInt()
                targetHeight = (destHeight / scale).roundToInt()

                // In that case x = 500 - 250 = 250 and y = 250 - 250 = 0; note that targetWidth /
                // 2 is integer division.
                x = ((src.width * horizontalCenterPercent) - (targetWidth / 2)).roundToInt()
                y = ((src.height * verticalCenterPercent) - (targetHeight / 2)).roundToInt()

                // Clamping keeps the region inside src, so a center near an edge shifts the window
                // instead of letting it run past the edge.
                val finalX: Int = minOf(x, src.width - targetWidth)
                    .coerceAtLeast(0)
                val finalY: Int = minOf(y, src.height - targetHeight)
                    .coerceAtLeast(0)
                resizedBitmap = Bitmap.createBitmap(
                    src,
                    finalX,
                    finalY,
                    targetWidth,
                    targetHeight,
                    imageMatrix,
                    true
                )
                Timber.d(
                    "IN centerCrop, srcW/H=%s/%s desiredW/H=%s/%s srcX/Y=%s/%s\" + \" innerW/H=%s/%s scale=%s resultW/H=%s/%s",
                    src.width,
                    src.height,
                    destWidth,
                    destHeight,
                    finalX,
                    finalY,
                    targetWidth,
                    targetHeight,
                    scale,
                    resizedBitmap.width,
                    resizedBitmap.height
                )
                resizedBitmap
            }
        }


    }
}
