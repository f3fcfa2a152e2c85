/*
 * Shows calendar pages in a modal bottom sheet as a four-column grid, with the cover alone in the
 * first row and the remaining pages below it. The public sheet wraps the private content
 * composable and turns the bottom button into an animated hide followed by onDismiss. The content
 * maps each grid cell back to its page position in the pages list. Item callbacks report that
 * position, so callers receive page indices rather than grid indices.
 */
package de.landavik.app.features.calendar.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.landavik.app.R
import de.landavik.app.arch.domain.calendar.CalendarPage
import de.landavik.app.features.shared.compose.hideWithAnimation
import de.landavik.app.ui.base.compose.elements.ButtonSize
import de.landavik.app.ui.base.compose.elements.MPCBasicButton
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.common.compose.elements.BottomButton
import de.landavik.app.ui.common.compose.elements.BottomSheetTitle

/**
 * The pages list must not be empty, because the cover cell reads pages[0] directly.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun CalendarArrangementBottomSheet(
    sheetState: SheetState,
    pages: List<CalendarPage>,
    onMissingImageClick: (position: Int) -> Unit,
    onDropEvent: (Int, Int) -> Unit,
    onDismiss: () -> Unit
) {
    // Gives hideWithAnimation a scope that lives as long as this composable, so the sheet can
    // finish hiding before onDismiss runs.
    val scope = rememberCoroutineScope()

    // An empty dragHandle replaces the default handle, so the sheet shows only the title row above
    // the grid.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = CustomTheme.shapes.bottomSheetRadius,
        content = {
            CalendarArrangementBottomSheetContent(
                pages = pages,
                onMissingImageClick = onMissingImageClick,
                onDropEvent = onDropEvent,
                onConfirm = { sheetState.hideWithAnimation(scope) { onDismiss() } },
                onClose = onDismiss
            )
        },
        dragHandle = { }
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun CalendarArrangementBottomSheetContent(
    pages: List<CalendarPage>,
    onMissingImageClick: (position: Int) -> Unit,
    onDropEvent: (Int, Int) -> Unit,
    onConfirm: () -> Unit,
    onClose: () -> Unit
) {
    // This array is indexed by page position, not by month number, so it must hold at least
    // pages.size entries or the month cells fail.
    val pageTitles = stringArrayResource(id = R.array.months)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
            .navigationBarsPadding()
            .background(CustomTheme.colors.white),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BottomSheetTitle(title = stringResource(R.string.diag_calendar_info_title), onClose = onClose)

        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The cover uses key 0, which matches its page index and never clashes with the month
            // keys, which start at 1.
            item(key = 0) {
                CalendarArrangementItem(
                    pageId = 0,
                    title = stringResource(id = R.string.label_cover),
                    style = pages[0].style,
                    images = pages[0].imageList,
                    showColorfulPlus = !pages[0].hasValidImages,
                    onMissingImageClick = { onMissingImageClick(0) },
                    onDropEvent = { onDropEvent(it, 0) }
                )
            }
            // With four fixed columns, the cover fills one cell and this divider spans the other
            // three. Every later page therefore starts on a fresh row.
            item(span = {
                GridItemSpan(3)
            }) {
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp)
                )
            }
            // Skipping the cover shifts the indices down by one, so i + 1 restores the page
            // position. For example, with 13 pages, i = 0 is page 1, which gets key 1, title
            // pageTitles[1] and onDropEvent(it, 1), and the 12 pages fill three rows of four.
            itemsIndexed(pages.drop(1), key = { i, _ -> i + 1 }) { i, page ->
                CalendarArrangementItem(
                    pageId = i + 1,
                    title = pageTitles[i + 1],
                    style = page.style,
                    images = page.imageList,
                    showColorfulPlus = !page.hasValidImages,
                    onMissingImageClick = { onMissingImageClick(i + 1) },
                    onDropEvent = { onDropEvent(it, i + 1) }
                )
            }
        }

        // This close button calls onConfirm, which animates the sheet away before dismissing. The
        // title's close action calls onDismiss directly, without the animation.
        BottomButton {
            MPCBasicButton(
                modifier = Modifier.padding(16.dp),
                size = ButtonSize.FULL,
                text = stringResource(id = R.string.label_close),
                onClick = onConfirm
            )

        }
    }
}

@Composable
@Preview(showBackground = true, showSystemUi = true)
private fun PreviewCalendarArrangementBottomSheet() {
    MPCTheme {
    }
}
