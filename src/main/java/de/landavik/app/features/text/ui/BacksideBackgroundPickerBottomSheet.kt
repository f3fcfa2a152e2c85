/*
 * Shows a modal bottom sheet where the user picks a postcard backside background from a two-column
 * grid. The outer composable hosts the content in a ModalBottomSheet and turns the close icon into
 * an animated hide followed by the caller's dismiss callback. The content draws a header row with
 * a close icon and a centered title, then one card per background that has not expired. Each card
 * is highlighted when its id equals the selected id and marked disabled when it needs a
 * subscription that is not active. A click reports the card's id through onBackgroundSelected.
 */
package de.landavik.app.features.text.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.landavik.app.R
import de.landavik.app.features.shared.compose.hideWithAnimation
import de.landavik.app.features.subscription.compose.BackgroundCard
import de.landavik.app.resources.postcardBacksideBackgrounds
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCLoadIcon
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme

import org.threeten.bp.Instant

/**
 * The caller owns sheetState and the selection. onDismissRequest is reached two ways: directly
 * from ModalBottomSheet on a swipe or outside tap, and after the animated hide when the close icon
 * is pressed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BacksideBackgroundPickerBottomSheet(
    sheetState: SheetState,
    subscriptionActive: Boolean,
    selectedBackgroundId: Int,
    onBackgroundSelected: (Int) -> Unit,
    onDismissRequest: () -> Unit
) {
    // Composition-bound scope that the close path uses to run hideWithAnimation.
    val scope = rememberCoroutineScope()

    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        shape = CustomTheme.shapes.bottomSheetRadius,
        containerColor = MaterialTheme.colorScheme.background
    ) {
        // Keyed on sheetState, scope and onDismissRequest so the same lambda survives
        // recomposition until one of them changes. onDismissRequest runs from hideWithAnimation's
        // trailing block, so the sheet is hidden through the sheet state first rather than simply
        // removed.
        val onDismiss = remember<() -> Unit>(sheetState, scope, onDismissRequest) {
            {
                sheetState.hideWithAnimation(scope) {
                    onDismissRequest()
                }
            }
        }

        BacksideBackgroundPickerBottomSheetContent(
            subscriptionActive = subscriptionActive,
            selectedBackgroundId = selectedBackgroundId,
            onDismissRequest = onDismiss,
            onBackgroundSelected = onBackgroundSelected
        )
    }
}

@Composable
fun BacksideBackgroundPickerBottomSheetContent(
    subscriptionActive: Boolean,
    selectedBackgroundId: Int,
    onDismissRequest: () -> Unit,
    onBackgroundSelected: (Int) -> Unit,
) {
    // Prepare nested scroll interop connection
    val nestedScrollInterop = rememberNestedScrollInteropConnection()

    // The nested scroll connection is attached at the column so scrolling inside the grid is
    // shared with an enclosing View-based scroll parent.
    Column(
        Modifier
            .fillMaxWidth()
            .nestedScroll(nestedScrollInterop)
            .background(MaterialTheme.colorScheme.background)
    ) {

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        ) {

            // Forwards to onDismissRequest and is re-created only when that callback changes.
            val onClick = remember(onDismissRequest) {
                {
                    onDismissRequest()
                }
            }

            MPCLoadIcon(
                modifier = Modifier.align(Alignment.TopStart),
                onClick = onClick,
                image = painterResource(R.drawable.ic_close),
            )
            MPCBasicText(
                text = stringResource(R.string.label_background),
                modifier = Modifier.align(Alignment.Center),
                style = Style.BIG,
                centered = true,
            )
        }

        // The grid builder is remembered on the three inputs it reads. A timeLimited of 0 means no
        // limit; otherwise it is compared as epoch seconds. For example, a limit of 1_700_000_000
        // keeps that background visible only while the current epoch second is below it.
        val gridContent = remember<LazyGridScope.() -> Unit>(
            subscriptionActive,
            selectedBackgroundId,
            onBackgroundSelected,
        ) {
            {
                // Expired time-limited backgrounds are hidden
                postcardBacksideBackgrounds
                    .filter { it.timeLimited == 0L || Instant.now().epochSecond < it.timeLimited }
                    .let { backgrounds ->
                        items(backgrounds) { background ->

                            val painter = painterResource(background.drawable)
                            // At most one card is highlighted, unless several backgrounds share
                            // the selected id.
                            val selected = background.id == selectedBackgroundId
                            // Example: needsSubscription true with subscriptionActive false gives
                            // locked true. With an active subscription no card is locked.
                            val locked = background.needsSubscription && !subscriptionActive

                            // Keyed on the background as well, so each grid item keeps its own
                            // callback reporting that item's id.
                            val onBackgroundCardClick = remember(
                                onBackgroundSelected,
                                background,
                            ) {
                                {
                                    onBackgroundSelected(background.id)
                                }
                            }
                            BackgroundCard(
                                background = painter,
                                highlighted = selected,
                                disabled = locked,
                                onClick = onBackgroundCardClick
                            )
                        }
                    }
            }
        }

        // GridCells.Fixed(2) gives two equal-width columns whatever the screen width.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxWidth(),
            contentPadding = PaddingValues(8.dp),
            content = gridContent
        )
    }
}

/**
 * A preview composable showing the sheet content.
 */
@Preview
@Composable
fun PreviewBacksideBackgroundPickerBottomSheet() {
    // The preview runs without a subscription, so subscription-only backgrounds show as disabled.
    // Only a background with id 0, if there is one, is highlighted.
    MPCTheme {
        BacksideBackgroundPickerBottomSheetContent(
            subscriptionActive = false,
            selectedBackgroundId = 0,
            onDismissRequest = {},
            onBackgroundSelected = {}
        )
    }
}
