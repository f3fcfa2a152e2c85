/*
 * Backs the order list and order detail screens by turning use-case results into LiveData for the
 * views. queryOrders loads every order into _orderData, which feeds one sorted list and then the
 * draft and per-status lists. Whichever order sits in _selectedOrder drives the detail values:
 * dates, edit deadline and countdown, preview image, recipients, product and voucher names.
 * Actions run as coroutines in viewModelScope, show _showSpinner around a use-case call and send
 * failures to _failure as one-shot events. Syncing and deleting call queryOrders again only after
 * the use case succeeds, so the lists match local data.
 */
package de.landavik.app.viewmodels

import android.content.Context
import android.net.Uri
import android.text.SpannableStringBuilder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.model.orders.Order
import de.landavik.app.arch.domain.model.orders.OrderAddon
import de.landavik.app.arch.domain.model.orders.OrderEditData
import de.landavik.app.arch.domain.model.orders.OrderStatus
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.arch.domain.usecase.DeleteOrderUseCase
import de.landavik.app.arch.domain.usecase.GetAllOrderFilesUseCase
import de.landavik.app.arch.domain.usecase.GetAllOrdersWithImageUseCase
import de.landavik.app.arch.domain.usecase.GetAllOrdersWithImageUseCaseImpl
import de.landavik.app.arch.domain.usecase.GetOrderEditDataUseCase
import de.landavik.app.arch.domain.usecase.GetOrderPreviewImageUseCase
import de.landavik.app.arch.domain.usecase.GetOrderShareImageUseCase
import de.landavik.app.arch.domain.usecase.SyncOrdersRemoteUseCase
import de.landavik.app.arch.domain.usecase.SyncSingleOrderRemoteUseCase
import de.landavik.app.model.AuthFactory
import de.landavik.app.model.RecipientData
import de.landavik.app.utils.SharedPreferencesMgr
import de.landavik.app.utils.time.DateTimeUtils
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.threeten.bp.Instant

class OrderViewModel(
    private val syncOrders: SyncOrdersRemoteUseCase,
    internal val syncSingleOrder: SyncSingleOrderRemoteUseCase,
    internal val getAllOrderImages: GetAllOrderFilesUseCase,
    private val getAllOrdersWithImage: GetAllOrdersWithImageUseCase,
    private val getOrderShareImage: GetOrderShareImageUseCase,
    private val getOrderEditData: GetOrderEditDataUseCase,
    internal val getOrderPreviewImage: GetOrderPreviewImageUseCase,
    private val deleteOrderCompletely: DeleteOrderUseCase,
    context: Context
) : ViewModel() {

    /**
     * The cast throws ClassCastException unless the Context passed in is the CardApplication
     * instance.
     */
    private val cardApplication = context as CardApplication

    internal val dateTimeUtils = DateTimeUtils()

    /**
     * The login state is read once here and changes only when refreshLogin is called.
     */
    private val _loggedIn = MutableLiveData(
        AuthFactory.getInstance().userLoggedIn()
    )

    internal val _showProgress = MutableLiveData<Boolean>()
    val showProgressLiveData: LiveData<Boolean> = _showProgress
    internal val _showSpinner = MutableLiveData<Boolean>()
    val showSpinnerLiveData: LiveData<Boolean> = _showSpinner

    internal val _failure: LiveEvent<Failure> = LiveEvent()
    val failureLiveData: LiveData<Failure> = _failure

    private val _orderData = MutableLiveData<List<OrderListItem>>()

    /**
     * Each row carries its product name already resolved, so list rows need no string-resource
     * lookup.
     */
    data class OrderListItem(
        val orderWithImage: GetAllOrdersWithImageUseCaseImpl.OrderWithImage,
        val productName: String
    )

    internal val _selectedOrder = MutableLiveData<Order>()
    private val _selectedOrderEditData: LiveEvent<OrderEditData> = LiveEvent()
    private val _selectedOrderShareUri: LiveEvent<String> = LiveEvent()

    internal val _loadedOrderEvent: LiveEvent<Unit> = LiveEvent()
    val loadedOrderEvent: LiveData<Unit> = _loadedOrderEvent
    val selectedOrderLiveData: LiveData<Order> = _selectedOrder
    val selectedOrderShareUri: LiveData<String> = _selectedOrderShareUri
    val selectedOrderEditData: LiveData<OrderEditData> = _selectedOrderEditData

    /**
     * Orders whose orderedTimestamp is 0 are mapped to Long.MAX_VALUE, so they sort to the top.
     * For timestamps 500, 0 and 900 the order is 0, 900, 500.
     */
    val allOrdersSorted = _orderData.map { allFiles ->
        allFiles.sortedByDescending {
            val timestamp = it.orderWithImage.order.status.orderedTimestamp
            if (timestamp == 0L) {
                Long.MAX_VALUE
            } else {
                timestamp
            }
        }
    }

    /**
     * Drafts are split off first, and the three status lists are built only from non-drafts.
     * Processing and Printing share one list.
     */
    val nonDraftOrders = allOrdersSorted.map { items -> items.filter { it.orderWithImage.order.status.currentStatus != OrderStatus.Draft } }
    val draftOrders = allOrdersSorted.map { items -> items.filter { it.orderWithImage.order.status.currentStatus == OrderStatus.Draft } }
    val scheduledOrdersLiveData = nonDraftOrders.map { allFiles -> allFiles.filter { it.orderWithImage.order.status.currentStatus == OrderStatus.Scheduled } }
    val sentOrdersLiveData = nonDraftOrders.map { allFiles -> allFiles.filter { it.orderWithImage.order.status.currentStatus == OrderStatus.Sent } }
    val processingOrdersLiveData = nonDraftOrders.map { allFiles -> allFiles.filter { it.orderWithImage.order.status.currentStatus.let { s -> s == OrderStatus.Processing || s == OrderStatus.Printing } } }

    /**
     * Only non-draft orders count here, so a user with nothing but drafts still sees ordersEmpty
     * as true.
     */
    val ordersEmpty = nonDraftOrders.map { items -> items.isEmpty() }
    val draftOrdersEmpty = draftOrders.map { items -> items.isEmpty() }

    private val _selectedOrderDateEditDeadline = _selectedOrder.map { order ->
        order.status.editDeadlineTimestamp
    }

    /**
     * This is computed only when the selected order changes and is not re-checked as time passes.
     * With deadline 1000 and now 990 it yields true, and it stays true after 1000 until another
     * order is selected.
     */
    val selectedOrderHasActiveDeadline = _selectedOrderDateEditDeadline.map { deadline ->
        deadline > Instant.now().epochSecond
    }

    internal val compositeDisposable = CompositeDisposable()

    /**
     * Setting a new disposable on a SerialDisposable disposes the one it held before. Adding it to
     * compositeDisposable lets onCleared dispose the current ticker.
     */
    private val countdownTicker = SerialDisposable().also { compositeDisposable.add(it) }

    /**
     * Each new deadline replaces the previous one-second ticker. The last ticker is disposed in onCleared.
     */
    val selectedOrderDeadlineCountdown: LiveData<SpannableStringBuilder> = _selectedOrderDateEditDeadline.switchMap { deadline ->
        val countdown = MutableLiveData<SpannableStringBuilder>()
        // Updates the remaining time until the edit deadline once per second
        countdownTicker.set(
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribe {
                    // Values below zero are clamped, so an expired deadline shows 00:00:00.
                    // postValue is used because interval ticks off the main thread. For 3725
                    // seconds the text is 01:02:05. Hours have no cap, so 90000 seconds shows
                    // 25:00:00.
                    val secondsLeft = maxOf(deadline - Instant.now().epochSecond, 0L)
                    countdown.postValue(
                        SpannableStringBuilder(
                            String.format("%02d:%02d:%02d", secondsLeft / 3600, secondsLeft % 3600 / 60, secondsLeft % 60)
                        )
                    )
                }
        )
        countdown
    }

    val selectedOrderSentScheduledDate = _selectedOrder.map { order ->
        val sentTimestamp = order.status.sentTimestamp
        val scheduledTimestamp = order.status.scheduledTimestamp

        // A sent timestamp above 0 wins, and otherwise the scheduled one is used. With sent 0 and
        // scheduled 1700, 1700 is formatted. If both are 0 or below, the text is empty.
        val sentDays = if (sentTimestamp > 0) sentTimestamp else null
        val sentOrScheduledDate = sentDays ?: scheduledTimestamp

        if (sentOrScheduledDate > 0) {
            dateTimeUtils.formatDate(sentOrScheduledDate)
        } else {
            ""
        }
    }

    val selectedOrderOrderedDate = _selectedOrder.map { order ->
        dateTimeUtils.formatDate(order.status.orderedTimestamp)
    }

    val selectedOrderStatus: LiveData<OrderStatus> = _selectedOrder.map { order ->
        order.status.currentStatus
    }

    val selectedOrderFullImageUrl = _selectedOrder.switchMap { order ->
        liveData {
            val file = getOrderPreviewImage.invoke(order)
            // This emits null when no preview is available. A stored file path becomes a file URI;
            // the backend's image URL is emitted as it is.
            if (file == null) {
                emit(null)
            } else {
                val uri = if (file.startsWith("/")) Uri.fromFile(File(file)).toString() else file
                emit(uri)
            }
        }
    }

    /**
     * Whether the order can be loaded again (Order.loadable).
     */
    val selectedOrderLoadable = _selectedOrder.map { order ->
        order.loadable
    }

    /**
     * Addresses for which RecipientData.fromAddress returns null are dropped. Each remaining
     * recipient is paired with the jobId of its data entry.
     */
    val selectedOrderRecipients: LiveData<List<Pair<String, RecipientData>>> =
        _selectedOrder.map { order ->
            order.data.mapNotNull { data -> RecipientData.fromAddress(data.recipient.address)?.let { Pair(data.jobId, it) } }
        }

    /**
     * A storeId of 0 or below gives an empty string, and 42 gives "42".
     */
    val selectedOrderDesignId = _selectedOrder.map { order ->
        order.storeId.takeIf { it > 0 }?.toString() ?: ""
    }

    val selectedOrderProductName = _selectedOrder.map { order ->
        getOrderProductName(order.type)
    }

    /**
     * The first voucher in this fixed list whose remoteOptionCode appears in addonCodes wins. If
     * codes for 15 and 50 are both present, the 15 € voucher is named. With no match, the name is
     * empty.
     */
    val selectedOrderAddonName = _selectedOrder.map { order ->
        getOrderAddonName(
            listOf(OrderAddon.Voucher15, OrderAddon.Voucher25, OrderAddon.Voucher50)
                .firstOrNull { it.remoteOptionCode in order.addonCodes } ?: OrderAddon.None
        )
    }


    /**
     * This requires order.data to have at least one entry. An empty list makes the index throw
     * IndexOutOfBoundsException.
     */
    val selectedOrderVideoUrl = _selectedOrder.map { it.data[0].properties.videoUrl }

    private fun getOrderProductName(type: ProductType): String {
        // Product types not listed fall back to the postcard name.
        val nameResource = when (type) {
            ProductType.Postcard -> R.string.product_postcard
            ProductType.PhotoBox -> R.string.product_photo_prints
            ProductType.PostcardSet -> R.string.product_postcard_bulk
            ProductType.GreetingCard -> R.string.product_greetingcard
            ProductType.GreetingCardSet -> R.string.product_greetingcard_bulk
            ProductType.Poster -> R.string.product_framed_print
            ProductType.UmbraFrameA6 -> R.string.product_umbraframe
            ProductType.AudioCard -> R.string.product_audio_card
            ProductType.VideoCard -> R.string.product_video_card
            else -> R.string.product_postcard
        }

        return cardApplication.getString(nameResource)
    }

    private fun getOrderAddonName(type: OrderAddon): String {
        // Returning early for None makes the None branch below unreachable. It stays because a
        // when used as an expression must cover every case.
        if (type == OrderAddon.None) {
            return ""
        }

        val amountString = when (type) {
            OrderAddon.None -> ""
            OrderAddon.Voucher15 -> "15€"
            OrderAddon.Voucher25 -> "25€"
            OrderAddon.Voucher50 -> "50€"
        }

        return cardApplication.getString(R.string.label_wunschgutschein_betrag_last, amountString)
    }

    /**
     * All three share one LiveData object, so they always change together when refreshLogin runs.
     */
    val showOrderTabs = _loggedIn
    val showMapLoginOverlay = _loggedIn
    val showOrderStatus = _loggedIn

    fun refreshLogin() {
        _loggedIn.value = AuthFactory.getInstance().userLoggedIn()
    }

    /**
     * viewModelScope runs on the main thread, so the list can be set with value directly once the
     * use case returns.
     */
    fun queryOrders() {
        viewModelScope.launch {
            val files = getAllOrdersWithImage()
            val orders =
                files.map {
                    OrderListItem(
                        orderWithImage = it,
                        productName = getOrderProductName(it.order.type)
                    )
                }

            _orderData.value = orders
        }
    }

    /**
     * The spinner is hidden after either branch of fold, so it clears on both failure and success.
     */
    fun queryEditOrderData(jobId: String) {
        viewModelScope.launch {
            _showSpinner.value = true
            getOrderEditData.invoke(jobId).fold({
                _failure.value = it
            }, {
                _selectedOrderEditData.value = it
            })
            _showSpinner.value = false
        }
    }

    fun synchronizeOrdersWithServer() {
        viewModelScope.launch {
            _showSpinner.value = true
            val loggedIn = AuthFactory.getInstance().userLoggedIn()
            val lastSync = SharedPreferencesMgr.getOrderLastSync()
            // lastSync comes from the stored timestamp of the previous successful sync.
            val result = syncOrders.invoke(loggedIn, lastSync)
            result.fold({ failure ->
                _failure.value = failure
            }, { refreshTime ->
                if (refreshTime) {
                    val now = Instant.now().epochSecond
                    SharedPreferencesMgr.setOrderLastSync(now)
                }

                // queryOrders starts its own coroutine, so the spinner can be hidden before the
                // refreshed list arrives.
                queryOrders()
            })
            _showSpinner.value = false
        }
    }

    /**
     * Setting the same order again makes every detail LiveData recompute after the edit screen
     * returns.
     */
    fun onEditOrderActivityResult() {
        _selectedOrder.value?.let { order ->
            showOrderDetails(order)
        }
    }

    fun loadOrder(order: Order) {
        viewModelScope.launch {
            // Both values are posted, so observers receive them on a later main-loop pass rather
            // than during this call.
            _selectedOrder.postValue(order)
            _loadedOrderEvent.postValue(Unit)
        }
    }

    fun shareOrder(order: Order) {
        viewModelScope.launch {
            _showSpinner.value = true
            val result = getOrderShareImage.invoke(order)
            result.fold(
                { failure ->
                    _failure.value = failure
                },
                { imageShare ->
                    _selectedOrderShareUri.value = imageShare.contentUri
                }
            )

            // The spinner stays visible for 150 ms after the result before it is hidden.
            delay(150)
            _showSpinner.value = false
        }
    }

    fun deleteOrder(order: Order) {
        viewModelScope.launch {
            _showSpinner.value = true
            val loggedIn = AuthFactory.getInstance().userLoggedIn()
            val result = deleteOrderCompletely.invoke(order, loggedIn)
            result.fold({ failure ->
                _failure.value = failure
            }, {
                queryOrders()
            })
            // Same 150 ms pause as in shareOrder before the spinner is hidden.
            delay(150)
            _showSpinner.value = false
        }
    }

    override fun onCleared() {
        // This disposes the countdown ticker of selectedOrderDeadlineCountdown.
        compositeDisposable.clear()
    }

    /**
     * Every LiveData derived from _selectedOrder recomputes from this order.
     */
    fun showOrderDetails(order: Order) {
        viewModelScope.launch {
            _selectedOrder.value = order
        }
    }
}
