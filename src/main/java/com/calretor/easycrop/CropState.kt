package com.calretor.easycrop

import android.graphics.Bitmap
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * One pending crop: the source [bitmap] and the crop [region] in bitmap pixels, which the dialog
 * moves and resizes. With an [aspectRatio] the region always keeps it.
 */
@Stable
class CropState internal constructor(
    val bitmap: ImageBitmap,
    val aspectRatio: AspectRatio?,
    private val onDone: (CropResult) -> Unit,
) {
    /** The smallest side the region may shrink to, in bitmap pixels. */
    private val minSide = min(MIN_SIDE_PX, min(bitmap.width, bitmap.height).toFloat())

    var region: Rect by mutableStateOf(initialRegion())
        private set

    /** The largest region of the aspect ratio (or the whole bitmap), centred. */
    fun initialRegion(): Rect {
        val w = bitmap.width.toFloat()
        val h = bitmap.height.toFloat()
        val ratio = aspectRatio?.value ?: return Rect(0f, 0f, w, h)
        val (rw, rh) = if (w / h > ratio) h * ratio to h else w to w / ratio
        return Rect(Offset((w - rw) / 2, (h - rh) / 2), androidx.compose.ui.geometry.Size(rw, rh))
    }

    fun reset() {
        region = initialRegion()
    }

    /** Moves the region by [delta] bitmap pixels, keeping it inside the bitmap. */
    fun move(delta: Offset) {
        val r = region
        val dx = delta.x.coerceIn(-r.left, bitmap.width - r.right)
        val dy = delta.y.coerceIn(-r.top, bitmap.height - r.bottom)
        region = r.translate(dx, dy)
    }

    /**
     * Drags the corner given by [corner] (0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left)
     * to [point] in bitmap pixels; the opposite corner stays where it is.
     */
    fun dragCorner(corner: Int, point: Offset) {
        val r = region
        val anchor = when (corner) {
            0 -> r.bottomRight
            1 -> r.bottomLeft
            2 -> r.topLeft
            else -> r.topRight
        }
        val signX = if (corner == 0 || corner == 3) -1f else 1f
        val signY = if (corner == 0 || corner == 1) -1f else 1f
        // The room left between the anchor and the bitmap's edge in the dragged direction.
        val maxW = if (signX < 0) anchor.x else bitmap.width - anchor.x
        val maxH = if (signY < 0) anchor.y else bitmap.height - anchor.y
        var w = ((point.x - anchor.x) * signX).coerceIn(min(minSide, maxW), maxW)
        var h = ((point.y - anchor.y) * signY).coerceIn(min(minSide, maxH), maxH)
        aspectRatio?.value?.let { ratio ->
            // Follow the side that was dragged further, then fit both into the room left.
            if (w / h > ratio) h = w / ratio else w = h * ratio
            if (w > maxW) { w = maxW; h = w / ratio }
            if (h > maxH) { h = maxH; w = h * ratio }
        }
        val x2 = anchor.x + w * signX
        val y2 = anchor.y + h * signY
        region = Rect(min(anchor.x, x2), min(anchor.y, y2), max(anchor.x, x2), max(anchor.y, y2))
    }

    /** Cuts the region out of the bitmap and ends the crop with it. */
    fun done() {
        val r = region
        val left = r.left.roundToInt().coerceIn(0, bitmap.width - 1)
        val top = r.top.roundToInt().coerceIn(0, bitmap.height - 1)
        val width = r.width.roundToInt().coerceIn(1, bitmap.width - left)
        val height = r.height.roundToInt().coerceIn(1, bitmap.height - top)
        val result = runCatching {
            Bitmap.createBitmap(bitmap.asAndroidBitmap(), left, top, width, height).asImageBitmap()
        }.getOrNull()
        onDone(if (result != null) CropResult.Success(result) else CropError.SavingError)
    }

    fun cancel() = onDone(CropResult.Cancelled)

    private companion object {
        const val MIN_SIDE_PX = 32f
    }
}
