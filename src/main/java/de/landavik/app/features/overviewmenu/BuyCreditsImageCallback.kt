/*
 * Adapts a Compose ImageBitmap consumer to accept Android Bitmaps. It converts each bitmap with
 * asImageBitmap before forwarding it.
 */
package de.landavik.app.features.overviewmenu

import android.graphics.Bitmap

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

internal class BuyCreditsImageCallback(private val buyCreditsImage: (image: ImageBitmap) -> Unit) :
    ((Bitmap) -> Unit) {
    override fun invoke(bitmap: Bitmap) {
        buyCreditsImage(bitmap.asImageBitmap())
    }
}
