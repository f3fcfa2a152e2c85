/*
 * Keeps a QRCodeImage inside a padded rectangle while the user drags it, and shows a thin bar at
 * each edge the drag has pushed against. onTouch places the image so that the touch point sits at
 * its bottom-right corner. It then clamps the image to the boundary and sets one flag for each
 * edge that was crossed. draw paints the flagged bars and then the image, so onTouch must run
 * before draw for the bars to match the latest drag.
 */
package de.landavik.app.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

import de.landavik.app.R

import timber.log.Timber

class QRBoundaryView(
    val qrCodeImage: QRCodeImage, context: Context,
        var x: Double = 0.0, var y: Double = 0.0, val w: Double= 0.0, val h: Double = 0.0,
        val offset: Double = 0.0 /* boundary offset, represents padding */, val lineThicknessPx: Float = 4f
) {

    private val boundaryPaint = Paint(Paint.ANTI_ALIAS_FLAG).also { paint ->
        paint.style = Paint.Style.FILL
        paint.color = context.resources.getColor(R.color.button_blue)
    }
    /**
     * The boundary is the area shrunk by offset on every side; x=0, w=500 and offset=20 give left
     * 20 and right 480.
     */
    private val boundaryRectF = RectF((x+offset).toFloat(), (y+offset).toFloat(),(x+w-offset).toFloat(), (y+h-offset).toFloat())
    private var showLeftBoundary = false
    private var showTopBoundary = false
    private var showRightBoundary = false
    private var showBottomBoundary = false

    fun onTouch(x: Double, y: Double, releaseTouch: Boolean) {
        // Touching at (300,300) with a 100×115 image puts its top-left corner at (200,185).
        qrCodeImage.x = (x-qrCodeImage.width)
        qrCodeImage.y = (y-qrCodeImage.height)
        // reset boundary markers
        showBottomBoundary = false
        showRightBoundary = false
        showLeftBoundary = false
        showTopBoundary = false
        // reset qr position to boundary
        if(qrCodeImage.x < boundaryRectF.left ) {
            qrCodeImage.x = boundaryRectF.left.toDouble()
            // When the touch is released the image stays clamped but no bar is shown.
            showLeftBoundary = !releaseTouch
        }
        if(qrCodeImage.y < boundaryRectF.top) {
            qrCodeImage.y = boundaryRectF.top.toDouble()
            showTopBoundary = !releaseTouch
        }
        if(x > boundaryRectF.right) {
            qrCodeImage.x = boundaryRectF.right - qrCodeImage.width // reset to right boundary
            showRightBoundary = !releaseTouch
        }
        if(y > boundaryRectF.bottom) {
            qrCodeImage.y = boundaryRectF.bottom - qrCodeImage.height
            showBottomBoundary = !releaseTouch
        }
        Timber.d("QRCode X: ${qrCodeImage.x} Y: ${qrCodeImage.y}")
    }

    fun draw(canvas: Canvas?) {
        canvas ?: return
        if(showLeftBoundary) {
            // Each bar lies just outside the boundary, lineThicknessPx thick, and spans the full
            // height h, or the full width w for the top and bottom bars.
            canvas.drawRect( boundaryRectF.left-lineThicknessPx, 0f, boundaryRectF.left,
                h.toFloat(), boundaryPaint)
        }
        if(showTopBoundary) {
            canvas.drawRect(  0f, boundaryRectF.top-lineThicknessPx, w.toFloat(),
                boundaryRectF.top, boundaryPaint)
        }
        if(showRightBoundary ) {
            canvas.drawRect(boundaryRectF.right, 0f,
                boundaryRectF.right+lineThicknessPx, h.toFloat(), boundaryPaint)
        }
        if(showBottomBoundary) {
            canvas.drawRect( 0f, boundaryRectF.bottom,  w.toFloat(),
                boundaryRectF.bottom+lineThicknessPx, boundaryPaint)
        }
        // The image is drawn last so it covers any bar it overlaps.
        qrCodeImage.draw(canvas)
    }
}
