/*
 * Builds the stamp sheet preview, either as a dialog or as a view to embed in other screens. The
 * dialog wraps the preview in a themed card with a close button, and that button calls the same
 * onDismiss as a dismiss request. The preview keeps the sheet's aspect ratio and draws the
 * background image. Over it, a fixed grid that cannot be scrolled holds one StampPreviewItem cell
 * per key of stampImageMap.
 */
package de.syvalio.feature.stampcustomization.ui

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import de.syvalio.data.postage.model.Postage
import de.syvalio.data.stampcustomization.model.BackgroundImage
import de.syvalio.data.stampcustomization.model.StampImage
import de.syvalio.visual.components.R
import de.syvalio.visual.components.composables.DbmAsyncImage
import de.syvalio.visual.components.composables.DbmStandardButton
import de.syvalio.visual.components.theming.CustomTheme

@Composable
fun DbmStampSheetPreviewDialog(
    onDismiss: () -> Unit = {},
    autoCut: Boolean = false,
    wideStamp: Boolean = false,
    postage: Postage?,
    backgroundImage: BackgroundImage?,
    stampImageMap: Map<Int, StampImage>
) {
    // usePlatformDefaultWidth = false lets the card take its own width instead of the platform's
    // default dialog width.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {

        // The arguments are positional. The callee takes backgroundImage before postage, the
        // reverse of this function's order, so keep both lists matched when editing.
        StampSheetPreviewContent(
            onDismiss,
            autoCut,
            wideStamp,
            backgroundImage,
            postage,
            stampImageMap
        )
    }
}

/**
 * Unlike the dialog, this defaults to wide, auto-cut stamps when the flags are left out.
 */
@Composable
fun DbmStampPreview(
    modifier: Modifier = Modifier,
    autoCut: Boolean = true,
    wideStamp: Boolean = true,
    backgroundImage: BackgroundImage?,
    postage: Postage?,
    stampImageMap: Map<Int, StampImage>
) {
    // The box fills the width, and the ratio sets its height: a box 300 dp wide is about 424 dp
    // high.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            // width / height of the stamp sheet
            .aspectRatio(0.7072498f)
    ) {
        DbmStampPreviewContent(
            backgroundImage,
            autoCut,
            wideStamp,
            stampImageMap,
            postage
        )
    }
}

@Composable
private fun StampPreviewDialogCard(content: @Composable ColumnScope.() -> Unit) {
    // Colours, shape and elevation all come from CustomTheme, so the card follows the app theme.
    Card(
        shape = CustomTheme.shapes.cardRadius,
        colors = CardDefaults.cardColors(
            containerColor = CustomTheme.colors.white,
            contentColor = CustomTheme.colors.textDark
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = CustomTheme.elevation.standardElevation),
        content = content
    )
}

@Composable
private fun ColumnScope.AcceptButton(
    onDismiss: () -> Unit
) {
    // This is declared on ColumnScope so the button can centre itself with align inside the card's
    // column.
    DbmStandardButton(
        modifier = Modifier
            .padding(top = 16.dp)
            .align(Alignment.CenterHorizontally),
        containerColor = CustomTheme.colors.white,
        contentColor = CustomTheme.colors.textDark,
        text = stringResource(id = R.string.dbm_close),
        leadingIcon = ImageVector.vectorResource(id = R.drawable.dbm_ic_cross),
        onClick = onDismiss
    )
}

/**
 * The dialog's card: the sheet preview above a close button.
 */
@Composable
private fun StampSheetPreviewContent(
    onDismiss: () -> Unit,
    autoCut: Boolean,
    wideStamp: Boolean,
    backgroundImage: BackgroundImage?,
    postage: Postage?,
    stampImageMap: Map<Int, StampImage>,
) {
    StampPreviewDialogCard {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // No modifier is passed here, so the preview takes the full width of the padded
            // column.
            DbmStampPreview(
                autoCut = autoCut,
                wideStamp = wideStamp,
                backgroundImage = backgroundImage,
                postage = postage,
                stampImageMap = stampImageMap,
            )
            AcceptButton(onDismiss)
        }
    }
}

/**
 * The sheet: the background (the wide-stamp variant for wide stamps) with the stamps laid over it
 * in a grid, two columns of wide or three of normal stamps, in the order of their slot index.
 * An auto-cut sheet leaves a gap between the stamps.
 */
@Composable
private fun DbmStampPreviewContent(
    backgroundImage: BackgroundImage?,
    autoCut: Boolean,
    wideStamp: Boolean,
    stampImageMap: Map<Int, StampImage>,
    postage: Postage?,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // A null background leaves only the stamps drawn on the card.
        backgroundImage?.let {
            DbmAsyncImage(
                modifier = Modifier.fillMaxSize(),
                url = if (wideStamp) it.wideStampsImageUrl else it.imageUrl,
            )
        }
        // The same gap is used between rows and between columns, so an auto-cut sheet shows 8 dp
        // of space around each stamp.
        val gap = if (autoCut) 8.dp else 0.dp
        // Sorting puts the slots in index order and closes gaps in the numbering: keys 5, 0 and 2
        // fill the first three cells as 0, 2 and 5.
        val indices = stampImageMap.keys.sorted()
        // All cells share one renderer, which looks up each image by slot index.
        val item = StampPreviewItem(stampImageMap, postage, wideStamp)
        // Scrolling is turned off, so stamps that do not fit the fixed-ratio box cannot be
        // scrolled into view.
        LazyVerticalGrid(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            columns = GridCells.Fixed(if (wideStamp) 2 else 3),
            horizontalArrangement = Arrangement.spacedBy(gap),
            verticalArrangement = Arrangement.spacedBy(gap),
            userScrollEnabled = false,
        ) {
            // position is the cell number, and indices maps it back to the slot key that the item
            // needs.
            items(count = indices.size) { position ->
                item(this, indices[position])
            }
        }
    }
}
