/*
 * A stamp pixel format whose aspect ratio is its longer side over its shorter side; toString
 * prints it as, e.g., "481 x 289".
 */
package de.syvalio.data.stampcustomization.model

import androidx.compose.ui.unit.IntSize
import kotlin.math.max
import kotlin.math.min

data class StampImageFormat(
    val w: Int,
    val h: Int
) {
    val aspectRatio: Float = max(w, h).toFloat() / min(w, h)

    private constructor(size: IntSize) : this(size.width, size.height)

    override fun toString(): String {
        return "$w x $h"
    }
}
