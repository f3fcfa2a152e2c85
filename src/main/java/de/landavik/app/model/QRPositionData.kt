/*
 * Holds a QR code position in pixels of a 1748x1240 landscape source, starting at 60,60. It
 * converts positions to and from fractions of the source size and scales them to a destination
 * size. In portrait, the source width and height swap roles.
 */
package de.landavik.app.model

data class QRPositionData(var x: Double = 60.0, var y: Double = 60.0) {
    private val srcWidth = 1748.0 // landscape! w > h
    private val srcHeight = 1240.0

    val valid: Boolean
        get() = x >= 59 && y >= 59 // 60 is the starting value

    fun reset() {
        x = 60.0
        y = 60.0
    }

    fun resetIfBoundariesExceeded(currentOrientationPortrait: Boolean) {
        if (currentOrientationPortrait) {
            // Portrait example: x 1200 exceeds 1240 - 60 = 1180, so the position goes back to
            // 60,60.
            if (x > srcHeight - 60 || y > srcWidth - 60) reset()
        } else {
            if (x > srcWidth - 60 || y > srcHeight - 60) reset()
        }
    }

    fun setRatio(xRatio: Double, yRatio: Double, portrait: Boolean) {
        // Portrait uses the 1240 height for x, so an xRatio of 0.5 gives x 620.
        x = xRatio * if (portrait) srcHeight else srcWidth
        y = yRatio * if (portrait) srcWidth else srcHeight
    }

    fun getRatio(portrait: Boolean): Pair<Double, Double> {
        val xRatio = x / if (portrait) srcHeight else srcWidth
        val yRatio = y / if (portrait) srcWidth else srcHeight
        return Pair(xRatio, yRatio)
    }

    /**
     * Given destWidth & destHeight are swapped for portrait screen orientation
     */
    fun getScaledPosition(destWidth: Int, destHeight: Int) : Pair<Double, Double> {
        // Orientation comes from the destination shape, not from a flag; for a landscape 874x620
        // destination, x 1748 scales to 874.
        return if (destWidth > destHeight) {
            Pair(
                x * destWidth / srcWidth,
                y * destHeight / srcHeight,
            )
        } else { // portrait
            Pair(
                x * destWidth / srcHeight, // scaled landscape x & y got swapped
                y * destHeight / srcWidth,
            )
        }
    }
}
