/*
 * Draws a pending crop full-screen and turns touches into calls on the CropState. CropArea fits
 * the bitmap into the space above the button row and uses one scale and origin to map between
 * bitmap and view pixels. At the start of each drag it decides whether a corner handle or the
 * whole region follows the finger. Drawing and input both read state.region, so each change the
 * state makes to the region shows up in the frame.
 */
package com.calretor.easycrop.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.calretor.easycrop.CropState
import com.calretor.easycrop.CropperStyle
import kotlin.math.min

/**
 * Full-screen cropper for a pending [state]: the image fitted into the screen, the crop region
 * with its frame, thirds and corner handles over it. Dragging a corner resizes the region,
 * dragging inside moves it. The buttons cancel, reset the region or finish the crop.
 */
@Composable
fun ImageCropperDialog(
    state: CropState,
    style: CropperStyle = CropperStyle(),
    dialogShape: Shape = androidx.compose.foundation.shape.RoundedCornerShape(0.dp),
) {
    // Dismissing the dialog takes the same path as the close button, so the pending crop ends as
    // Cancelled instead of staying open.
    Dialog(
        onDismissRequest = state::cancel,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Column(
            Modifier
                .fillMaxSize()
                .padding(16.dp)
                .clip(dialogShape)
                .background(style.zoomable)
        ) {
            // weight(1f) gives the crop area all the height the button row leaves, so the buttons
            // stay on screen whatever the image's shape.
            CropArea(state, style, Modifier.weight(1f).fillMaxWidth().padding(16.dp))
            Row(
                Modifier.fillMaxWidth().padding(8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                IconButton(onClick = state::cancel) {
                    Icon(Icons.Default.Close, contentDescription = null, tint = style.initialZoom)
                }
                // Reset puts back the centred initial region and keeps the dialog open.
                IconButton(onClick = state::reset) {
                    Icon(Icons.Default.Refresh, contentDescription = null, tint = style.initialZoom)
                }
                // done cuts the region out and ends the crop through onDone with Success or
                // SavingError, as cancel does with Cancelled.
                IconButton(onClick = state::done) {
                    Icon(Icons.Default.Check, contentDescription = null, tint = style.initialZoom)
                }
            }
        }
    }
}

@Composable
private fun CropArea(state: CropState, style: CropperStyle, modifier: Modifier) {
    // Touch radius for grabbing a corner, wider than the 8 dp dot that is drawn.
    val handleRadius = with(LocalDensity.current) { 24.dp.toPx() }
    BoxWithConstraints(modifier) {
        val image = state.bitmap
        val viewW = constraints.maxWidth.toFloat()
        val viewH = constraints.maxHeight.toFloat()
        // The image is fitted into the area and centred; scale maps bitmap pixels to view pixels.
        val scale = min(viewW / image.width, viewH / image.height)
        // Centres the leftover space: a 1000×500 bitmap in a 400×400 view gets scale min(0.4, 0.8)
        // = 0.4, an image of 400×200 and origin (0, 100).
        val origin = Offset((viewW - image.width * scale) / 2, (viewH - image.height * scale) / 2)
        // toView and toImage are inverses: with the numbers above, bitmap point (500, 250) maps to
        // view (200, 200) and back.
        fun toView(r: Rect) = Rect(origin + r.topLeft * scale, Size(r.width * scale, r.height * scale))
        fun toImage(p: Offset) = (p - origin) / scale

        // The pointerInput key holds state and scale, so the gesture handler restarts with fresh
        // captured mappings when a new crop arrives or the scale changes.
        Canvas(
            Modifier
                .fillMaxSize()
                .pointerInput(state, scale) {
                    // Index of the grabbed corner, 0 to 3 in the order dragCorner expects, or -1
                    // when the drag began away from every handle.
                    var corner = -1
                    // At drag start, the first corner within handleRadius wins, and top-left is
                    // checked first when several are in reach. A corner drag passes the finger's
                    // absolute position. A move passes the drag delta divided by scale into bitmap
                    // pixels, and CropState clamps both.
                    detectDragGestures(
                        onDragStart = { start ->
                            val v = toView(state.region)
                            val corners = listOf(v.topLeft, v.topRight, v.bottomRight, v.bottomLeft)
                            corner = corners.indexOfFirst { (it - start).getDistance() <= handleRadius }
                        },
                        onDrag = { change, drag ->
                            change.consume()
                            if (corner >= 0) state.dragCorner(corner, toImage(change.position))
                            else state.move(drag / scale)
                        },
                    )
                }
        ) {
            // The image is drawn first, so the scrim, lines and frame lie on top of it.
            drawImage(
                image,
                dstOffset = IntOffset(origin.x.toInt(), origin.y.toInt()),
                dstSize = IntSize((image.width * scale).toInt(), (image.height * scale).toInt()),
            )
            val r = toView(state.region)
            // ClipOp.Difference dims everything outside the region, including any bars beside the
            // fitted image.
            clipRect(r.left, r.top, r.right, r.bottom, clipOp = ClipOp.Difference) {
                drawRect(style.scrim)
            }
            // i = 1 and 2 place the lines at one and two thirds of the region's width and height.
            for (i in 1..2) {
                val x = r.left + r.width * i / 3
                val y = r.top + r.height * i / 3
                drawLine(style.guidelines, Offset(x, r.top), Offset(x, r.bottom), strokeWidth = 1.dp.toPx())
                drawLine(style.guidelines, Offset(r.left, y), Offset(r.right, y), strokeWidth = 1.dp.toPx())
            }
            drawRect(style.overlay, r.topLeft, r.size, style = Stroke(2.dp.toPx()))
            // Handles are drawn in the same corner order that onDragStart tests.
            listOf(r.topLeft, r.topRight, r.bottomRight, r.bottomLeft).forEach {
                drawCircle(style.handleColor, radius = 8.dp.toPx(), center = it)
            }
        }
    }
}
