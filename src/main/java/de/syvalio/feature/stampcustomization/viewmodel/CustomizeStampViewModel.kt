/*
 * Drives the stamp customization screen by merging the session, the user's stamp images and the
 * postages for the current product into one UI state, with a separate flow for the background
 * selection. Session and image changes reach the UI state only through those merged flows, so user
 * actions just write to the session or the image repository from viewModelScope coroutines.
 * lastIndexClicked, kept in the SavedStateHandle, is the shared target slot: setLastIndexClicked
 * has to run before the set, delete, duplicate, crop and replace actions. A crop starts when
 * cropImageUri gets a non-empty uri, onCropSuccess stores the result, and resetImageCrop clears
 * the uri.
 */
package de.syvalio.feature.stampcustomization.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calretor.easycrop.AspectRatio
import de.syvalio.core.common.analytics.AnalyticsReporter
import de.syvalio.core.navigation.NavigationManager
import de.syvalio.core.navigation.NavigationTarget
import de.syvalio.data.postage.network.PostageRepository
import de.syvalio.data.product.model.ProductType
import de.syvalio.data.session.SessionManager
import de.syvalio.data.stampcustomization.BackgroundImageRepository
import de.syvalio.data.stampcustomization.UserStampImageRepository
import de.syvalio.data.stampcustomization.model.Image
import de.syvalio.data.stampcustomization.model.StampImage
import de.syvalio.data.stampcustomization.model.NormalStampImageFormat
import de.syvalio.data.stampcustomization.model.WideStampImageFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

/**
 * ViewModel for customizing the stamps of an order: images, stamp format,
 * postage and background.
 */
class CustomizeStampViewModel(
    private val sessionManager: SessionManager,
    internal val userStampImageRepository: UserStampImageRepository,
    internal val postageRepository: PostageRepository,
    private val backgroundImageRepository: BackgroundImageRepository,
    private val savedStateHandle: SavedStateHandle,
    private val navigationManager: NavigationManager,
    private val analyticsReporter: AnalyticsReporter?,
    internal val context: Context,
) : ViewModel(),
    NavigationManager by navigationManager {
    /**
     * Starts as loading until the first combined emission. Other methods also set fields here,
     * such as the dialog flag, and those values survive later emissions because the combine step
     * applies a copy rather than a new state.
     */
    internal val _uiState = MutableStateFlow(CustomizeStampUiState(isLoading = true))
    val uiState = _uiState.asStateFlow()

    /**
     * Uri.EMPTY means no crop is pending.
     */
    internal val _cropImageUri = MutableStateFlow(Uri.EMPTY)
    val cropImageUri: StateFlow<Uri> = _cropImageUri.asStateFlow()

    // When the uri is set, cropping is started. It is reset to Uri.EMPTY afterwards.

    internal val lastIndexClicked = savedStateHandle.getStateFlow("lastIndexClicked", 0)

    /**
     * A repository call happens only when productId changes, so other session edits reuse the last
     * postage list.
     */
    private val postageFlow = sessionManager.sessionFlow
        .distinctUntilChangedBy { it.productId }
        .map { postageRepository.getPostageByProduct(it.productId) }

    init {
        viewModelScope.launch {
            // Combine session, stamp images and postages into the ui state.
            combine(
                sessionManager.sessionFlow,
                userStampImageRepository.userStampImages,
                postageFlow,
            ) { session, userStampImages, postages ->

                val stampAspectRatio = if (session.isWideStampSelected) {
                    // The chosen format drives both the crop aspect ratio and the low-quality
                    // check, so switching formats re-evaluates every image.
                    WideStampImageFormat
                } else {
                    NormalStampImageFormat
                }
                // These are the slot keys whose image is too small for the current format.
                val lowQualityStampPositions =
                    userStampImages.filterValues { it.isLowQuality(stampAspectRatio) }.keys
                // With 4 editable stamps, 3 images give false, and 4 images with one low-quality
                // image also give false. The semicolon ends the statement, so the lambda below is
                // not read as a trailing lambda argument of isEmpty().
                val imagesValid = userStampImages.size >= session.editableStampAmount && lowQualityStampPositions.isEmpty();

                { state: CustomizeStampUiState -> state.copy(
                    isLoading = false,
                    // state
                    editableStamps = session.editableStampAmount,
                    wideStamps = session.isWideStampSelected,
                    aspectRatio = AspectRatio(stampAspectRatio.w, stampAspectRatio.h),
                    backgroundSelectionEnabled = session.isBackgroundSelectionEnabled,
                    continueEnabled = imagesValid,
                    // list data
                    selectedPostage = postages.firstOrNull { session.postageId == it.id },
                    postage = postages,
                    productPreviewEnabled = session.productId != ProductType.ROLLE.id,
                    stampImages = userStampImages,
                    // map data
                    lowQualityIndices = lowQualityStampPositions,
                ) }
            }
                .catch { e -> emit { _: CustomizeStampUiState -> CustomizeStampUiState(isLoading = false, failure = e) } }
                .collect { transform -> _uiState.update(transform) }
        }
    }

    /**
     * Any upstream error is logged and turns into Failure, after which the flow completes. The
     * upstream stays active for 5000 ms after the last subscriber leaves.
     */
    val backgroundSelectionUiState = backgroundSelectionUiState()
        .catch {
            analyticsReporter?.logException(it)
            emit(BackgroundSelectionUiState.Failure)
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds),
            BackgroundSelectionUiState.Loading,
        )

    private fun backgroundSelectionUiState(): Flow<BackgroundSelectionUiState> {
        val sessionFlow = sessionManager.sessionFlow
        // getBackgrounds runs once through asFlow, and only changes of backgroundId re-run the
        // combine block.
        return combine(
            sessionFlow.map { it.backgroundId }.distinctUntilChanged(),
            backgroundImageRepository::getBackgrounds.asFlow(),
        ) { bgId, bgs ->
            if (bgId == 0) {
                // A backgroundId of 0 selects the first background and reports Loading. The
                // session write then emits the new id, and the next pass yields Success. An empty
                // list makes first() throw, which becomes Failure.
                setBackground(bgs.first().id)
                BackgroundSelectionUiState.Loading
            } else {
                // This is null when the stored id is not in the list.
                val selectedItem = bgs.firstOrNull { it.id == bgId }
                BackgroundSelectionUiState.Success(bgs, selectedItem)
            }
        }
    }

    // ---------- User interactions ----------
    // All updates are written to the session immediately.
    fun setBackground(backgroundId: Int) {
        viewModelScope.launch {
            // jobNonce is cleared in the same session write as the new background.
            sessionManager.update {
                it.copy(backgroundId = backgroundId, jobNonce = null)
            }
        }
    }

    fun setPostage(postageId: Int) {
        viewModelScope.launch {
            sessionManager.update {
                it.copy(postageId = postageId)
            }
        }
    }

    fun setStampFormat(wide: Boolean) {
        viewModelScope.launch { sessionManager.update { it.copy(isWideStampSelected = wide) } }
    }

    fun setImages(uriList: List<Uri>) {
        viewModelScope.launch {
            // at first: set persistent permission
            uriList.forEach {
                // This throws SecurityException for a uri whose grant cannot be persisted. Without
                // it, the stored uris may become unreadable later.
                context.contentResolver.takePersistableUriPermission(
                    it,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION,
                )
            }
            val isEmpty = userStampImageRepository.isEmpty()
            // The crop opens right away only for a single pick into an empty image set.
            if (isEmpty && uriList.size == 1) _cropImageUri.value = uriList.first()
            val index = lastIndexClicked.value
            // Uris for which StampImage.of returns null are dropped, so the list can be shorter
            // than uriList. It is placed starting at the clicked slot.
            val images = uriList.mapNotNull { StampImage.of(context, it) }
            userStampImageRepository.putImages(index, images)
        }
    }

    fun clearAllImages() {
        viewModelScope.launch {
            userStampImageRepository.clear()
            Image.DefaultCropImageProducer.cleanup(context)
        }
    }

    fun shuffleImages() {
        viewModelScope.launch {
            // This passes editableStampAmount minus one, so 6 editable stamps give 5.
            userStampImageRepository.shuffleImages(sessionManager.sessionFlow.first().editableStampAmount - 1)
        }
    }

    fun replaceAllImages() {
        viewModelScope.launch {
            // This is a one-time snapshot. If the clicked slot is empty, nothing is replaced.
            val lastClicked = userStampImageRepository.userStampImages.first()[lastIndexClicked.value]
            val amount = sessionManager.sessionFlow.first().editableStampAmount
            if (lastClicked != null) {
                // With 4 editable stamps this writes the same image into slots 0 to 3.
                val images = List(amount) { lastClicked }
                userStampImageRepository.putImages(0, images)
            }
        }
    }

    fun deleteImage() {
        viewModelScope.launch {
            userStampImageRepository.removeImage(lastIndexClicked.value)
        }
    }

    fun duplicateImage() {
        viewModelScope.launch {
            val images = userStampImageRepository.userStampImages.first()
            val stampAmount = sessionManager.sessionFlow.first().editableStampAmount
            duplicateFrom(images, lastIndexClicked.value, stampAmount)
        }
    }

    /**
     * Puts the last clicked image at the first following index that does not already hold it.
     */
    private tailrec suspend fun duplicateFrom(
        images: Map<Int, StampImage>,
        index: Int,
        amount: Int,
    ) {
        // The original always comes from the clicked slot, while index walks forward. For example,
        // with amount 4 and clicked slot 0, where slot 1 already holds the image and slot 2 does
        // not, the call recurses once and writes to slot 2. If the clicked slot is the last one,
        // or every later slot holds the image, nothing is written.
        val original = images[lastIndexClicked.value]
        if (index + 1 < amount && original != null) {
            // Only the image field is compared, and an empty slot never matches, so it gets
            // filled.
            if (images[index + 1]?.image == original.image) {
                duplicateFrom(images, index + 1, amount)
            } else {
                userStampImageRepository.putImages(index + 1, listOf(original))
            }
        }
    }

    fun cropImage() {
        viewModelScope.launch {
            val images = userStampImageRepository.userStampImages.first()
            // The crop starts from the uncropped original, not from an earlier crop.
            images[lastIndexClicked.value]?.let { _cropImageUri.value = it.originalImage.uri }
        }
    }

    // ---------- Cropping ----------
    fun onCropSuccess(cropBitmap: ImageBitmap) {
        Timber.d("cropBitmap: ${cropBitmap.width} ${cropBitmap.height}")
        viewModelScope.launch(Dispatchers.IO) {
            val index = lastIndexClicked.value
            val images = userStampImageRepository.userStampImages.first()
            val currentImage = images[index]
            val newCropImage = Image.of(context, cropBitmap)
            // If the slot is empty or the bitmap could not become an Image, the crop is dropped.
            if (currentImage != null && newCropImage != null) {
                // originalImage is kept, so a later crop starts again from the source.
                userStampImageRepository.putImages(index, listOf(currentImage.copy(image = newCropImage)))
                // single image at the first position: show the replace confirmation
                if (images.size == 1 && index == 0) {
                    _uiState.update { it.copy(isConfirmApplyToAllDialogVisible = true) }
                }
            }
        }
    }

    fun resetImageCrop() {
        // StateFlow ignores equal values, so without this reset, asking to crop the same uri again
        // would not emit.
        _cropImageUri.value = Uri.EMPTY
    }

    // ---------- Other callbacks ----------
    fun setLastIndexClicked(index: Int) {
        // The write goes through SavedStateHandle, so lastIndexClicked updates and survives
        // process recreation.
        savedStateHandle["lastIndexClicked"] = index
    }

    fun onTriggerConfirmReplaceImages(visible: Boolean) {
        _uiState.update { it.copy(isConfirmApplyToAllDialogVisible = visible) }
    }

    fun navigateNext() {
        // navigate comes from the delegated NavigationManager.
        navigate(NavigationTarget.OrderDetails)
    }
}
