/*
 * Draws one calendar page in an arrangement grid: a title above a square thumbnail whose image
 * cells follow the page's style. The thumbnail is both a drag source and a drop target, so pages
 * can be rearranged by dragging one onto another. The source puts its page id into clip data as
 * plain text, and the target reads it back and passes it to onDropEvent. The target's enter, exit
 * and end callbacks switch a highlight held in two remembered color states. While the thumbnail
 * draws normally it is recorded into a graphics layer, and the same layer is then drawn as the
 * drag image.
 */
package de.landavik.app.features.calendar.ui

import android.content.ClipData
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.draganddrop.dragAndDropSource
import androidx.compose.foundation.draganddrop.dragAndDropTarget
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropTarget
import androidx.compose.ui.draganddrop.DragAndDropTransferData
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import de.landavik.app.R
import de.landavik.app.arch.domain.calendar.CalendarPage
import de.landavik.app.model.ImageModel
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCImage
import de.landavik.app.ui.base.compose.elements.MPCLoadIcon
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme

/**
 * Each slot key in images is looked up by PreviewView according to style. onDropEvent gets the id
 * carried by the drag, which is the pageId of the item the drag started from. Dropping an item on
 * itself therefore calls onDropEvent with its own pageId.
 */
@Composable
fun CalendarArrangementItem(
    pageId: Int,
    title: String,
    style: CalendarPage.Style,
    images: Map<Int, ImageModel?>,
    showColorfulPlus: Boolean,
    onMissingImageClick: () -> Unit,
    onDropEvent: (Int) -> Unit,
) {
    // Read here, during composition, because the remembered target below calls it from its
    // onEntered callback.
    val haptic = LocalHapticFeedback.current
    // Shared by two modifiers: drawWithContent records the thumbnail into it on each draw, and
    // dragAndDropSource draws it as the drag decoration. The drag image is therefore the thumbnail
    // as it was last drawn.
    val layer = rememberGraphicsLayer()

    // The target callbacks write these two states and the Column modifier reads them. Both start
    // transparent, so nothing shows until a drag enters.
    var backgroundColor by remember { mutableStateOf(Color.Transparent) }
    var borderColor by remember { mutableStateOf(Color.Transparent) }
    // The target below is remembered once, so it reads the latest callback through this state.
    val currentOnDropEvent by rememberUpdatedState(onDropEvent)

    // Remembered without keys, so one target object lives as long as this item stays in
    // composition. It only captures stable things: the state setters, haptic, and the
    // updated-state reader of the callback.
    val dropTarget = remember {
        object : DragAndDropTarget {
            /**
             * The dragged page's id is read from the first clip item, which the drag source below
             * writes as decimal text. A drag whose text is no number, such as one from another
             * app, is not consumed.
             */
            override fun onDrop(event: DragAndDropEvent): Boolean {
                // Seiten-ID des gezogenen Elements aus den ClipData lesen
                val targetItemId =
                    event.toAndroidDragEvent().clipData.getItemAt(0).text.toString().toIntOrNull()
                        ?: return false
                // Returning true marks the drop as consumed by this target.
                currentOnDropEvent(targetItemId)
                return true
            }

            /**
             * Because shouldStartDragAndDrop accepts every session, any drag passing over the
             * thumbnail lights up the item and gives a long-press haptic tick.
             */
            override fun onEntered(event: DragAndDropEvent) {
                backgroundColor = Color(0xFFFDF7F9)
                borderColor = Color(0xFFFFC0DB)
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            }

            /**
             * When the drag leaves without dropping, the highlight is cleared.
             */
            override fun onExited(event: DragAndDropEvent) {
                backgroundColor = Color.Transparent
                borderColor = Color.Transparent
            }

            /**
             * This also fires after a drop on this item, so the highlight is cleared even when no
             * exit event comes first.
             */
            override fun onEnded(event: DragAndDropEvent) {
                backgroundColor = Color.Transparent
                borderColor = Color.Transparent
            }
        }
    }


    // Background and border use the same theme shape, so the highlight outlines the whole item,
    // title included.
    Column(
        modifier = Modifier.background(
            color = backgroundColor,
            shape = CustomTheme.shapes.buttonRadius
        ).border(1.dp, borderColor, CustomTheme.shapes.buttonRadius),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is kept on one centered line with a small gap below it, above the thumbnail.
        MPCBasicText(
            title,
            Modifier.align(Alignment.CenterHorizontally).padding(bottom = 4.dp),
            style = Style.STANDARD,
            singleLine = true
        )


        // Children are drawn in order, so the plus circle sits above the thumbnail. Its clickable
        // area is therefore on top in the centre. This BoxScope is also what lets ColorfulPlus
        // center itself.
        Box {
            // Only the thumbnail box, not the title, takes part in drag and drop. The transfer
            // data holds the page id as plain text labelled "page_id", which is the format onDrop
            // parses.
            Box(
                Modifier
                    .dragAndDropTarget(shouldStartDragAndDrop = { event -> true }, target = dropTarget)
                    .dragAndDropSource(
                        drawDragDecoration = { drawLayer(layer) },
                        transferData = {
                            DragAndDropTransferData(
                                clipData = ClipData.newPlainText(
                                    "page_id",
                                    pageId.toString()
                                )
                            )
                        })
            ) {
                // The modifier passed here is chained after PreviewView's own size modifiers, so
                // the recorded area is the full square.
                PreviewView(
                    Modifier.drawWithContent {
                        // Recording alone draws nothing on screen.
                        layer.record {
                            this@drawWithContent.drawContent()
                        }
                        // Draws the recorded layer back onto the screen. Without this step the
                        // thumbnail would be invisible, while the drag image would still show it.
                        drawLayer(layer)

                    },
                    style,
                    images
                )
            }

            // The caller decides when the plus shows. A tap on it calls onMissingImageClick and
            // does not start a drop.
            if (showColorfulPlus) {
                ColorfulPlus(onMissingImageClick)
            }
        }
    }
}


/**
 * The circle is 40% of the thumbnail width, made square by aspectRatio and filled with the theme's
 * pink gradient. The icon inside is 40% of the circle, so about 16% of the thumbnail width. The
 * whole circle is the tap target.
 */
@Composable
private fun BoxScope.ColorfulPlus(
    onClick: () -> Unit
) {

    Box(
        modifier = Modifier
            .fillMaxWidth(0.4f)
            .aspectRatio(1f)
            .align(Alignment.Center)
            .background(
                brush = Brush.horizontalGradient(CustomTheme.colors.pinkButtonGradient),
                shape = CircleShape
            )
            .clickable(onClick = onClick)
    ) {
        MPCLoadIcon(
            modifier = Modifier
                .fillMaxWidth(0.4f)
                .aspectRatio(1f)
                .align(Alignment.Center),
            placeholder = ImageVector.vectorResource(R.drawable.ic_plus_colorful),
            tintColor = CustomTheme.colors.white
        )
    }

}

/**
 * A null model or a model without a URI still renders a cell of the same size, showing the light
 * gray placeholder with the same rounded corners.
 */
@Composable
private fun ArrangementImage(modifier: Modifier = Modifier, model: ImageModel? = null) {
    MPCImage(
        modifier = modifier.clip(RoundedCornerShape(4.dp)),
        imageModel = model?.imageUri?.toString() ?: "",
        placeholder = CustomTheme.colors.lightGray,
    )
}

/**
 * The box fills the available width and is made square. Each style draws a fixed set of slot keys
 * from images. A missing key gives null and so a placeholder cell, and keys the style does not use
 * are ignored.
 */
@Composable
private fun PreviewView(
    modifier: Modifier,
    style: CalendarPage.Style,
    images: Map<Int, ImageModel?>
) {

    val modifierAll = Modifier
        .fillMaxWidth()
        .aspectRatio(1f)
        .then(modifier)

    Box(
        modifier = modifierAll,
    ) {

        when (style) {
            CalendarPage.Style.PORTRAIT_COVER,
            CalendarPage.Style.LANDSCAPE_COVER,
            CalendarPage.Style.PORTRAIT_01,
            CalendarPage.Style.PORTRAIT_04,
            CalendarPage.Style.LANDSCAPE_01 -> {
                // Single-image styles draw only slot 0 across the full width.
                ArrangementImage(Modifier.fillMaxWidth(), images[0])
            }

            CalendarPage.Style.PORTRAIT_05,
            CalendarPage.Style.LANDSCAPE_02 -> {
                // Two cells of equal weight side by side. The 4dp gap is taken first and the
                // weights split the remaining width.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    ArrangementImage(Modifier.weight(0.5f), images[0])
                    ArrangementImage(Modifier.weight(0.5f), images[1])
                }
            }

            CalendarPage.Style.PORTRAIT_03 -> {
                // Slot 0 is stacked above slot 1. The weights split the height instead of the
                // width.
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    ArrangementImage(Modifier.weight(0.5f), images[0])
                    ArrangementImage(Modifier.weight(0.5f), images[1])
                }
            }

            // A two-by-two grid built from columns. The left column holds 0 over 2 and the right
            // column holds 1 over 3, so read row by row the order is 0, 1 then 2, 3.
            CalendarPage.Style.PORTRAIT_02 -> {
                Row(
                    modifier = Modifier
                        .fillMaxSize(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {

                    Column(
                        modifier = Modifier
                            .weight(0.5f),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        ArrangementImage(Modifier.weight(0.5f), images[0])
                        ArrangementImage(Modifier.weight(0.5f), images[2])
                    }

                    Column(
                        modifier = Modifier
                            .weight(0.5f),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        ArrangementImage(Modifier.weight(0.5f), images[1])
                        ArrangementImage(Modifier.weight(0.5f), images[3])
                    }
                }
            }

            // The left column holds 0 over 2, and the right side is a single tall cell for slot 1.
            // The top row therefore reads 0, 1, with 2 below 0.
            CalendarPage.Style.PORTRAIT_06 -> {
                Row(
                    modifier = Modifier
                        .fillMaxSize(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {

                    Column(
                        modifier = Modifier
                            .weight(0.5f),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        ArrangementImage(Modifier.weight(0.5f), images[0])
                        ArrangementImage(Modifier.weight(0.5f), images[2])
                    }

                    ArrangementImage(Modifier.weight(0.5f), images[1])
                }
            }

            // Equal weights give three equal columns for slots 0, 1 and 2.
            CalendarPage.Style.LANDSCAPE_03 -> {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    ArrangementImage(Modifier.weight(0.333f), images[0])
                    ArrangementImage(Modifier.weight(0.333f), images[1])
                    ArrangementImage(Modifier.weight(0.333f), images[2])
                }
            }

            // Weights in a 1:2 ratio after both gaps are taken. For example, a 304dp width leaves
            // 300dp, giving 100dp for slot 0 and 200dp for slot 1.
            CalendarPage.Style.LANDSCAPE_04 -> {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    ArrangementImage(Modifier.weight(0.333f), images[0])
                    ArrangementImage(Modifier.weight(0.666f), images[1])
                }
            }

            // The mirror of LANDSCAPE_04: the wide cell is slot 0 on the left.
            CalendarPage.Style.LANDSCAPE_05 -> {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    ArrangementImage(Modifier.weight(0.666f), images[0])
                    ArrangementImage(Modifier.weight(0.333f), images[1])
                }
            }

            // A grid of three columns with two cells each. The top row reads 0, 1, 2 and the
            // bottom row 3, 4, 5.
            CalendarPage.Style.LANDSCAPE_06 -> {
                Row(
                    modifier = Modifier
                        .fillMaxSize(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {

                    Column(
                        modifier = Modifier
                            .weight(0.333f),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        ArrangementImage(Modifier.weight(0.5f), images[0])
                        ArrangementImage(Modifier.weight(0.5f), images[3])
                    }

                    Column(
                        modifier = Modifier
                            .weight(0.333f),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        ArrangementImage(Modifier.weight(0.5f), images[1])
                        ArrangementImage(Modifier.weight(0.5f), images[4])
                    }

                    Column(
                        modifier = Modifier
                            .weight(0.333f),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        ArrangementImage(Modifier.weight(0.5f), images[2])
                        ArrangementImage(Modifier.weight(0.5f), images[5])
                    }
                }
            }
        }
    }
}

/**
 * The preview uses a single-image style, so only slot 0 of the map is drawn. The order of the map
 * entries does not matter because slots are looked up by key.
 */
@PreviewLightDark
@Composable
private fun PreviewCalendarArrangementItem() {
    MPCTheme {
        Column(Modifier.padding(24.dp)) {
            CalendarArrangementItem(
                pageId = 0,
                title = "Januar",
                style = CalendarPage.Style.PORTRAIT_COVER,
                images = mapOf(
                    0 to ImageModel(imageUri = Uri.EMPTY),
                    2 to ImageModel(imageUri = Uri.EMPTY),
                    1 to ImageModel(imageUri = Uri.EMPTY),
                    3 to ImageModel(imageUri = Uri.EMPTY),
                    4 to ImageModel(imageUri = Uri.EMPTY),
                ),
                showColorfulPlus = true, onMissingImageClick = {}, onDropEvent = {}
            )
        }
    }
}
