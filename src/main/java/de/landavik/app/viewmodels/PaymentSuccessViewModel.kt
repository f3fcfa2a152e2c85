/*
 * Shows a paid order after checkout. queryOrder has to run first: setOrderPayed,
 * queryOrderShareImage and downloadOrderPDF read the current order and return without doing
 * anything while it is null. queryOrderShareImage fills the share image, which prepareShareImage
 * turns into a URI for sharing. Local files are handed out as FileProvider content URIs, while
 * other URIs pass unchanged. Premium is checked in queryOrder and again just before the PDF
 * download.
 */
package de.landavik.app.viewmodels

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.landavik.app.arch.domain.billing.InAppPurchaseManager
import de.landavik.app.arch.domain.cashback.CashbackRepository
import de.landavik.app.arch.domain.cashback.model.Cashback
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.model.orders.Order
import de.landavik.app.arch.domain.usecase.DownloadOrderPrintPDF
import de.landavik.app.arch.domain.usecase.GetOrderShareImageUseCase
import de.landavik.app.arch.domain.usecase.GetSingleOrderUseCase
import de.landavik.app.arch.domain.usecase.SetOrderPayedUseCase
import de.landavik.app.model.AuthFactory
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The screen after a successful payment: the paid order and its image, sharing it, the cashback
 * it earned and, for premium subscribers only, the print PDF of the order.
 */
class PaymentSuccessViewModel(
    private val setOrderPayedUseCase: SetOrderPayedUseCase,
    private val getSingleOrderUseCase: GetSingleOrderUseCase,
    private val contentImageUseCase: GetOrderShareImageUseCase,
    private val cashbackRepository: CashbackRepository,
    private val downloadOrderPrintPDF: DownloadOrderPrintPDF,
    private val billingManager: InAppPurchaseManager,
) : ViewModel() {

    /** The order's final image; [isLandscape] is known for images on the device only. */
    data class ImageWithOrientation(val imageUri: Uri, val isLandscape: Boolean)

    /**
     * Null until queryOrder has finished, or when the use case finds no order.
     */
    private val currentOrder = MutableLiveData<Order?>()
    private val currentOrderShareImage = MutableLiveData<ImageWithOrientation>()
    private val shareButtonVisible = MutableLiveData(false)
    private val downloadOrderVisible = MutableLiveData(false)
    private val downloadOrderDisabledVisible = MutableLiveData(false)
    private val localPrintPdfUri = MutableLiveData<Uri?>()
    private val cashback = MutableLiveData<Cashback?>()
    private val shareProductContentUri = MutableLiveData<Uri>()
    /**
     * A plain MutableLiveData, so the last failure is delivered again to a new observer.
     */
    private val failure = MutableLiveData<Failure?>()

    fun getCurrentOrder(): LiveData<Order?> = currentOrder
    fun getCurrentOrderShareImage(): LiveData<ImageWithOrientation> = currentOrderShareImage
    fun getShareButtonVisible(): LiveData<Boolean> = shareButtonVisible
    fun getDownloadOrderVisible(): LiveData<Boolean> = downloadOrderVisible
    fun getDownloadOrderDisabledVisible(): LiveData<Boolean> = downloadOrderDisabledVisible
    fun getLocalPrintPdfUri(): LiveData<Uri?> = localPrintPdfUri
    fun getCashback(): LiveData<Cashback?> = cashback
    fun getShareProductContentUri(): LiveData<Uri> = shareProductContentUri
    fun getFailure(): LiveData<Failure?> = failure

    /** Loads the paid order [jobId], the cashback it earned and whether the PDF may be downloaded. */
    fun queryOrder(jobId: String) {
        viewModelScope.launch {
            currentOrder.value = getSingleOrderUseCase(jobId)
            // "== true" counts a null answer as not premium; exactly one of the two download
            // buttons is then visible.
            val premium = billingManager.hasActivePremiumSubscription() == true
            downloadOrderVisible.value = premium
            downloadOrderDisabledVisible.value = !premium
            when (val result = cashbackRepository.getCashback(AuthFactory.getInstance().userLoggedIn())) {
                is Either.Right -> cashback.value = result.b
                is Either.Left -> Unit
            }
        }
    }

    /** Moves the current order out of the drafts. */
    fun setOrderPayed() {
        // Read synchronously: if queryOrder has not set the order yet, nothing is done.
        val order = currentOrder.value ?: return
        viewModelScope.launch {
            (setOrderPayedUseCase(order) as? Either.Left)?.let { failure.value = it.a }
        }
    }

    fun queryOrderShareImage() {
        val order = currentOrder.value ?: return
        viewModelScope.launch {
            when (val result = contentImageUseCase(order)) {
                is Either.Right -> {
                    // The content string may be a URL or a bare file path; a bare path parses to a
                    // Uri with a null scheme.
                    val uri = Uri.parse(result.b.contentUri)
                    currentOrderShareImage.value = ImageWithOrientation(uri, isLandscape(uri))
                    shareButtonVisible.value = true
                }
                is Either.Left -> failure.value = result.a
            }
        }
    }

    /**
     * Decodes only the bounds, off the main thread. Remote images give false, and so does a failed
     * decode, which leaves both sizes equal. For example, 1200 by 800 is landscape, while 1000 by
     * 1000 is not.
     */
    private suspend fun isLandscape(uri: Uri): Boolean = withContext(Dispatchers.IO) {
        val path = localPath(uri) ?: return@withContext false
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        options.outWidth > options.outHeight
    }

    /**
     * Only scheme-less and file: URIs count as local; content:, http: and every other scheme give
     * null.
     */
    private fun localPath(uri: Uri): String? = when (uri.scheme) {
        null -> uri.path
        "file" -> uri.path
        else -> null
    }

    /** Shares the order's image: a file on the device through the app's file provider, else its URL. */
    fun prepareShareImage(context: Context) {
        // Does nothing until queryOrderShareImage has succeeded.
        val image = currentOrderShareImage.value ?: return
        shareProductContentUri.value = shareable(context, image.imageUri)
    }

    /**
     * The authority must match the FileProvider declared in the manifest, and the file must lie in
     * one of its configured paths, else getUriForFile throws IllegalArgumentException.
     */
    private fun shareable(context: Context, uri: Uri): Uri = localPath(uri)?.let {
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(it))
    } ?: uri

    /** Downloads the print PDF of the order; only for premium subscribers. */
    fun downloadOrderPDF(context: Context) {
        // Same guard as the other actions: no order, no download.
        val order = currentOrder.value ?: return
        viewModelScope.launch {
            // Premium is checked again because it may have changed since queryOrder; without it,
            // the buttons switch to the disabled state and nothing is downloaded.
            if (billingManager.hasActivePremiumSubscription() != true) {
                downloadOrderVisible.value = false
                downloadOrderDisabledVisible.value = true
                return@launch
            }
            // The PDF's Uri goes through shareable, so a local file comes out as a content URI.
            when (val result = downloadOrderPrintPDF(order)) {
                is Either.Right -> localPrintPdfUri.value = shareable(context, result.b)
                is Either.Left -> failure.value = result.a
            }
        }
    }
}
