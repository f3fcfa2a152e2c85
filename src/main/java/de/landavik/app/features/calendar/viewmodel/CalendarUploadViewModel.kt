package de.landavik.app.features.calendar.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.core.net.toFile
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.gson.GsonBuilder
import de.landavik.app.activities.checkout.PaymentHelper
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.data.utils.ext.saveToFile
import de.landavik.app.arch.domain.exception.NetworkException
import de.landavik.app.arch.domain.functional.getOrThrow
import de.landavik.app.arch.domain.model.orders.CalendarOrder
import de.landavik.app.arch.domain.model.orders.Location
import de.landavik.app.arch.domain.model.orders.Order
import de.landavik.app.arch.domain.model.orders.OrderRecipient
import de.landavik.app.arch.domain.model.orders.toOrder
import de.landavik.app.arch.domain.product.model.Product
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.arch.domain.product.repository.ProductRepository
import de.landavik.app.arch.domain.usecase.SaveOrderAndFileUriUseCase
import de.landavik.app.arch.domain.usecase.UploadOrderUseCase
import de.landavik.app.currency.CurrencyUtils
import de.landavik.app.features.calendar.utils.CalendarPageGenerator
import de.landavik.app.features.calendar.utils.CalendarUploadWorkManager
import de.landavik.app.features.shared.reportingCoroutineExceptionHandler
import de.landavik.app.model.AuthFactory
import de.landavik.app.model.PostCardFactory
import de.landavik.app.payment.CheckoutBuilder
import de.landavik.app.utils.Utils
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.threeten.bp.Instant

/**
 * Generates the calendar page images, creates and uploads the order, then hands the page uploads
 * to WorkManager and mirrors that work's progress in uiState. Failures from the launched
 * coroutines end up in uiState.error.
 */
class CalendarUploadViewModel(
    private val context: Context,
    private val productRepository: ProductRepository,
    private val uploadOrderUseCase: UploadOrderUseCase,
    private val saveCalendarUseCase: SaveOrderAndFileUriUseCase,
    @get:VisibleForTesting internal val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _uiState = MutableStateFlow(CalendarUploadUiState())
    val uiState: StateFlow<CalendarUploadUiState> = _uiState.asStateFlow()

    val reportingCoroutineHandler: CoroutineExceptionHandler = reportingCoroutineExceptionHandler { failure ->
        _uiState.update {
            it.copy(
                error = failure
            )
        }
    }

    init {
        viewModelScope.launch {
            val workManager = WorkManager.getInstance(context)
            // Only the request whose id was saved under "uploadUUID" drives the UI. Emissions
            // before upload() stores that id, and those for other work with this tag, are ignored.
            // Because the id lives in SavedStateHandle, a recreated view model follows the same
            // work.
            workManager.getWorkInfosByTagFlow("calendarUpload").collect { workInfos ->
                savedStateHandle.get<UUID>("uploadUUID")?.let { uploadUUID ->
                    val calendarUploadWorkState = workInfos.find { it.id == uploadUUID } ?: return@collect
                    when (calendarUploadWorkState.state) {
                        // A retried attempt returns to ENQUEUED after its backoff, so the page
                        // statuses start over.
                        WorkInfo.State.ENQUEUED -> {
                            resetUploadState()
                        }
                        WorkInfo.State.RUNNING -> {
                            updateUploadState(calendarUploadWorkState.progress)
                        }
                        WorkInfo.State.SUCCEEDED -> {
                            setSuccessState()
                        }
                        WorkInfo.State.FAILED -> {
                            setFailureState()
                        }
                        WorkInfo.State.BLOCKED -> {
                            // Ignored.
                        }
                        // No state change on cancel. Cancellation comes from cancelUpload(), which
                        // also runs when this view model is cleared.
                        WorkInfo.State.CANCELLED -> {
                            // Ignored.
                        }
                    }
                }
            }
        }
    }

    fun init() {
        viewModelScope.launch(reportingCoroutineHandler) {
            try {
                val product = productRepository.getProductByTypeV2(
                    ProductType.Calendar,
                    emptyList(),
                    AuthFactory.getInstance().userLoggedIn(),
                    null,
                    VariableManager.upsell_ab_requestParameter
                )

                // The product is stored before generation starts so that upload() can build the
                // payment model from it. If it is still null there, no payment model is created.
                _uiState.update { it.copy(product = product) }

                // Generate bitmaps, save them to disk and start upload.
                generateAndUpload()
            } catch (e: NetworkException) {
                // Only NetworkException is caught here. Any other failure goes to
                // reportingCoroutineHandler, and generation is never started.
                _uiState.update { it.copy(error = e) }
            }
        }
    }

    fun generateAndUpload() {
        viewModelScope.launch(reportingCoroutineHandler) {
            val cacheDir = context.cacheDir.also { it.mkdirs() }
            val generator = CalendarPageGenerator()
            val calendarPages = PostCardFactory.getCardModel().calendarPages

            // progress is 1-based, so the first page shows as 1 of n.
            calendarPages.forEachIndexed { index, calendarPage ->
                // Show which page is being generated.
                _uiState.update { state ->
                    state.copy(
                        orientation = calendarPage.style.orientation,
                        progress = index + 1,
                        status = CalendarUploadUiStatus.GENERATING
                    )
                }

                // Generate bitmap.
                val bitmap = generator.generate(calendarPage)

                // Write it to disk and store the path.
                val outputFile = File(cacheDir, "calendar-$index-${Utils.generateRandomString()}.jpg")
                // The random suffix keeps each run's files apart in the cache directory.
                val bitmapSaved = bitmap.saveToFile(Bitmap.CompressFormat.JPEG, outputFile)

                // A failed save throws, which ends this coroutine through
                // reportingCoroutineHandler, so upload() is never reached with a missing page.
                check(bitmapSaved) { "Generated bitmap at $index was not saved." }

                _uiState.update { state ->
                    val pageJob = CalendarPageJob(
                        index = index,
                        image = Uri.fromFile(outputFile)
                    )

                    state.copy(processingPages = state.processingPages + pageJob)
                }
            }

            upload()
        }
    }

    /**
     * These steps must run in order. The saved order's id is needed for the upload call, and the
     * returned job id is needed by both the worker and the payment model.
     */
    suspend fun upload() {
        val model = PostCardFactory.getCardModel()
        val recipients = model.recipients
        val recipientsQuantities = model.recipientQuantities
        val design = model.calendarDesign ?: error("CalendarDesign cannot be null")
        // At least one generated page is expected, because pages[0] below throws on an empty list.
        val pages = _uiState.value.processingPages

        // Create order.
        val calendarOrder = CalendarOrder(design.id, design.orientation)
        val order = calendarOrder.toOrder(
            creationDate = Instant.now().epochSecond,
            message = Utils.generateRandomString(),
            recipients = recipients.map {
                // A recipient with no entry in recipientQuantities counts as one copy.
                OrderRecipient(
                    it.toAddress(),
                    Location()
                ) to (recipientsQuantities[it.id] ?: 1)
            }
        )

        // Save order and get orderID.
        val orderId = getOrThrow(
            // First page image is stored with the order.
            saveCalendarUseCase.invoke(order, pages[0].image)
        ).toLong()

        // Add orderID to order.
        val orderWithID = order.copy(localId = orderId)

        // Upload order and get the job ID.
        val jobId = executeCalendarUploadInit(orderWithID, calendarOrder)

        // Enqueue remaining work on WorkManager (can succeed or fail).
        // When work finishes the observer will be notified.
        val calendarUploadWorkManager = OneTimeWorkRequest.Builder(CalendarUploadWorkManager::class.java)
            .setInputData(
                Data.Builder()
                    .put("jobId", jobId)
                    .put("pageImageList", pages.map { it.image.toFile().path }.toTypedArray())
                    .build()
            )
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
            .addTag("calendarUpload")
            .build()

        // If the worker asks for a retry, LINEAR backoff makes each wait longer: 10 s, then 20 s,
        // then 30 s, and so on.
        WorkManager.getInstance(context).enqueue(calendarUploadWorkManager)
        // The id is stored only after enqueueing. Until then, the observer in init ignores every
        // emission.
        savedStateHandle.set("uploadUUID", calendarUploadWorkManager.id)

        // Initialize payment model if product details are ready.
        _uiState.value.product?.let { product ->
            _uiState.update { it.copy(paymentModel = createPaymentModel(product, jobId)) }
        }
    }

    /**
     * Example: progIndex 2 marks page 2 UPLOADING and page 1 DONE, leaves the other pages
     * unchanged, and shows progress 3. A missing key reads as 0.
     */
    @VisibleForTesting
    internal fun updateUploadState(data: Data) {
        // Worker manager set progresIndex which is the current processed index.
        val progressIndex = data.getInt("progIndex", 0)

        _uiState.update { state ->
            val pages = state.processingPages.map { page ->
                when (page.index) {
                    // Mark current index page as uploading.
                    progressIndex -> page.copy(status = CalendarUploadUiStatus.UPLOADING)

                    // Mark previous page as done (if any).
                    progressIndex - 1 -> page.copy(status = CalendarUploadUiStatus.DONE)
                    else -> page
                }
            }

            state.copy(
                // Show progress indicator as: "Image x of total."
                progress = progressIndex + 1,
                processingPages = pages,
                status = CalendarUploadUiStatus.UPLOADING
            )
        }
    }

    @VisibleForTesting
    internal fun setSuccessState() {
        // progress is set to the page count, for example 12 of 12.
        _uiState.update { state ->
            state.copy(
                progress = state.processingPages.size,
                status = CalendarUploadUiStatus.DONE,

                // Everything is finished
                processingPages = state.processingPages.map { page -> page.copy(status = CalendarUploadUiStatus.DONE) }
            )
        }
    }

    @VisibleForTesting
    internal fun resetUploadState() {
        // Page statuses fall back to GENERATING while the overall status stays UPLOADING, ready
        // for the next attempt.
        _uiState.update { state ->
            state.copy(
                progress = 1,
                status = CalendarUploadUiStatus.UPLOADING,
                processingPages = state.processingPages.map { page ->
                    page.copy(status = CalendarUploadUiStatus.GENERATING)
                }
            )
        }
    }

    @VisibleForTesting
    internal fun setFailureState() {
        // A failed work state carries no error; report it as an unknown network error.
        _uiState.update { it.copy(error = NetworkException("Unknown.")) }
    }

    private fun createPaymentModel(calendarProduct: Product, uploadJobId: String): CheckoutBuilder {
        val recipients = PostCardFactory.getCardModel().recipients
        val recipientsQuantities = PostCardFactory.getCardModel().recipientQuantities

        // Shipping is priced on the number of recipients in each group, not on their quantities.
        val (nationalRecipients, internationalRecipients) = recipients.partition {
            it.hasNationalShipping()
        }

        val shippingPrice = calendarProduct.price.calculateShippingPrice(
            natRecipients = nationalRecipients.size,
            intRecipients = internationalRecipients.size
        )

        // Example: two recipients, one with quantity 3 and one with no entry, give a quantity of
        // 4.
        val quantity = recipients.sumOf { recipientsQuantities[it.id] ?: 1 }

        val analytics = Bundle().apply {
            putString("item_id", calendarProduct.code)
            putString("item_name", calendarProduct.localizedName)
            putString("item_category", "Calendar")
            putString("item_brand", "User")
            putDouble("price", calendarProduct.price.price.toDouble())
            putString("currency", CurrencyUtils.getCurrencyISO())
            putInt("recipients", recipients.size)
            putLong("quantity", quantity.toLong())
        }

        val builder = CheckoutBuilder().apply {
            checkoutName = calendarProduct.localizedName
            productCode = calendarProduct.code
            jobID = uploadJobId
            product = PaymentHelper.Product.Calendar
            recipientAmount = quantity
            postage = shippingPrice
            price = calendarProduct.price.price.toString()
            analyticsBundle = analytics
        }

        builder.buildAndCheck()

        return builder
    }

    private suspend fun executeCalendarUploadInit(order: Order, calendarOrder: CalendarOrder): String {
        val isUserLoggedIn = AuthFactory.getInstance().userLoggedIn()
        val emptyTags = emptyList<String>()

        // Upload order.
        return getOrThrow(
            uploadOrderUseCase.invoke(
                order = order,
                extraJobData = calendarOrder,
                userIsLoggedIn = isUserLoggedIn,
                personalizedStickers = emptyTags,
                debugCalendarRecipients = GsonBuilder()
                    .create()
                    .toJson(PostCardFactory.getCardModel().recipients),
                mediaType = null
            )
        )
    }

    fun cancelUpload() {
        // This cancels every request with this tag, not only the one stored under "uploadUUID".
        WorkManager.getInstance(context).cancelAllWorkByTag("calendarUpload")
    }

    /**
     * Leaving the screen for good stops the upload work.
     */
    override fun onCleared() {
        super.onCleared()
        cancelUpload()
    }
}
