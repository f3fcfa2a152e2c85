/*
 * Turns the user's stored stamp images and the current session choices into an order, and exposes
 * the order's progress as UI state. cropImages takes one snapshot of images and session, builds
 * the order data, and hands the order service a file provider that crops only when asked. Each
 * order result becomes a UI state, and on success the job token and thumbnail URL are written back
 * to the session. Navigation calls go to the injected navigation manager.
 */
package de.syvalio.feature.upload.viewmodel

import androidx.core.net.toFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.syvalio.core.common.analytics.AnalyticsReporter
import de.syvalio.core.navigation.NavigationManager
import de.syvalio.core.navigation.NavigationTarget
import de.syvalio.data.order.OrderFileProvider
import de.syvalio.data.order.OrderService
import de.syvalio.data.order.model.OrderData
import de.syvalio.data.order.result.CreationResult
import de.syvalio.data.session.SessionManager
import de.syvalio.data.stampcustomization.UserStampImageRepository
import de.syvalio.data.stampcustomization.model.Image
import de.syvalio.data.stampcustomization.model.StampImage
import de.syvalio.data.stampcustomization.model.NormalStampImageFormat
import de.syvalio.data.stampcustomization.model.WideStampImageFormat
import de.syvalio.data.stampcustomization.transformation.Crop

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * The analytics reporter may be null; then exceptions are not logged but still end in a Failure
 * state.
 */
class UploadViewModel(
    private val stampImageRepository: UserStampImageRepository,
    private val sessionManager: SessionManager,
    private val orderService: OrderService,
    private val cropper: Crop<StampImage, Image>,
    private val navigationManager: NavigationManager,
    private val analyticsReporter: AnalyticsReporter?,
) : ViewModel(), NavigationManager by navigationManager {
    /**
     * Starts as Cropping, so the UI shows a cropping state before the first order result arrives.
     */
    private val _uiState: MutableStateFlow<UploadUiState> = MutableStateFlow(UploadUiState.Cropping)
    val uiState: StateFlow<UploadUiState> = _uiState.asStateFlow()
    private var cropStarted = false

    // Cropping starts once per view model, not again when the dialog's composition is recreated
    fun cropImages() {
        if (cropStarted) return
        cropStarted = true
        viewModelScope.launch(Dispatchers.IO) {
            // first() takes a single snapshot, so later changes to the images or the session do
            // not affect this order.
            val images: Map<Int, StampImage> = stampImageRepository.userStampImages.first()
            val session = sessionManager.sessionFlow.first()
            val format = if (session.isWideStampSelected) WideStampImageFormat else NormalStampImageFormat
            val data = OrderData(
                productId = session.productId,
                postageId = session.postageId,
                isWideStamp = session.isWideStampSelected,
                backgroundId = session.backgroundId,
                stampQuantity = session.stampAmount,
                productQuantity = session.quantity,
            )
            // Cropping is deferred until the order service calls getFilesSorted. toSortedMap
            // orders the images by ascending key, so keys 3, 1, 2 yield files in the order 1, 2,
            // 3.
            val fileProvider = object : OrderFileProvider {
                override suspend fun getFilesSorted(): List<File> {
                    return cropper.crop(
                        sortedStampList = images.toSortedMap().values.toList(),
                        stampImageFormat = format,
                    ).map { it.uri.toFile() }
                }
            }

            // Any CreationResult other than Preparing, Loading or Success becomes Failure.
            orderService.createOrder(fileProvider, data)
                .map { value ->
                    when (value) {
                        is CreationResult.Preparing -> UploadUiState.Cropping
                        is CreationResult.Loading -> UploadUiState.Uploading(value.progress)
                        is CreationResult.Success -> {
                            // After the upload is finished, store the job JWT and thumbnail in the session
                            sessionManager.update {
                                it.copy(jobNonce = value.result.jobNonce.jwt, thumbnailImageUrl = value.result.thumbnailUrl)
                            }
                            UploadUiState.Success
                        }
                        else -> UploadUiState.Failure
                    }
                }
                .catch { cause: Throwable ->
                    analyticsReporter?.logException(cause)
                    // This handles exceptions from createOrder or the mapping step, including the
                    // session update, and emits Failure instead of failing the coroutine.
                    emit(UploadUiState.Failure)
                }
                .onCompletion {
                    // Runs on normal completion, on an exception and on cancellation, so cropper
                    // cleanup happens in every case.
                    cropper.cleanup()
                }
                .also { uploadFlow ->
                    _uiState.emitAll(uploadFlow)
                }
        }
    }

    fun navigateNext() {
         // Navigates without checking uiState, so the caller decides when the upload counts as
         // done.
         navigationManager.navigate(NavigationTarget.Address.Root("SHIPPING", true))
    }
}
