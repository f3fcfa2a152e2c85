/*
 * Holds the EXIF flip and rotation, and derives from the rotation whether width and height swap.
 */
package de.syvalio.data.stampcustomization.transformation

class ExifData(val isFlipped: Boolean, val rotationDegrees: Int) {
    val isSizeSwapped = rotationDegrees == 270 || rotationDegrees == 90
    val hasRotation = rotationDegrees > 0
}
