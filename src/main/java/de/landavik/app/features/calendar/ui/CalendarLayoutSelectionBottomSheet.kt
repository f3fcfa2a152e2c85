/*
 * Shows a modal bottom sheet where the user picks a page layout for a calendar. The sheet keeps
 * the non-cover styles that match the current orientation and shows each one as a live miniature
 * preview in a three-column grid. The public entry point wraps both callbacks, so that choosing a
 * style or tapping the title's close control starts the sheet's hide animation through
 * hideWithAnimation and hands it onDismiss. The content composable is stateless: it gets the
 * filtered list and the wrapped callbacks. The caller owns the selection through selectedStyle,
 * and nothing here stores it.
 */
package de.landavik.app.features.calendar.ui

import android.net.Uri
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.landavik.app.R
import de.landavik.app.arch.domain.calendar.CalendarOrientation
import de.landavik.app.arch.domain.calendar.CalendarPage
import de.landavik.app.features.shared.compose.hideWithAnimation
import de.landavik.app.model.ImageModel
import de.landavik.app.ui.base.compose.elements.MPCBasicCard
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.common.compose.elements.BottomSheetTitle

@Composable
fun CalendarLayoutSelectionBottomSheet(
    sheetState: SheetState,
    calendarOrientation: CalendarOrientation,
    selectedStyle: CalendarPage.Style,
    pageTemplateImageUrl: String = "",
    images: Map<Int, ImageModel>,
    onStyleSelected: (CalendarPage.Style) -> Unit,
    onDismiss: () -> Unit,
) {
    // hideWithAnimation takes this scope. It is remembered, so the same scope is used across
    // recompositions.
    val scope = rememberCoroutineScope()
    // The filter runs on every recomposition and keeps enum declaration order. If nothing matches,
    // the sheet still shows its title above an empty grid.
    val pageStyles = CalendarPage.Style.entries.filter { it.orientation == calendarOrientation && !it.coverStyle }

    // The empty dragHandle removes the default handle, so closing relies on the title row or a
    // swipe or outside tap. Those raw dismiss requests go straight to onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = CustomTheme.shapes.bottomSheetRadius,
        dragHandle = {}
    ) {
        // The lambda is keyed on everything it captures, so it is rebuilt only when one of those
        // values changes. onStyleSelected runs before the hide starts.
        val onStyleSelectedAndHide: (CalendarPage.Style) -> Unit = remember(onStyleSelected, sheetState, scope, onDismiss) {
            { style: CalendarPage.Style ->
                onStyleSelected(style)
                sheetState.hideWithAnimation(scope) { onDismiss() }
            }
        }

        // Only the title's close control uses this wrapper. onDismissRequest above gets the plain
        // onDismiss.
        val onDismissAndHide: () -> Unit = remember(sheetState, scope, onDismiss) {
            { sheetState.hideWithAnimation(scope) { onDismiss() } }
        }

        CalendarLayoutSelectionBottomSheetContent(
            pageStyles,
            selectedStyle,
            pageTemplateImageUrl,
            images,
            onStyleSelectedAndHide,
            onDismissAndHide
        )
    }
}

@Composable
private fun CalendarLayoutSelectionBottomSheetContent(
    pageLayouts: List<CalendarPage.Style>,
    selectedStyle: CalendarPage.Style,
    pageTemplateImageUrl: String = "",
    images: Map<Int, ImageModel>,
    onStyleSelected: (CalendarPage.Style) -> Unit,
    onDismiss: () -> Unit
) {
    // animateContentSize smooths height changes of the sheet. navigationBarsPadding keeps the grid
    // clear of the system navigation bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
            .navigationBarsPadding()
            .background(CustomTheme.colors.white),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BottomSheetTitle(
            title = stringResource(R.string.action_btn_motives_label),
            onDismiss = onDismiss
        )
        // Cell width is (width minus 32dp padding minus 16dp spacing) divided by 3. For example, a
        // 360dp-wide sheet gives (360 - 32 - 16) / 3 = 104dp per cell.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier,
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Selection is compared by enum equality. If selectedStyle is not in the filtered
            // list, such as a cover style, no cell is highlighted.
            items(pageLayouts) { pageLayout ->
                LayoutSelectionItem(
                    selectedStyle == pageLayout,
                    pageLayout,
                    images,
                    pageTemplateImageUrl,
                    { onStyleSelected(pageLayout) })
            }
        }
    }
}

@Composable
fun LayoutSelectionItem(
    isSelected: Boolean,
    pageStyle: CalendarPage.Style,
    images: Map<Int, ImageModel>,
    pageTemplateImageUrl: String = "",
    onClick: () -> Unit
) {
    // Each cell is square. It is clipped before clickable, so the ripple stays inside the rounded
    // shape. A selected cell gets a 2dp gradient border, and every other cell gets a 1dp gray one.
    MPCBasicCard(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.0f)
            .clip(CustomTheme.shapes.cardRadius)
            .clickable(onClick = onClick),
        backgroundColor = CustomTheme.colors.lightGray,
        elevation = 0.dp,
        border = if (isSelected) BorderStroke(
            2.dp,
            Brush.horizontalGradient(CustomTheme.colors.pinkButtonGradient)
        ) else BorderStroke(1.dp, CustomTheme.colors.lightGrayPressed)

    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp), contentAlignment = Alignment.TopStart
        ) {
            // 0.7066 is roughly 1/1.415, so a landscape preview has the portrait shape turned
            // sideways, centred in the padded square. An empty template URL becomes Uri.EMPTY
            // instead of being parsed. Taps on image slots are routed to onClick, so they select
            // the layout.
            CalendarComposeView(
                modifier = Modifier
                    .aspectRatio(if (pageStyle.orientation == CalendarOrientation.PORTRAIT) 0.7066f else 1.415f)
                    .align(Alignment.Center)
                    .shadow(2.dp),
                style = pageStyle,
                templateImageUri = if (pageTemplateImageUrl.isNotEmpty()) Uri.parse(pageTemplateImageUrl) else Uri.EMPTY,
                backgroundColorHex = "#FFFFFF",
                pinkGradient = true,
                images = images,
                onImageClick = { _, _ -> onClick() },
            )
        }
    }
}

/**
 * With an empty list, the preview shows only the title and an empty grid.
 */
@Preview
@Composable
private fun PreviewCalendarLayoutSelectionBottomSheetContent() {
    MPCTheme {
        CalendarLayoutSelectionBottomSheetContent(
            emptyList(),
            CalendarPage.Style.PORTRAIT_01,
            "",
            emptyMap(),
            {},
            {}
        )
    }
}
