/*
 * Shows the calendar customization screen: a vertically snapping list of calendar pages, an action
 * menu, a continue button, and bottom sheets for arranging pages, choosing a layout and editing
 * title or text. The page nearest the list's center is the current page. It decides the page
 * indicator, which menu actions appear, and which page every sheet edits. Changes to calendar data
 * go only through the callbacks, while sheet visibility, focus and the last tapped page and image
 * slot stay local. Photo picker and editor results come back asynchronously and are sent to the
 * slot recorded in the last-interacted indices, so those must be set before either launcher
 * starts.
 */
package de.landavik.app.features.calendar.screens

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import de.landavik.app.R
import de.landavik.app.analytics.Braze
import de.landavik.app.arch.domain.calendar.CalendarPage
import de.landavik.app.dialogs.ImagePickDialogFragment
import de.landavik.app.features.calendar.ui.CalendarArrangementBottomSheet
import de.landavik.app.features.calendar.ui.CalendarCustomizationMenu
import de.landavik.app.features.calendar.ui.CalendarLayoutSelectionBottomSheet
import de.landavik.app.features.calendar.ui.CalendarTitleWriteBottomSheet
import de.landavik.app.features.calendar.ui.CalendarArrangementShowCaseDialog
import de.landavik.app.features.calendar.ui.FocusedTextView
import de.landavik.app.features.calendar.viewmodel.CalendarCustomizationUiState
import de.landavik.app.features.calendar.viewmodel.hasLowResolutionImages
import de.landavik.app.features.calendar.viewmodel.isContinueEnabled
import de.landavik.app.features.calendar.viewmodel.orientation
import de.landavik.app.features.calendar.viewmodel.shouldShowImageSelection
import de.landavik.app.features.shared.PhotoPickerContract
import de.landavik.app.features.shared.compose.hideWithAnimation
import de.landavik.app.resources.Constants
import de.landavik.app.resources.CustomColors
import de.landavik.app.resources.CustomFonts
import de.landavik.app.ui.base.compose.elements.MPCBasicCard
import de.landavik.app.ui.base.compose.elements.MPCTopAppBarCenterAlignedNavigation
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.base.compose.utils.rememberLazyListCenterItemIndex
import de.landavik.app.ui.common.compose.elements.BottomButton
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.pesdk.ui.activity.PhotoEditorActivityResultContract

/**
 * Holds no calendar data of its own and renders whatever uiState it is given. Every edit goes out
 * through a callback. onDropEvent is handed to the arrangement sheet unchanged, and the title and
 * text callbacks carry no page index. UI-only state is kept inside and is lost when the screen
 * leaves composition, except for the values remembered with rememberSaveable.
 */
@Composable
fun CalendarCustomizationScreen(
    uiState: CalendarCustomizationUiState,
    onDropEvent: (dragIndex: Int, dropIndex: Int) -> Unit,
    onTextChanged: (text: String, customFont: CustomFonts, customColor: CustomColors) -> Unit,
    onTitleChanged: (title: String, customFont: CustomFonts, customColor: CustomColors) -> Unit,
    onImageSelected: (pageIndex: Int, imageIndex: Int, selectedUris: List<Uri>) -> Unit,
    onImageEdited: (pageIndex: Int, imageIndex: Int, result: EditorSDKResult) -> Unit,
    onResolutionInsufficient: (pageIndex: Int, hasInsufficientResolution: Boolean) -> Unit,
    onStyleSelected: (style: CalendarPage.Style, pageIndex: Int) -> Unit,
    onContinueClick: () -> Unit,
    onBackPress: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val pageTitleStringArray = stringArrayResource(id = R.array.months)
    val listState = rememberLazyListState()
    val snappingBehavior = rememberSnapFlingBehavior(lazyListState = listState)
    // The index of the page nearest the list's center, re-read as the user scrolls. It selects the
    // page shown by the indicator, the menu variant, and the page each sheet reads from
    // calendarPages.
    val currentItemIndex by listState.rememberLazyListCenterItemIndex()
    val arrangementBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val layoutSelectionBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val fontAdjustmentBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    var isArrangementSheetVisible by remember { mutableStateOf(false) }
    var isLayoutSelectionVisible by remember { mutableStateOf(false) }
    // State holders too, so CalendarPageContent can open the font adjustment for its title/text.
    val isFontAdjustmentVisibleState = remember { mutableStateOf(false) }
    // Delegated from the holder on the previous line, so local writes and writes made by
    // CalendarPageContent change the same state.
    var isFontAdjustmentVisible by isFontAdjustmentVisibleState
    val focusedTextViewState = remember { mutableStateOf(FocusedTextView.TITLE) }
    var focusedTextView by focusedTextViewState
    // The mutable holders themselves, not their values, are passed to CalendarPageContent so it
    // can record which page and image slot were tapped before a launcher starts. rememberSaveable
    // keeps them across activity recreation, which can happen while the picker or editor is in
    // front, so the result still reaches the right slot.
    var lastInteractedPageIndex = rememberSaveable { mutableIntStateOf(0) }
    var lastInteractedImageIndex = rememberSaveable { mutableIntStateOf(0) }
    // Saved so the first-pick showcase appears once even after recreation. The dialog's own
    // visibility uses plain remember and is not restored.
    var showcaseShown by rememberSaveable { mutableStateOf(false) }
    var isArrangementShowCaseDialogVisible by remember { mutableStateOf(false) }

    // Derived states
    val textCustomizationMenuVisible by remember {
        // Title and text editing are offered only while page 0 is centered, and layout only on any
        // other page. The two derived flags are always opposite.
        derivedStateOf {
            currentItemIndex == 0
        }
    }
    val layoutCustomizationMenuVisible by remember {
        derivedStateOf {
            currentItemIndex != 0
        }
    }

    // Effects
    LaunchedEffect(listState) {
        // Keyed on listState, so one collector runs for the life of the screen. Each time the
        // centered page becomes 0 the layout sheet closes, because the menu stops offering layout
        // there. Other indices are filtered out and leave the sheet alone.
        snapshotFlow { currentItemIndex }
            .filter { it == 0 }
            .collect {
                isLayoutSelectionVisible = false
            }
    }

    // Image picker contracts
    val photoPickerContract = rememberLauncherForActivityResult(
        contract = PhotoPickerContract(),
        onResult = { images ->
            if (images.isNotEmpty()) {
                // Attempt to add the image
                onImageSelected(
                    lastInteractedPageIndex.intValue,
                    lastInteractedImageIndex.intValue,
                    images
                )

                // Skip rest if showcase was already shown
                if (!showcaseShown) {
                    // A cancelled or empty pick skips this block. On the first non-empty pick the
                    // flag is set, and then the showcase dialog and the arrangement sheet open
                    // together. Later picks only forward the images.
                    showcaseShown = true
                    isArrangementShowCaseDialogVisible = true
                    isArrangementSheetVisible = true
                }
            }
        }
    )


    // Only results with status EXPORT_DONE reach onImageEdited, and any other status is dropped.
    // The page and image indices are read when the result arrives, not when the editor was
    // launched.
    val photoEditorContract =
        rememberLauncherForActivityResult(PhotoEditorActivityResultContract()) { result ->
            // Check if the result is a valid image
            if (result.resultStatus == EditorSDKResult.Status.EXPORT_DONE) {
                onImageEdited(
                    lastInteractedPageIndex.intValue,
                    lastInteractedImageIndex.intValue,
                    result
                )
            }
        }

    // Effect to launch photo picker when needed
    LaunchedEffect(key1 = true) {
        // Key true makes this run once when the screen first enters composition. It checks
        // shouldShowImageSelection only at that moment, and a later change in uiState does not
        // open the picker again.
        if (uiState.shouldShowImageSelection) {
            photoPickerContract.launch(
                PhotoPickerContract.Options(maxItems = 13)
            )
        }
    }

    // Track Braze event for completion
    LaunchedEffect(uiState.isContinueEnabled) {
        // Keyed on the flag, so it runs on first composition and on every change. The event is
        // sent each time the flag becomes true, for example false, true, false, true sends two
        // events, and changes to false send nothing.
        if (uiState.isContinueEnabled) {
            Braze.addedAllPhotos()
        }
    }

    Scaffold(
        topBar = {
            MPCTopAppBarCenterAlignedNavigation(
                title = stringResource(id = R.string.label_calendar),
                actions = { PageIndicator(currentItemIndex = currentItemIndex) },
                navigationClick = onBackPress
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier.fillMaxSize()
                .padding(paddingValues)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = CustomTheme.colors.white)
            ) {

                // When the banner is tapped, a coroutine builds a scroller from the current list
                // state and uiState and scrolls toward the lowest-resolution image.
                if (uiState.hasLowResolutionImages) {
                    LowResolutionWarningBanner {
                        scope.launch {
                            LowestImageScroller(listState, uiState).scrollToLowestImage()
                        }
                    }
                }

                // weight(1f) gives the list all the height left by the banner, menu and button.
                // The snap fling makes each fling settle on a page, which keeps the center index
                // matched to a whole page.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    state = listState,
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    flingBehavior = snappingBehavior,
                ) {
                    // No item keys are given, so each page is identified by its position, and
                    // index is the same value the sheets compare with currentItemIndex.
                    itemsIndexed(
                        items = uiState.calendarPages
                    ) { index, page ->
                        CalendarPageContent(
                            index = index,
                            page = page,
                            pageTitles = pageTitleStringArray,
                            onResolutionInsufficient = onResolutionInsufficient,
                            lastInteractedImageIndex = lastInteractedImageIndex,
                            lastInteractedPageIndex = lastInteractedPageIndex,
                            context = context,
                            contract = photoPickerContract,
                            editorContract = photoEditorContract,
                            currentItemIndex = currentItemIndex,
                            focusedTextView = focusedTextViewState,
                            isFontAdjustmentVisible = isFontAdjustmentVisibleState
                        )
                    }
                }

                // Title and text set the focused field before opening the sheet, so it starts on
                // the chosen field. Both values are read when the sheet is composed.
                CalendarCustomizationMenu(
                    {},
                    onArrangeClick = { isArrangementSheetVisible = true },
                    onLayoutClick = { isLayoutSelectionVisible = true },
                    onTitleClick = {
                        focusedTextView = FocusedTextView.TITLE
                        isFontAdjustmentVisible = true
                    },
                    onTextClick = {
                        focusedTextView = FocusedTextView.TEXT
                        isFontAdjustmentVisible = true
                    },
                    showLayout = layoutCustomizationMenuVisible,
                    showTitleText = textCustomizationMenuVisible
                )

                // The continue button's content reads uiState directly, so the enabled state and
                // the click handler follow the latest state.
                BottomButton {
                    ContinueButtonContent(
                        uiState = uiState,
                        onContinueClick = onContinueClick
                    )
                }
            }

            // Every sheet reads calendarPages[currentItemIndex], so currentItemIndex must be a
            // valid index into calendarPages while a sheet is shown. The sheets are drawn after
            // the Column inside the Box, so they sit above the list.
            if (isFontAdjustmentVisible) {
                // Each change is forwarded without a page index and also sends the front-text
                // analytics event, so one editing session can send several events.
                CalendarTitleWriteBottomSheet(
                    sheetState = fontAdjustmentBottomSheetState,
                    style = uiState.calendarPages[currentItemIndex].style,
                    templateImageUri = uiState.calendarPages[currentItemIndex].templateImageUri,
                    images = uiState.calendarPages[currentItemIndex].imageList,
                    focusedTextView = focusedTextView,
                    title = uiState.calendarPages[currentItemIndex].title,
                    text = uiState.calendarPages[currentItemIndex].text,
                    onTextChanged = { text, font, color ->
                        onTextChanged(text, font, color)
                        // Track text addition event
                        Braze.addedFrontText()
                    },
                    onTitleTextChanged = { text, font, color ->
                        onTitleChanged(text, font, color)
                        // Track text addition event
                        Braze.addedFrontText()
                    },
                    onDismiss = { isFontAdjustmentVisible = false }
                )
            }

            if (isLayoutSelectionVisible) {
                // The style is sent with the centered index at the moment of selection, followed
                // by an analytics event named after the chosen style.
                CalendarLayoutSelectionBottomSheet(
                    sheetState = layoutSelectionBottomSheetState,
                    calendarOrientation = uiState.orientation,
                    selectedStyle = uiState.calendarPages[currentItemIndex].style,
                    pageTemplateImageUrl = uiState.calendarPages[currentItemIndex].templateImageUri.toString(),
                    images = uiState.calendarPages[currentItemIndex].imageList,
                    onStyleSelected = { selectedLayout ->
                        onStyleSelected(selectedLayout, currentItemIndex)
                        Braze.selectedCalendarLayout(selectedLayout.name)
                    },
                    onDismiss = { isLayoutSelectionVisible = false }
                )
            }

            if (isArrangementSheetVisible) {
                // Pages arrive in their current order, and reordering goes straight to
                // onDropEvent. The sheet shows the new order only after uiState is updated.
                CalendarArrangementBottomSheet(
                    sheetState = arrangementBottomSheetState,
                    pages = uiState.calendarPages,
                    onMissingImageClick = { index ->
                        hideWithAnimation(
                            sheetState = arrangementBottomSheetState,
                            scope = scope
                        ) {
                            // In the block handed to hideWithAnimation, the sheet is removed from
                            // composition and the list then scrolls to the tapped page. Scrolling
                            // needs a coroutine, so it is launched in the screen scope.
                            isArrangementSheetVisible = false
                            scope.launch {
                                scrollToCalendarItem(listState, index)
                            }
                        }
                    },
                    onDropEvent = onDropEvent,
                    onDismiss = { isArrangementSheetVisible = false }
                )
            }

            // Drawn last in the Box, so on the first pick it sits above the arrangement sheet that
            // opens at the same time.
            if (isArrangementShowCaseDialogVisible) {
                CalendarArrangementShowCaseDialog(
                    onDismiss = { isArrangementShowCaseDialogVisible = false }
                )
            }
        }
    }
}

/**
 * A ColumnScope extension so it can centre itself with align. Clipping comes before clickable with
 * the same 30dp radius as the card shape, which keeps the touch ripple inside the rounded outline.
 * The card fills 70% of the width.
 */
@Composable
private fun ColumnScope.LowResolutionWarningBanner(
    onClick: () -> Unit
) {
    MPCBasicCard(
        modifier = Modifier
            .padding(bottom = 16.dp)
            .align(Alignment.CenterHorizontally)
            .fillMaxWidth(0.7f)
            .clip(RoundedCornerShape(30.dp))
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(30.dp),
        containerColor = CustomTheme.colors.yellow,
        elevation = 4.dp
    ) {
        LowResolutionWarningText()
    }
}

// Helper function to show the image pick dialog
internal fun showImagePickDialog(
    context: Context,
    showEditOption: Boolean = false,
    onGalleryClick: (Boolean) -> Unit,
    onEditClick: () -> Unit
) {
    // A safe cast: if the context is not a FragmentActivity, show receives a null fragment
    // manager.
    val activity = context as? FragmentActivity
    // The dialog shows gallery, other sources and an optional edit entry. Camera and delete are
    // turned off and their callbacks do nothing. Gallery reports true and other sources reports
    // false through onGalleryClick, and imageStyle is ignored in every callback.
    ImagePickDialogFragment()
        .withTag("imagePick")
        .withTitle(context.getString(R.string.label_choosepic))
        .withRightButton(context.getString(R.string.cancel), null)
        .withListener(object : ImagePickDialogFragment.OnClickListener<ImagePickDialogFragment> {
            override fun onEdit(dialog: ImagePickDialogFragment, imageStyle: Constants.ImageStyle?) {
                onEditClick()
            }

            override fun onOtherSources(dialog: ImagePickDialogFragment, imageStyle: Constants.ImageStyle?) {
                onGalleryClick(false)
            }

            override fun onGallery(dialog: ImagePickDialogFragment, imageStyle: Constants.ImageStyle?) {
                onGalleryClick(true)
            }

            override fun onCamera(dialog: ImagePickDialogFragment, imageStyle: Constants.ImageStyle?) {}

            override fun onDelete(dialog: ImagePickDialogFragment, imageStyle: Constants.ImageStyle?) {}
        })
        .withImageStyle(null)
        .withEditButton(showEditOption)
        .withDeleteButton(false)
        .withCameraButton(false)
        .show(activity?.supportFragmentManager)
}

@Preview(showBackground = true)
@Composable
private fun PreviewCalendarCustomizationScreen() {
    // Wraps the preview content in the app theme so CustomTheme colors resolve as they do at
    // runtime.
    MPCTheme {
        CalendarCustomizationScreenPreview()
    }
}
