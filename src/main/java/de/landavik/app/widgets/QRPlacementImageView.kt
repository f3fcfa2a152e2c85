/*
 * Shows an image with a QR code drawn on top that the user can drag, and reports where that code
 * sits as fractions of the padded content area. onSizeChanged builds the QRCodeImage and the
 * QRBoundaryView that wraps it, sized from the larger content dimension. Touch moves and releases
 * go to that boundary's onTouch while mutable is true, and onDraw paints it only while
 * qrCodeVisible is true. The initial ratios must be set before the view is measured, since only
 * onSizeChanged reads them.
 */
package de.landavik.app.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageView

import timber.log.Timber

class QRPlacementImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var qrBoundary: QRBoundaryView? = null;

    private var calculatedHeight = 0.0
    private var calculatedWidth = 0.0
    var qrCodeVisible = true
    var mutable = true
    private var initialXPositionRatio = 0.0
    private var initialYPositionRatio = 0.0

    /**
     * Read only in onSizeChanged, so a value set after the view has been sized takes effect at the
     * next size change.
     */
    fun setInitialXPositionRatio(ratio: Double) {
        initialXPositionRatio = ratio
    }

    fun setInitialYPositionRatio(ratio: Double) {
        initialYPositionRatio = ratio
    }

    private object QRPlacementConstants {
        const val QR_WIDTH_RATIO = 0.11625
        const val PRINT_BOUNDARY_WIDTH_RATIO = 0.034324
    }

    /**
     * Divides the QR image's x by the content width; before the first onSizeChanged both are 0.0,
     * so the result is NaN.
     */
    val xPositionRatio: Double
        get() = (qrBoundary?.qrCodeImage?.x ?: 0.0) / calculatedWidth

    val yPositionRatio: Double
        get() = (qrBoundary?.qrCodeImage?.y ?: 0.0) / calculatedHeight

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (qrCodeVisible)
            qrBoundary?.draw(canvas)
    }

    /**
     * Always returns true, so ACTION_DOWN is consumed as well and Android keeps sending the later
     * MOVE and UP events to this view.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        when (event?.action) {
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                if (mutable) {
                    qrBoundary?.apply {
                        // The third argument is true only for ACTION_UP; invalidate then triggers
                        // onDraw to repaint the moved code.
                        onTouch(event.x.toDouble(), event.y.toDouble(), event.action == MotionEvent.ACTION_UP)
                        this@QRPlacementImageView.invalidate()
                    }
                }

            }
        }

        return true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val paddingx = (paddingLeft + paddingRight).toDouble()
        val paddingy = (paddingTop + paddingBottom).toDouble()

        calculatedWidth = w - paddingx
        calculatedHeight = h - paddingy

        // The larger content side sets the QR size and border. For 1000×600 content the QR width
        // is 116.25 and the border padding is 34.324.
        val qrBaseCalcWidth = calculatedHeight.coerceAtLeast(calculatedWidth)


        if (qrBaseCalcWidth > 0) {
            val borderDefaultPadding =
                qrBaseCalcWidth * QRPlacementConstants.PRINT_BOUNDARY_WIDTH_RATIO
           val qrCodeImage = QRCodeImage(context, qrBaseCalcWidth * QRPlacementConstants.QR_WIDTH_RATIO)

            // A ratio only wins when its product is positive, so the default 0.0 falls back to the
            // border padding. A ratio of 0.5 on a width of 1000 gives x = 500.
            val initialX = if ((initialXPositionRatio * calculatedWidth) > 0) (initialXPositionRatio * calculatedWidth) else borderDefaultPadding
            qrCodeImage.x = initialX

            val initialY = if ((initialYPositionRatio * calculatedHeight) > 0) (initialYPositionRatio * calculatedHeight) else borderDefaultPadding
            qrCodeImage.y = initialY

            // A new boundary replaces the old one on every size change, so an earlier drag
            // position survives only if it was fed back through the initial ratios.
            qrBoundary = QRBoundaryView(
                qrCodeImage,
                context,
                paddingLeft.toDouble(),
                paddingTop.toDouble(),
                calculatedWidth,
                calculatedHeight,
                borderDefaultPadding
            )
        }
        Timber.d("xpad: $paddingx ypad: $paddingy ww:$calculatedWidth hh:$calculatedHeight")
        Timber.d("qrBaseCalcWidth: $qrBaseCalcWidth")
    }
}
