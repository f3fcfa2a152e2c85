/*
 * Runs the stamp flow of the current DbmSDK session. downloadPreviewImage saves the session
 * thumbnail and stores its content URI in SavedStateHandle. prepareAndUpload then builds a stamp
 * order from the session and the card recipients, saves it with that URI, uploads it, and turns
 * the upload job id into a CheckoutBuilder published in uiState. downloadPreviewImage must finish
 * first, because prepareAndUpload reads the stored URI with a non-null assertion. Exceptions in
 * either coroutine reach exceptionHandler, which clears loading and shows the throwable until
 * clearFailure removes it.
 */
package de.landavik.app.features.stamp.viewmodel

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.GsonBuilder
import de.syvalio.sdk.core.DbmSDK
import de.landavik.app.activities.checkout.PaymentHelper
import de.landavik.app.arch.data.shared.Downloader
import de.landavik.app.arch.domain.exception.toException
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.functional.flatMap
import de.landavik.app.arch.domain.model.orders.Location
import de.landavik.app.arch.domain.model.orders.OrderRecipient
import de.landavik.app.arch.domain.model.orders.StampOrder
import de.landavik.app.arch.domain.model.orders.toOrder
import de.landavik.app.arch.domain.usecase.SaveOrderAndFileUriUseCase
import de.landavik.app.arch.domain.usecase.UploadOrderUseCase
import de.landavik.app.features.shared.reportingCoroutineExceptionHandler
import de.landavik.app.model.AuthFactory
import de.landavik.app.model.PostCardFactory
import de.landavik.app.payment.CheckoutBuilder
import de.landavik.app.utils.Utils
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.threeten.bp.Instant
import timber.log.Timber

class DbmManagerViewModel(
        private val downloader: Downloader,
        private val savedStateHandle: SavedStateHandle,
        private val uploadOrderUseCase: UploadOrderUseCase,
        private val saveOrderAndFileUriUseCase: SaveOrderAndFileUriUseCase
) : ViewModel() {

    /**
     * The lambda reads _uiState only when a coroutine fails, so _uiState is already initialized by
     * then even though it is declared below.
     */
    private val exceptionHandler = reportingCoroutineExceptionHandler { throwable ->
        _uiState.update { it.copy(isLoading = false, failure = throwable) }
    }

    private val _uiState = MutableStateFlow(DbmManagerUiState())
    val uiState = _uiState.asStateFlow()

    val stampCountryWhitelist: List<String> = listOf("DE")

    fun downloadPreviewImage() {
        viewModelScope.launch(exceptionHandler) {
            val session = DbmSDK.getCurrentSession()
            // If the nonce or its claim is missing, previewId is null and the file name becomes
            // "dbm_prv_null.jpg".
            val previewId = session.jobNonce?.getClaim("preview_id")?.asString()

            val url = session.thumbnailImageUrl
            val fileName = "dbm_prv_$previewId.jpg"

            val contentUri = downloader.downloadFile(
                    uri = Uri.parse(url),
                    filename = fileName
            )
            // Keeping the URI in SavedStateHandle lets it survive process recreation until
            // prepareAndUpload reads it.
            savedStateHandle[DBM_SESSION_PREVIEW_URI] = contentUri.toString()
        }
    }

    fun prepareAndUpload() {
        viewModelScope.launch(exceptionHandler) {
            val session = DbmSDK.getCurrentSession()

            val existingRecipients = PostCardFactory.getCardModel().recipients

            // Going through toString() keeps the decimal text rather than the binary value. For
            // example, a price printed as 4.495 becomes 4.50 under HALF_UP.
            val totalCost = BigDecimal(session.totalGrossPrice.toString()).setScale(2, RoundingMode.HALF_UP)
            val postageCost = BigDecimal(session.postageValue.toString()).setScale(2, RoundingMode.HALF_UP)
            val stampOrder = StampOrder(
                    session.localizedProductName,
                    session.jobNonce.toString(),
                    session.productId,
                    session.postageId,
                    totalCost.toDouble(),
                    postageCost.toDouble()
            )
            val createdTime = Instant.now().epochSecond
            val uuid = Utils.generateRandomString()
            val pictureUrl = session.thumbnailImageUrl

            val orderRecipients = existingRecipients.map {
                OrderRecipient(it.toAddress(), Location())
            }

            val order = stampOrder.toOrder(createdTime, uuid, orderRecipients, pictureUrl)
            // Loading is shown only after the order is built, just before the save and upload
            // calls.
            _uiState.update { it.copy(isLoading = true) }

            // flatMap runs the upload only when the save succeeds, and it copies the returned
            // local id into the order. If no preview URI was stored, the !! throws and
            // exceptionHandler reports it.
            val result = saveOrderAndFileUriUseCase(
                    order,
                    Uri.parse(savedStateHandle[DBM_SESSION_PREVIEW_URI]!!)
            ).flatMap { id ->
                uploadOrderUseCase(
                        order = order.copy(localId = id),
                        payment = stampOrder,
                        isUserLoggedIn = AuthFactory.getInstance().userLoggedIn(),
                        files = emptyList(),
                        jsonData = GsonBuilder().create().toJson(existingRecipients),
                        ftpServer = null
                )
            }

            // Rethrowing the failure as an exception sends it to exceptionHandler, which sets
            // failure and stops loading.
            result.fold({ failure ->
                throw failure.toException()
            }, { uploadJobId ->
                Timber.d("Stamp upload success: $result")
                // update may run its lambda again on contention, so createPaymentModel can be
                // called more than once for one upload.
                _uiState.update {
                    val paymentModel = createPaymentModel(
                            uploadJobId = uploadJobId,
                            productCode = "ST4M5",
                            productName = session.localizedProductName,
                            recipientSize = existingRecipients.size,
                            price = totalCost.toString()
                    )
                    it.copy(isLoading = false, paymentModel = paymentModel)
                }
            })
        }
    }

    /**
     * Fills a CheckoutBuilder for the stamp product and then validates it with buildAndCheck. The
     * price arrives as the two-decimal total text, for example "4.50".
     */
    private fun createPaymentModel(uploadJobId: String,
                                   productCode: String,
                                   productName: String,
                                   recipientSize: Int,
                                   price: String): CheckoutBuilder = CheckoutBuilder().apply {
        checkoutName = productName
        this.productCode = productCode
        jobID = uploadJobId
        product = PaymentHelper.Product.Stamp
        recipientAmount = recipientSize
        setPrice(price)
        buildAndCheck()
    }

    /**
     * Resets only the failure and leaves loading and the payment model as they are.
     */
    fun clearFailure() = _uiState.update { it.copy(failure = null) }

    private companion object {
        /**
         * Key under which the preview content URI string is stored and read in SavedStateHandle.
         */
        @Deprecated("Use typesafe instead")
        const val DBM_SESSION_PREVIEW_URI = "dbmSessionPreviewFilename"
    }
}
