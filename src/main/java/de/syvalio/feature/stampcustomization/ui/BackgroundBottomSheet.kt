/*
 * Shows a modal bottom sheet over the caller's content, in which the user picks a background image
 * from a two-column grid and applies it. The sheet keeps its own selected id, which starts from
 * the state's selected background and is passed on only through onAcceptClick when the apply
 * button is pressed. The apply button floats at the bottom of the sheet, and an invisible copy at
 * the end of the grid leaves room so the last row can scroll clear of it. Unless the state is
 * Success, the sheet shows only an empty background.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package de.syvalio.feature.stampcustomization.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import de.syvalio.data.stampcustomization.model.BackgroundImage
import de.syvalio.feature.stampcustomization.viewmodel.BackgroundSelectionUiState
import de.syvalio.visual.components.R
import de.syvalio.visual.components.composables.DbmBackgroundSelectionCard
import de.syvalio.visual.components.composables.DbmStandardButton
import de.syvalio.visual.components.composables.DbmStandardTopAppBar
import de.syvalio.visual.components.theming.CustomTheme

import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BackgroundSelectionBottomSheet(
    backgroundSelectionUiState: BackgroundSelectionUiState,
    sheetState: ModalBottomSheetState,
    onAcceptClick: (Int) -> Unit,
    content: @Composable () -> Unit,
) {
    // hide() is a suspend function, so it needs this composition-bound scope to be launched from
    // click callbacks.
    val coroutineScope = rememberCoroutineScope()
    val bottomSheetRadius = CustomTheme.shapes.bottomSheetRadius

    ModalBottomSheetLayout(
        sheetContent = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(CustomTheme.colors.background),
                contentAlignment = Alignment.TopStart,
            ) {
                // Any non-Success state skips everything below, so the sheet shows only the themed
                // background box.
                if (backgroundSelectionUiState is BackgroundSelectionUiState.Success) {
                    val selectedId =
                        remember(backgroundSelectionUiState) {
                            // Keyed on the state object, so a new Success state restarts the
                            // selection from its selectedBackground. When that is null, the id
                            // becomes 0, and no card is marked unless an image has id 0.
                            mutableIntStateOf(backgroundSelectionUiState.selectedBackground?.id ?: 0)
                        }
                    // reset selected id after closing sheet without applying new background
                    if (!sheetState.isVisible) {
                        selectedId.intValue = backgroundSelectionUiState.selectedBackground?.id ?: 0
                    }

                    Column(
                        modifier = Modifier.padding(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The cross only hides the sheet and never calls onAcceptClick. The id the
                        // user picked is then thrown away by the reset above once the sheet is no
                        // longer visible.
                        BottomSheetTopBar {
                            coroutineScope.launch {
                                sheetState.hide()
                            }
                        }

                        LazyVerticalGrid(
                            columns = GridCells.Fixed(2),
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(16.dp),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                        ) {
                            // selectedId.intValue is read here, so every tap recomposes the grid
                            // and moves the selected mark to the tapped card.
                            backgroundItems(
                                images = backgroundSelectionUiState.backgroundImages,
                                selectedId = selectedId.intValue,
                                onSelected = { id ->
                                    selectedId.intValue = id
                                },
                            )
                            // Spanning both columns puts the spacer on its own row below the last
                            // image, whether the image count is odd or even.
                            item(span = { GridItemSpan(2) }) {
                                AcceptButtonSpacer()
                            }
                        }
                    }

                    // This comes after the Column inside the Box, so it is drawn on top of the
                    // grid, pinned to the bottom centre.
                    AcceptButton(
                        modifier = Modifier.align(Alignment.BottomCenter),
                    ) {
                        // The hide runs asynchronously, so onAcceptClick fires at once with the
                        // current id rather than after the animation. For example, if the sheet
                        // opened with 3 and the user tapped 7, onAcceptClick(7) is called.
                        coroutineScope.launch { sheetState.hide() }
                        onAcceptClick(selectedId.intValue)
                    }
                }
            }
        },
        sheetState = sheetState,
        sheetShape = bottomSheetRadius,
        content = content,
    )
}

/**
 * Emits one single-cell card per image, keyed by its id. Lazy grid keys must be unique, so the
 * list must not hold two images with the same id.
 */
private fun LazyGridScope.backgroundItems(
    images: List<BackgroundImage>,
    selectedId: Int,
    onSelected: (Int) -> Unit,
) {
    items(
        count = images.size,
        key = { index -> images[index].id },
        span = null,
    ) { index ->
        val backgroundImage = images[index]
        DbmBackgroundSelectionCard(
            name = backgroundImage.localizedName,
            backgroundImageUrl = backgroundImage.imageUrl,
            selected = backgroundImage.id == selectedId,
            onClick = { onSelected(backgroundImage.id) },
        )
    }
}

@Composable
private fun BottomSheetTopBar(onClose: () -> Unit) {
    DbmStandardTopAppBar(
        title = stringResource(id = R.string.dbm_select_background),
        naviItem = ImageVector.vectorResource(id = R.drawable.dbm_ic_cross),
        onNaviClick = onClose,
    )
}

// Invisible, disabled copy of the accept button that keeps the last grid row clear of the real button
@Composable
private fun AcceptButtonSpacer() {
    // Zero alpha and disabled, so it cannot be seen or clicked, yet it is measured exactly like
    // the real button.
    AcceptButton(
        modifier = Modifier.alpha(0f),
        enabled = false,
    ) {}
}

@Composable
private fun AcceptButton(
    modifier: Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The 40dp bottom padding is part of the button's measured size, so the spacer copy reserves
    // that same height under the grid.
    DbmStandardButton(
        modifier =
            Modifier
                .padding(
                    bottom = 40.dp,
                ).then(modifier),
        text = stringResource(id = R.string.dbm_apply),
        trailingIcon = ImageVector.vectorResource(id = R.drawable.dbm_ic_check),
        onClick = onClick,
        enabled = enabled,
    )
}
