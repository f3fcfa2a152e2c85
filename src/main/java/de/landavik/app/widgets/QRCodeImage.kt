/*
 * Loads a drawable as a bitmap scaled to the given width, with a height fixed by HEIGHT_RATIO, and
 * draws it at its mutable x,y position, which QRBoundaryView moves and clamps.
 */
package de.landavik.app.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import de.landavik.app.R

class QRCodeImage(context: Context, val width: Double) {

    private object QRImageConstants {
        // ratio needs to be fixed! Because bitmap has fixed width/height ratio!!!
        const val HEIGHT_RATIO = 1.1505
    }
    var x: Double = 0.0
    var y: Double = 0.0
    /**
     * A width of 100 gives a height of 115.05, which toInt renders as a 115-pixel bitmap.
     */
    val height = width * QRImageConstants.HEIGHT_RATIO
    val qrBitmap: Bitmap? = ContextCompat.getDrawable(context,R.drawable.qr_logo_postcard)?.toBitmap(width.toInt(),
        height.toInt(), null)

    fun draw(canvas: Canvas?) {
        // Nothing is drawn when the drawable failed to load or the canvas is null.
        qrBitmap?.let { canvas?.drawBitmap(it, x.toFloat(), y.toFloat(), null) }
    }
}
