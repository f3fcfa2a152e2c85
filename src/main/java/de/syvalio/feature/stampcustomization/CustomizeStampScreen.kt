/*
 * Builds the stamp customization screen, where the user fills a column of stamp slots with picked
 * photos, crops them, chooses the stamp format, postage and background, and then continues.
 * CustomizeStampScreenRoute reads three flows from CustomizeStampViewModel and binds its methods
 * as callbacks. CustomizeStampScreen itself holds no model, so the preview can drive it with fixed
 * data. Clicks on a slot first report the slot index through setLastIndex and then fire an
 * index-free action. The view model answers some actions by publishing a crop uri, which
 * CropImageLaunchedEffect turns into a crop dialog and a cropped bitmap. A shared bottom sheet
 * state lets the background button open the sheet and the preview dismissal close it.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package de.syvalio.feature.stampcustomization

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text as Material3Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.syvalio.visual.components.R
import de.syvalio.visual.components.theming.CustomTheme
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calretor.easycrop.AspectRatio
import com.calretor.easycrop.CropResult
import com.calretor.easycrop.CropState
import com.calretor.easycrop.CropperStyle
import com.calretor.easycrop.crop
import com.calretor.easycrop.rememberImageCropper
import com.calretor.easycrop.ui.ImageCropperDialog
import de.syvalio.data.postage.model.Postage
import de.syvalio.data.stampcustomization.contract.PhotoPickContract
import de.syvalio.data.stampcustomization.model.Image
import de.syvalio.data.stampcustomization.model.StampImage
import de.syvalio.data.stampcustomization.transformation.ExifData
import de.syvalio.feature.stampcustomization.ui.BackgroundSelectionBottomSheet
import de.syvalio.feature.stampcustomization.ui.ConfirmApplyImageDialog
import de.syvalio.feature.stampcustomization.ui.ConfirmDeleteAllDialog
import de.syvalio.feature.stampcustomization.ui.ConfirmLowQualityImageWarning
import de.syvalio.feature.stampcustomization.ui.DbmStampCustomizationTopAppBar
import de.syvalio.feature.stampcustomization.ui.DbmStampSheetPreviewDialog
import de.syvalio.feature.stampcustomization.viewmodel.BackgroundSelectionUiState
import de.syvalio.feature.stampcustomization.viewmodel.CustomizeStampUiState
import de.syvalio.feature.stampcustomization.viewmodel.CustomizeStampViewModel
import de.syvalio.visual.components.composables.DbmStandardButton
import de.syvalio.visual.components.composables.DbmStandardTopAppBar
import de.syvalio.visual.components.composables.DbmStampCustomizationItem
import de.syvalio.visual.components.composables.DbmStampSwitch
import de.syvalio.visual.components.composables.counterText
import de.syvalio.visual.components.theming.DbmTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import org.koin.androidx.compose.koinViewModel

/**
 * Composable lambda typed as LazyItemScope content, so it can be passed straight to a LazyColumn
 * item; it shows the bold design heading with 16 dp of space below it.
 */
val stampDesignLabel: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.dbm_design_your_stamp),
        style = CustomTheme.typography.bigBold,
        modifier = Modifier.padding(bottom = 16.dp)
    )
}

/**
 * Renders the screen with four filled slots, normal format, previews and background selection
 * enabled, and no low-quality slots, so every section of the editing list appears.
 */
@Preview
@Composable
fun PreviewCustomizeStampScreen() {
    // One shared image is reused for both fields of every StampImage; the empty uri means no real
    // picture is loaded in the preview.
    val image = Image(uri = Uri.EMPTY, size = IntSize(300, 200), exifData = ExifData(false, 0))
    val stampImages = mapOf(
        0 to StampImage(image, image),
        1 to StampImage(image, image),
        2 to StampImage(image, image),
        3 to StampImage(image, image),
    )
    val samplePostage = Postage(0, "", "", 0.7, false)
    DbmTheme {
        CustomizeStampScreen(
            uiState = CustomizeStampUiState(
                editableStamps = 4,
                wideStamps = false,
                aspectRatio = AspectRatio(300, 200),
                productPreviewEnabled = true,
                backgroundSelectionEnabled = true,
                selectedPostage = samplePostage,
                postage = listOf(samplePostage),
                continueEnabled = true,
                stampImages = stampImages,
                lowQualityIndices = emptySet(),
            ),
            backgroundSelectionUiState = BackgroundSelectionUiState.Success(
                backgroundImages = emptyList(),
                selectedBackground = null,
            ),
            toCropImageUri = Uri.EMPTY,
            onAccountClick = {},
            onResetCrop = {},
            onStampSizeClick = {},
            onImageSelected = {},
            onDeleteImageClick = {},
            onDuplicateImageClick = {},
            onReplaceAllImagesClick = {},
            onTriggerReplaceAllImages = { },
            onClearImages = {},
            onShuffleImages = {},
            onCropClick = {},
            onCropSuccess = {},
            onPostageSelected = {},
            onBackgroundSelected = {},
            setLastIndex = {},
            onBackClick = {},
            onContinue = {},
        )
    }
}

/**
 * Collects the view model flows with collectAsStateWithLifecycle, so collection pauses while the
 * lifecycle is below started, and passes the model's methods as the screen callbacks.
 */
@Composable
fun CustomizeStampScreenRoute(
    showSheetPreview: Boolean = false,
    model: CustomizeStampViewModel = koinViewModel(),
) {
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val backgroundSelectionUiState by model.backgroundSelectionUiState.collectAsStateWithLifecycle()
    // Holds the uri that the view model wants cropped; Uri.EMPTY means no crop is pending, as
    // CropImageLaunchedEffect checks.
    val toCropImageUri by model.cropImageUri.collectAsStateWithLifecycle()

    CustomizeStampScreen(
        uiState = uiState,
        showSheetPreview = showSheetPreview,
        backgroundSelectionUiState = backgroundSelectionUiState,
        toCropImageUri = toCropImageUri,
        onAccountClick = model::navigateToAccount,
        onResetCrop = model::resetImageCrop,
        onStampSizeClick = model::setStampFormat,
        onImageSelected = model::setImages,
        onDeleteImageClick = model::deleteImage,
        onDuplicateImageClick = model::duplicateImage,
        onReplaceAllImagesClick = model::replaceAllImages,
        onTriggerReplaceAllImages = model::onTriggerConfirmReplaceImages,
        onClearImages = model::clearAllImages,
        onShuffleImages = model::shuffleImages,
        onCropClick = model::cropImage,
        onCropSuccess = model::onCropSuccess,
        onPostageSelected = model::setPostage,
        onBackgroundSelected = model::setBackground,
        setLastIndex = model::setLastIndexClicked,
        onBackClick = model::navigateBack,
        onContinue = model::navigateNext,
    )
}

/**
 * Stateless screen body; all persistent state comes in through uiState and
 * backgroundSelectionUiState. Only the two confirmation dialog flags are held locally, with
 * remember, so they survive recomposition but are lost on a configuration change.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CustomizeStampScreen(
    uiState: CustomizeStampUiState,
    showSheetPreview: Boolean = false,
    backgroundSelectionUiState: BackgroundSelectionUiState,
    toCropImageUri: Uri,
    onAccountClick: () -> Unit,
    onResetCrop: () -> Unit,
    onStampSizeClick: (wideStamp: Boolean) -> Unit,
    onImageSelected: (images: List<Uri>) -> Unit,
    onDeleteImageClick: () -> Unit,
    onDuplicateImageClick: () -> Unit,
    onReplaceAllImagesClick: () -> Unit,
    onTriggerReplaceAllImages: (Boolean) -> Unit,
    onClearImages: () -> Unit,
    onShuffleImages: () -> Unit,
    onCropClick: () -> Unit,
    onCropSuccess: (croppedImage: ImageBitmap) -> Unit,
    onPostageSelected: (postageIndex: Int) -> Unit,
    onBackgroundSelected: (background: Int) -> Unit,
    setLastIndex: (lastIndexClicked: Int) -> Unit,
    onBackClick: () -> Unit,
    onContinue: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val showApplyImageDialog = remember { mutableStateOf(false) }
    val showDeleteAllDialog = remember { mutableStateOf(false) }

    // Created here, above the list, so a single launcher instance is reused by every slot's add
    // and image clicks.
    val pickPhoto = rememberPhotoPicker(onImageSelected)
    // The aspect ratio is passed as a lambda, so it is read only when a crop actually starts, not
    // on every recomposition.
    CropImageLaunchedEffect(toCropImageUri, onResetCrop, onCropSuccess) { uiState.aspectRatio }

    // With skipHalfExpanded the sheet moves only between hidden and fully expanded, so show()
    // opens it completely.
    val sheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

    // The sheet wraps the whole Scaffold, and the same sheetState goes to EditingScreen, whose
    // background button shows it and whose preview dismissal hides it.
    BackgroundSelectionBottomSheet(backgroundSelectionUiState, sheetState, onBackgroundSelected) {
        Scaffold(
            topBar = {
                TopAppBar(
                    uiState,
                    backgroundSelectionUiState,
                    uiState.wideStamps,
                    onPostageSelected,
                    onAccountClick,
                    onShuffleImages,
                    onClearImages,
                    onCropClick,
                    onBackClick,
                )
            },
        ) { padding ->
            Box(modifier = Modifier.padding(padding)) {
                // Receives the Box scope so ContinueButton can align itself to the bottom end of
                // this Box, drawn over the list.
                EditingScreen(
                    scope = this,
                    uiState = uiState,
                    sheetState = sheetState,
                    coroutineScope = scope,
                    showSheetPreview = showSheetPreview,
                    showApplyImageDialog = showApplyImageDialog.value,
                    showDeleteAllDialog = showDeleteAllDialog.value,
                    backgroundSelectionUiState = backgroundSelectionUiState,
                    onTriggerReplaceAllImages = {
                        showApplyImageDialog.value = it
                        onTriggerReplaceAllImages(it)
                    },
                    onTriggerDeleteAll = { showDeleteAllDialog.value = it },
                    launcher = pickPhoto,
                    onStampSizeClick = onStampSizeClick,
                    onPreviewDismiss = { scope.launch { sheetState.hide() } },
                    onDeleteImageClick = onDeleteImageClick,
                    onDuplicateImageClick = onDuplicateImageClick,
                    onReplaceAllImagesClick = onReplaceAllImagesClick,
                    onClearImages = onClearImages,
                    onCropClick = onCropClick,
                    setLastIndex = setLastIndex,
                    onContinue = onContinue,
                )
            }
        }
    }
}

/**
 * Returns a launcher whose input is an Int and whose result is a list of uris; only a non-empty
 * selection reaches onImagesPicked, so cancelling the picker changes nothing.
 */
@Composable
private fun rememberPhotoPicker(onImagesPicked: (List<Uri>) -> Unit) = rememberLauncherForActivityResult(
    contract = PhotoPickContract(),
) { uris ->
    // Ignore empty picker results
    if (uris.isEmpty()) return@rememberLauncherForActivityResult
    onImagesPicked(uris)
}

@Composable
private fun CropImageLaunchedEffect(
    uri: Uri,
    onReset: () -> Unit,
    onSuccess: (ImageBitmap) -> Unit,
    provideAspectRatio: () -> AspectRatio?,
) {
    // Shows a crop dialog for the given uri and returns a successful crop as a bitmap through
    // onSuccess.
    val cropper = rememberImageCropper()
    val cropState = cropper.cropState
    val context = LocalContext.current

    // Renders the crop dialog whenever the cropper holds a crop state; the crop call in the effect
    // below drives that state.
    cropState?.let { state ->
        ImageCropDialog(state)
    }

    // Keyed on the uri, so a new crop starts only when the uri value changes; the same uri can
    // start a crop again only after it has passed through another value.
    LaunchedEffect(uri) {
        // Uri.EMPTY is the idle value, so no crop is started for it.
        if (uri == Uri.EMPTY) return@LaunchedEffect
        val result = cropper.crop(
            uri = uri,
            context = context,
            force = true,
            initialAspectRatio = provideAspectRatio(),
            keepInputPixels = false,
        )
        // Any result other than Success, such as a cancelled crop, is dropped without calling
        // onSuccess.
        when (result) {
            is CropResult.Success -> onSuccess(result.bitmap)
            else -> {}
        }
        // Runs after every attempt, successful or not, so the caller can return the uri to its
        // idle value and allow the next crop.
        onReset()
    }
}

/**
 * Shows the low-quality warning each time the set of flagged indices changes to a non-empty value.
 */
@Composable
private fun ShowLowQualityWarningDialog(lowQualityIndices: Set<Int>) {
    val showLowQualityDialog = remember { mutableStateOf(false) }

    // Keyed on the set's value, so an equal set does not reopen a dismissed dialog. Example: {} to
    // {2} opens it; after dismissal, {2} again keeps it closed, while {2, 3} opens it again.
    LaunchedEffect(lowQualityIndices) {
        showLowQualityDialog.value = lowQualityIndices.isNotEmpty()
    }

    if (showLowQualityDialog.value) {
        ConfirmLowQualityImageWarning(
            onAccept = { /* NO-OP */ },
            onDismiss = { showLowQualityDialog.value = false },
        )
    }
}

/**
 * Wraps the library crop dialog with theme colours, a 60 percent black scrim and rounded 16 dp
 * corners.
 */
@Composable
private fun ImageCropDialog(state: CropState) {
    ImageCropperDialog(
        state = state,
        style = CropperStyle(
            overlay = CustomTheme.colors.textGray,
            guidelines = CustomTheme.colors.textDark,
            handleColor = Color.White,
            zoomable = Color.White,
            initialZoom = CustomTheme.colors.textDark,
            scrim = Color.Black.copy(alpha = 0.6f),
        ),
        dialogShape = RoundedCornerShape(16.dp),
    )
}

/**
 * Extension on BoxScope because it uses align(BottomEnd), which is available only inside a Box;
 * the 48 dp bottom padding lifts it off the edge.
 */
@Composable
private fun BoxScope.ContinueButton(enabled: Boolean, onClick: () -> Unit) {
    DbmStandardButton(
        text = stringResource(R.string.dbm_continue_button),
        trailingIcon = ImageVector.vectorResource(R.drawable.dbm_ic_arrow_forward),
        onClick = onClick,
        enabled = enabled,
        modifier = Modifier
            .padding(end = 16.dp, bottom = 48.dp)
            .align(Alignment.BottomEnd),
    )
}

/**
 * Adds one list item holding the change-background button; the caller decides what the click
 * opens.
 */
private fun LazyListScope.backgroundSelectionButton(onClick: () -> Unit) {
    item {
        DbmStandardButton(
            text = stringResource(R.string.dbm_change_background),
            leadingIcon = ImageVector.vectorResource(R.drawable.dbm_ic_add_photo),
            onClick = onClick,
            modifier = Modifier.padding(bottom = 16.dp),
        )
    }
}

/**
 * Maps the two switch options to a Boolean for the caller: normal sends false and wide sends true,
 * and the switch shows normal while wideStampEnabled is false.
 */
private fun LazyListScope.stampFormatSelector(wideStampEnabled: Boolean, onClick: (Boolean) -> Unit) {
    item {
        DbmStampSwitch(
            isNormal = !wideStampEnabled,
            onNormalClick = { onClick(false) },
            onWideClick = { onClick(true) },
            modifier = Modifier.padding(bottom = 16.dp),
        )
    }
}

private fun LazyListScope.designStampHintText() {
    item {
        Text(
            text = stringResource(de.landavik.app.R.string.dbm_design_stamp_description),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Adds one row per editable slot. Each row reports its own index, so the caller knows which slot
 * was touched.
 */
private fun LazyListScope.stampItems(
    count: Int,
    imageMap: Map<Int, StampImage>,
    postage: Postage?,
    wideStampEnabled: Boolean,
    lowQualityIndices: Set<Int>,
    onImageClick: (index: Int, hasImage: Boolean) -> Unit,
    onAddClick: (index: Int) -> Unit,
    onDeleteClick: (index: Int) -> Unit,
    onDuplicateClick: (index: Int) -> Unit,
    onApplyAllClick: (index: Int) -> Unit,
) {
    // Keys are the slot positions, so a key stays with its slot when images are shuffled or
    // deleted.
    items(
        count = count,
        key = { index -> index },
    ) { index ->
        val imageUri = imageMap[index]?.image?.uri?.toString().orEmpty()
        // The counter gets a 1-based position and the total, for example index 0 of 4 slots gives
        // (1, 4).
        DbmStampCustomizationItem(
            counter = counterText(index + 1, count),
            image = imageUri,
            isWide = wideStampEnabled,
            lowQualityIndicator = index in lowQualityIndices,
            postage = postage?.let { (it.amount * 100).roundToInt().toString() }.orEmpty(),
            onAdd = { onAddClick(index) },
            onDelete = { onDeleteClick(index) },
            onDuplicate = { onDuplicateClick(index) },
            onApplyAll = { onApplyAllClick(index) },
            onImageClick = { onImageClick(index, imageUri.isNotEmpty()) },
        )
    }
}

/**
 * Picks one of two bars: a plain bar while loading or while the background state has not reached
 * Success, and the full customization bar with postage, account, delete and shuffle actions
 * afterwards.
 */
@Composable
private fun TopAppBar(
    uiState: CustomizeStampUiState,
    backgroundSelectionUiState: BackgroundSelectionUiState,
    wideStampEnabled: Boolean,
    onPostageSelected: (Int) -> Unit,
    onAccountClick: () -> Unit,
    onShuffleImages: () -> Unit,
    onClearImages: () -> Unit,
    onCropClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // Both states must be ready, because the full bar reads postage data from uiState and is shown
    // only once backgrounds have loaded.
    if (uiState.isLoading || backgroundSelectionUiState !is BackgroundSelectionUiState.Success) {
        DbmStandardTopAppBar(
            title = "",
            naviItem = ImageVector.vectorResource(R.drawable.dbm_ic_arrow_back),
        )
    } else {
        DbmStampCustomizationTopAppBar(
            naviIcon = ImageVector.vectorResource(R.drawable.dbm_ic_arrow_back),
            showPreview = uiState.productPreviewEnabled,
            selectedPostage = uiState.selectedPostage,
            postageList = uiState.postage,
            onNaviClick = onBackClick,
            onAccountClick = onAccountClick,
            onPostageClick = onPostageSelected,
            onDeleteClick = onClearImages,
            onShuffleClick = onShuffleImages,
        )
    }
}

// Based on the ui state and the given lambdas, we can display the correct content
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun EditingScreen(
    scope: BoxScope,
    uiState: CustomizeStampUiState,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    showSheetPreview: Boolean,
    showApplyImageDialog: Boolean,
    showDeleteAllDialog: Boolean,
    launcher: ManagedActivityResultLauncher<Int, List<Uri>>,
    backgroundSelectionUiState: BackgroundSelectionUiState,
    onTriggerReplaceAllImages: (Boolean) -> Unit,
    onTriggerDeleteAll: (Boolean) -> Unit,
    onStampSizeClick: (wideStamp: Boolean) -> Unit,
    onPreviewDismiss: () -> Unit,
    onDeleteImageClick: () -> Unit,
    onDuplicateImageClick: () -> Unit,
    onReplaceAllImagesClick: () -> Unit,
    onClearImages: () -> Unit,
    onCropClick: () -> Unit,
    setLastIndex: (lastIndexClicked: Int) -> Unit,
    onContinue: () -> Unit,
) {
    // Bottom padding of 105 dp lets the last stamp scroll clear of the continue button, which is
    // drawn over the list in the same Box.
    LazyColumn(
        modifier = Modifier.testTag("CustomizeStampScreen:LazyColumn").fillMaxSize(),
        contentPadding = PaddingValues(52.dp, 16.dp, 52.dp, 105.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        designStampHintText()
        stampFormatSelector(uiState.wideStamps, onStampSizeClick)
        // The background button appears only when the feature flag in uiState allows it; showing
        // the sheet suspends, so it runs in the passed coroutine scope.
        if (uiState.backgroundSelectionEnabled) {
            backgroundSelectionButton {
                coroutineScope.launch {
                    sheetState.show()
                }
            }
        }
        // Every slot callback calls setLastIndex first, because the following view model actions
        // take no index and work on the last clicked slot.
        stampItems(
            count = uiState.editableStamps,
            imageMap = uiState.stampImages,
            postage = uiState.selectedPostage,
            wideStampEnabled = uiState.wideStamps,
            lowQualityIndices = uiState.lowQualityIndices,
            onImageClick = { index: Int, hasImage: Boolean ->
                setLastIndex(index)
                if (!hasImage) launcher.launch(uiState.editableStamps - index) else onCropClick()
            },
            onAddClick = { index: Int ->
                setLastIndex(index)
                launcher.launch(uiState.editableStamps - index)
            },
            onDeleteClick = { index: Int ->
                setLastIndex(index)
                onDeleteImageClick()
            },
            onDuplicateClick = { index: Int ->
                setLastIndex(index)
                onDuplicateImageClick()
            },
            onApplyAllClick = { index: Int ->
                setLastIndex(index)
                onTriggerReplaceAllImages(true)
            },
        )
    }

    // Drawn after the LazyColumn so it lies on top of the list.
    scope.ContinueButton(uiState.continueEnabled, onContinue)

    // Also requires the Success state, since only that state carries the selected background for
    // the preview.
    if (showSheetPreview && backgroundSelectionUiState is BackgroundSelectionUiState.Success) {
        DbmStampSheetPreviewDialog(
            onDismiss = onPreviewDismiss,
            wideStamp = uiState.wideStamps,
            autoCut = uiState.editableStamps == 10,
            postage = uiState.selectedPostage,
            backgroundImage = backgroundSelectionUiState.selectedBackground,
            stampImageMap = uiState.stampImages,
        )
    }

    // Accepting replaces all slots with the image of the last clicked slot through the view model;
    // dismissing resets both the local flag and the view model through the wrapper.
    if (showApplyImageDialog) {
        ConfirmApplyImageDialog(
            onDeny = {},
            onAccept = onReplaceAllImagesClick,
            onDismiss = { onTriggerReplaceAllImages(false) },
        )
    }

    if (showDeleteAllDialog) {
        ConfirmDeleteAllDialog(
            onDeny = {},
            onAccept = onClearImages,
            onDismiss = { onTriggerDeleteAll(false) },
        )
    }

    // Runs on every recomposition of the editing screen, but the dialog reopens only when the set
    // of low-quality slots changes.
    ShowLowQualityWarningDialog(uiState.lowQualityIndices)
}
