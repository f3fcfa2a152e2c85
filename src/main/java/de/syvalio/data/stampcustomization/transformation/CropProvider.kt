/*
 * Contract for scaling and cropping a bitmap to an exact destination size.
 */
package de.syvalio.data.stampcustomization.transformation

import android.graphics.Bitmap

interface CropProvider {
    suspend fun crop(src: Bitmap, destWidth: Int, destHeight: Int): Bitmap
}
